/*
 * Turns a tap on a ProximityFragment row into an AlertDialog: the label and value TextViews form
 * the title, and a string resource named after the label gives the message.
 * DismissSensorDetailDialogListener closes it via the static dialog that getDialog returns.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.R;

class ShowSensorDetailNoticeClickListener implements AdapterView.OnItemClickListener {
	
	final ProximityFragment fragment;
	private static AlertDialog dialog;

	ShowSensorDetailNoticeClickListener(ProximityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String noticeTitle = ((TextView) view.findViewById(R.id.notice)).getText().toString();
		if (!noticeTitle.equals("")) {
			// find the notice id
			String noticeKey = noticeTitle.replaceAll("\\s", "");
			// A label like "Minimum Delay" becomes the name "MinimumDelay"; getIdentifier yields 0
			// when that name is absent.
			int noticeId = fragment.getResources().getIdentifier(noticeKey, "string", fragment.context.getPackageName());

			// get the notice content
			String noticeContent = (noticeId != 0) ? fragment.getResources().getString(noticeId) : "";

			// notice date
			String noticeDate = ((TextView) view.findViewById(R.id.date)).getText().toString();

			// create and show the dialog
			dialog = new AlertDialog.Builder(fragment.context).setTitle(noticeTitle + " : " + noticeDate).setMessage(noticeContent).setPositiveButton("OK", new DismissSensorDetailDialogListener(this)).create();

			// Each tap overwrites the static field, so a later dismiss acts on the newest dialog.
			dialog.show();
		}
	}

	// static method to retrieve the AlertDialog instance
	static AlertDialog getDialog(ShowSensorDetailNoticeClickListener listItemClickListener) {
		return dialog;
	}
}
