/*
 * Dismisses, on the OK button, the dialog held in StepDetectorItemClickListener's static field,
 * which is the last one any instance built, rather than the dialog passed in.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

class StepDetectorDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final StepDetectorItemClickListener listener;

	StepDetectorDialogClickListener(StepDetectorItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		StepDetectorItemClickListener.getDialog(listener).dismiss();
	}

}
