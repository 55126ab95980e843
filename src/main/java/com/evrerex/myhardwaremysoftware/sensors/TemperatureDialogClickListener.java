/*
 * Dismisses, on the OK button, the dialog held in TemperatureItemClickListener's static field,
 * which is the last one built by any instance, not the dialog passed in.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

class TemperatureDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final TemperatureItemClickListener listener;

	TemperatureDialogClickListener(TemperatureItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TemperatureItemClickListener.getDialog(listener).dismiss();
	}

}
