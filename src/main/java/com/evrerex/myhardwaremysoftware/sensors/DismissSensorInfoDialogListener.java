package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

/**
 * Dialog Listener to handle when a user clicks on OK in the dialog.
 *
 */

class DismissSensorInfoDialogListener implements DialogInterface.OnClickListener {
	final ShowSensorInfoNoticeClickListener listItemClickListener;

	DismissSensorInfoDialogListener(ShowSensorInfoNoticeClickListener listItemClickListener) {
		this.listItemClickListener = listItemClickListener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int id) {
		// Dismisses the dialog currently held in the shared static field, which is the last one
		// opened, not necessarily the one this listener was built for.
		ShowSensorInfoNoticeClickListener.getDialog(listItemClickListener).dismiss();
	}
}
