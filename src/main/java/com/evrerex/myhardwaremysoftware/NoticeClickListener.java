/*
 * Handles item clicks on SystemInfoFragment's list. It reads a row's notice label and date text,
 * looks up a help string resource named after the label, and shows them in an AlertDialog. That
 * dialog's OK button is handled by NoticeOkListener. The most recent dialog is kept in a field
 * that getDialog exposes.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NoticeClickListener implements AdapterView.OnItemClickListener {
	private AlertDialog dialog;
	final SystemInfoFragment fragment;

	NoticeClickListener(SystemInfoFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Static accessor for the private dialog field; it returns null until the first item click.
	 */
	static AlertDialog getDialog(NoticeClickListener listener) {
		return listener.dialog;
	}

	/**
	 * The help text of a row label: the string resource named after the label without whitespace,
	 * or "" when no resource matches (getIdentifier returns 0).
	 */
	static String describe(Resources resources, Context context, String label) {
		// For example, the label "Bluetooth LE" looks up the string resource "BluetoothLE".
		int identifier = resources.getIdentifier(label.replaceAll("\\s", ""), "string",
				context.getPackageName());
		String description = "";
		if (identifier != 0)
			description = resources.getString(identifier);
		return description;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		String noticeText = ((TextView) view.findViewById(R.id.notice))
				.getText().toString();
		String description = describe(this.fragment.getResources(), this.fragment.context,
				noticeText);
		String dateText = ((TextView) view.findViewById(R.id.date)).getText()
				.toString();
		// The title joins label and status, e.g. "GPS : Available". The dialog is stored before it
		// is shown, and each click replaces the previous reference.
		this.dialog = new AlertDialog.Builder(this.fragment.context)
				.setTitle(noticeText + " : " + dateText).setMessage(description)
				.setPositiveButton("OK", new NoticeOkListener(this)).create();
		this.dialog.show();
	}
}
