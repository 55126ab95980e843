/*
 * Handles clicks on light sensor rows. A non-empty label, with its whitespace removed, names a
 * string resource whose text becomes the dialog message. The title joins the original label and
 * the row value with " : ". The dialog goes into a static field, and
 * NoticeFragmentDismissClickListener closes it through getDialog.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.R;

class LightItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * One dialog reference is shared by all instances; each click overwrites it.
	 */
	private static AlertDialog dialog;
	final LightFragment host;

	LightItemClickListener(LightFragment host) {
		this.host = host;
	}

	static AlertDialog getDialog(LightItemClickListener instance) {
		return dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		TextView noticeTxt = (TextView) view.findViewById(R.id.notice);
		String title = noticeTxt.getText().toString();

		if (!title.equals("")) {
			// For example, "Power Consumption" is looked up as "PowerConsumption".
			title = title.replaceAll("\\s", "");
			String message = "";
			int stringId = host.getResources().getIdentifier(
					title, "string", host.context.getPackageName());
			// Zero means no matching string resource, so the message stays empty.
			if (stringId != 0)
				message = host.getResources().getString(stringId);
			else
				message = "";
			TextView valTxt = (TextView) view.findViewById(R.id.date);
			String value = valTxt.getText().toString();
			// Restores the spaced label for display after the stripped form was used for the
			// lookup.
			title = noticeTxt.getText().toString();

			dialog = new AlertDialog.Builder(host.context)
					.setTitle(title + " : " + value).setMessage(message)
					.setPositiveButton("OK", new NoticeFragmentDismissClickListener(this))
					.create();
			dialog.show();
		}
	}
}
