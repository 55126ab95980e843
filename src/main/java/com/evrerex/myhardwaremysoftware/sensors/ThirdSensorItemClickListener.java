/*
 * Shows an alert dialog for a tapped row of the gravity list. The row's label and value become the
 * title, and the string resource named after the label becomes the message. The dialog is kept in
 * a static field so that the OK listener can fetch it and dismiss it.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.R;

class ThirdSensorItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final GravityFragment fragment;
	private static AlertDialog dialog;

	ThirdSensorItemClickListener(GravityFragment fragment) {
		this.fragment = fragment;

	}

	/**
	 * Does not use its argument; returns the static dialog shared by all instances, null until the
	 * first tap.
	 */
	static AlertDialog getDialog(ThirdSensorItemClickListener thirdSensorItemClickListener) {
		return dialog;
	}

	@Override
	public void onItemClick(AdapterView a, View v, int i, long id) {

		String notice = ((TextView) v.findViewById(R.id.notice)).getText()
				.toString();

		if (!notice.equals("")) {
			String noticeWithoutSpace = notice.replaceAll("\\s", "");

			// Whitespace is stripped to form the resource name, e.g. "Resolution" stays
			// "Resolution"; if no such string exists, rid is 0 and the message remains empty.
			int rid = fragment.getResources().getIdentifier(noticeWithoutSpace, "string",
					fragment.context.getPackageName());

			String resource = "";

			if (rid != 0) {
				resource = fragment.getResources().getString(rid);

			}
			String dateValue = ((TextView) v.findViewById(R.id.date))
					.getText().toString();
			// create the alert dialog
			dialog = new AlertDialog.Builder(fragment.context)
					.setTitle(notice + " : " + dateValue)
					.setMessage(resource)
					.setPositiveButton("OK", new ThirdSensorDialogClickListener(this)).create();

			// show the alert dialog

			dialog.show();
		}

	}

}
