/*
 * Shows details for a tapped StepCounterFragment row in a dialog, with title "label : value" and a
 * message from the string resource named after the label. The static dialog field lets
 * DismissSensorInfoDialogListener reach and dismiss it through getDialog.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.R;

class ShowSensorInfoNoticeClickListener implements AdapterView.OnItemClickListener {
	
	final StepCounterFragment fragment;
	private static AlertDialog dialog;

	ShowSensorInfoNoticeClickListener(StepCounterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String noticeTitle = ((TextView) view.findViewById(R.id.notice)).getText().toString();
		// An empty label skips the dialog entirely.
		if (!noticeTitle.equals("")) {
			// find the notice id
			String noticeKey = noticeTitle.replaceAll("\\s", "");
			// Stripping all whitespace turns "Power Consumption" into "PowerConsumption"; a 0 id
			// leaves the message empty.
			int noticeId = fragment.getResources().getIdentifier(noticeKey, "string", fragment.context.getPackageName());

			// get the notice content
			String noticeContent = (noticeId != 0) ? fragment.getResources().getString(noticeId) : "";

			// notice date
			String noticeDate = ((TextView) view.findViewById(R.id.date)).getText().toString();

			// create and show the dialog
			dialog = new AlertDialog.Builder(fragment.context).setTitle(noticeTitle + " : " + noticeDate).setMessage(noticeContent).setPositiveButton("OK", new DismissSensorInfoDialogListener(this)).create();

			dialog.show();
		}
	}

	// static method to retrieve the AlertDialog instance
	static AlertDialog getDialog(ShowSensorInfoNoticeClickListener listItemClickListener) {
		// One dialog is shared by every instance; the argument is not used.
		return dialog;
	}
}
