/*
 * Opens a dialog for a tapped PressureFragment row, using the row's label and value text as title
 * and a string resource as message. DismissDialogListener closes it by reading the static dialog
 * back through getDialog.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.R;

class ShowNoticeClickListener implements AdapterView.OnItemClickListener {
	
	final PressureFragment fragment;
	private static AlertDialog dialog;

	ShowNoticeClickListener(PressureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String noticeTitle = ((TextView) view.findViewById(R.id.notice)).getText().toString();
		if (!noticeTitle.equals("")) {
			// find the notice id
			String noticeKey = noticeTitle.replaceAll("\\s", "");
			// Needs the fragment's context field to be set; the resource name is the label without
			// whitespace, and 0 means no match.
			int noticeId = fragment.getResources().getIdentifier(noticeKey, "string", fragment.context.getPackageName());

			// get the notice content
			String noticeContent = (noticeId != 0) ? fragment.getResources().getString(noticeId) : "";

			// notice date
			String noticeDate = ((TextView) view.findViewById(R.id.date)).getText().toString();

			// create and show the dialog
			dialog = new AlertDialog.Builder(fragment.context).setTitle(noticeTitle + " : " + noticeDate).setMessage(noticeContent).setPositiveButton("OK", new DismissDialogListener(this)).create();

			dialog.show();
		}
	}

	// static method to retrieve the AlertDialog instance
	static AlertDialog getDialog(ShowNoticeClickListener listener) {
		// Returns the shared static dialog regardless of the listener passed.
		return dialog;
	}
}
