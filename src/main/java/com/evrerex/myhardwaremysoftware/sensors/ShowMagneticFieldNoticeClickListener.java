/*
 * Shows a dialog explaining a tapped RotationFragment row, titled with the row's label and value
 * text. The dialog goes into a static field so DismissMagneticFieldDialogListener can dismiss it
 * via getDialog.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.R;

class ShowMagneticFieldNoticeClickListener implements AdapterView.OnItemClickListener {
	
	final RotationFragment fragment;
	private static AlertDialog dialog;

	ShowMagneticFieldNoticeClickListener(RotationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String noticeTitle = ((TextView) view.findViewById(R.id.notice)).getText().toString();
		if (!noticeTitle.equals("")) {
			// find the notice id
			String noticeKey = noticeTitle.replaceAll("\\s", "");
			// Labels map to string resource names by stripping whitespace, e.g. "Max Range" looks
			// up "MaxRange"; a 0 id means no such resource, giving an empty message.
			int noticeId = fragment.getResources().getIdentifier(noticeKey, "string", fragment.context.getPackageName());

			// get the notice content
			String noticeContent = (noticeId != 0) ? fragment.getResources().getString(noticeId) : "";

			// notice date
			String noticeDate = ((TextView) view.findViewById(R.id.date)).getText().toString();

			// create and show the dialog
			dialog = new AlertDialog.Builder(fragment.context).setTitle(noticeTitle + " : " + noticeDate).setMessage(noticeContent).setPositiveButton("OK", new DismissMagneticFieldDialogListener(this)).create();

			dialog.show();
		}
	}

	// static method to retrieve the AlertDialog instance
	static AlertDialog getDialog(ShowMagneticFieldNoticeClickListener listItemClickListener) {
		// Ignores its argument and returns the last dialog shown, shared by all instances.
		return dialog;
	}
}
