package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

/**
 * Dialog Listener to handle when a user clicks on OK in the dialog.
 *
 */

class DismissSensorDetailDialogListener implements DialogInterface.OnClickListener {
	final ShowSensorDetailNoticeClickListener listItemClickListener;

	DismissSensorDetailDialogListener(ShowSensorDetailNoticeClickListener listItemClickListener) {
		this.listItemClickListener = listItemClickListener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int id) {
		// Closes the dialog in the shared static field, which is the most recently created one.
		ShowSensorDetailNoticeClickListener.getDialog(listItemClickListener).dismiss();
	}
}
