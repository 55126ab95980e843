/*
 * When the dialog button is clicked, it dismisses the dialog that the static
 * FourthSensorItemClickListener.getDialog returns for the stored owner.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

class ZDismissClickListener implements DialogInterface.OnClickListener {
	final FourthSensorItemClickListener owner;

	ZDismissClickListener(FourthSensorItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		FourthSensorItemClickListener.getDialog(owner).dismiss();
	}
}
