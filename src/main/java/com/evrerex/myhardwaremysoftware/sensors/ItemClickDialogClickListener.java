/*
 * Dismisses, on the OK button, the dialog stored in SensorItemClickListener's static field rather
 * than the dialog passed in.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

class ItemClickDialogClickListener implements android.content.DialogInterface.OnClickListener {

	final SensorItemClickListener listener;
	
	ItemClickDialogClickListener(SensorItemClickListener listener) {
		this.listener = listener;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SensorItemClickListener.getDialog(listener).dismiss();
	}

}
