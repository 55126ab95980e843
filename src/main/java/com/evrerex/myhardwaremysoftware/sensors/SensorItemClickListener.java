/*
 * Handles taps on the accelerometer list. For a row with a non-empty label, it shows a dialog
 * titled "label : value" whose message is the string resource named after the label with spaces
 * removed. The dialog is stored statically so the OK listener can close it.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.R;

class SensorItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final AccelerometerFragment fragment;
	private static AlertDialog dialog;

	SensorItemClickListener(AccelerometerFragment fragment) {
		this.fragment = fragment;
		
	}


	/**
	 * The parameter is unused; the result is the single static dialog last assigned in
	 * onItemClick.
	 */
	static AlertDialog getDialog(SensorItemClickListener sensorItemClickListener) {
		return dialog;
	}


	@Override
	public void onItemClick(AdapterView a, View v, int i, long id) {

		String notice = ((TextView) v.findViewById(R.id.notice)).getText().toString();

		if (!notice.equals("")) {
			String noticeWithoutSpace = notice.replaceAll("\\s", "");

			// For example "Power Consumption" looks up "PowerConsumption"; an unknown name returns
			// 0 and the message stays "".
			int rid = fragment.getResources().getIdentifier(noticeWithoutSpace, "string", fragment.context.getPackageName());

			String resource="";

			if (rid != 0) {
				resource = fragment.getResources().getString(rid);
				
			}
			 String dateValue = ((TextView) v.findViewById(R.id.date))
			 .getText().toString();
			// create the alert dialog
			 dialog = new AlertDialog.Builder(fragment.context)
					.setTitle(notice + " : " + dateValue).setMessage(resource)
					.setPositiveButton("OK", new ItemClickDialogClickListener(this))
					.create();

			// show the alert dialog
			
			dialog.show();
		}

	}

}
