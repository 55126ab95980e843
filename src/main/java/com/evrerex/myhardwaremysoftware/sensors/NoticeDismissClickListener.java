/*
 * When the dialog button is clicked, it dismisses the humidity dialog held in
 * HumidityItemClickListener's static field.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

class NoticeDismissClickListener implements DialogInterface.OnClickListener {
	final HumidityItemClickListener owner;

	NoticeDismissClickListener(HumidityItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		HumidityItemClickListener.getDialog(owner).dismiss();
	}
}
