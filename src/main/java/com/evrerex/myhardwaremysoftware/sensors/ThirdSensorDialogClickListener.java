/*
 * Dismisses, on the OK button, the dialog stored in ThirdSensorItemClickListener's static field,
 * which is the last one any instance built, not the dialog passed in.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

class ThirdSensorDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final ThirdSensorItemClickListener listener;

	ThirdSensorDialogClickListener(ThirdSensorItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ThirdSensorItemClickListener.getDialog(listener).dismiss();
	}

}
