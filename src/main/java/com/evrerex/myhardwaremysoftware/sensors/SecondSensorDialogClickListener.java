/*
 * Dismisses, on the OK button, the dialog stored in SecondSensorItemClickListener's static field,
 * which is the last one any instance built, not the dialog passed in.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

class SecondSensorDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final SecondSensorItemClickListener listener;

	SecondSensorDialogClickListener(SecondSensorItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SecondSensorItemClickListener.getDialog(listener).dismiss();
	}

}
