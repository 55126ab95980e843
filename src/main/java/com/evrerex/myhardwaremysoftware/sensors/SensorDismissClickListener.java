package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

/**
 * Closes the dialog MagneticFieldItemClickListener created most recently, which is held in its
 * static field.
 */
class SensorDismissClickListener implements DialogInterface.OnClickListener {
	final MagneticFieldItemClickListener owner;

	SensorDismissClickListener(MagneticFieldItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		MagneticFieldItemClickListener.getDialog(owner).dismiss();

	}
}
