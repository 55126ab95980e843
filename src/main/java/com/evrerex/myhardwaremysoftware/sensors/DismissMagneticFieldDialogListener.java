package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

/**
 * Dialog Listener to handle when a user clicks on OK in the dialog.
 *
 */

class DismissMagneticFieldDialogListener implements DialogInterface.OnClickListener {
	final ShowMagneticFieldNoticeClickListener listItemClickListener;

	DismissMagneticFieldDialogListener(ShowMagneticFieldNoticeClickListener listItemClickListener) {
		this.listItemClickListener = listItemClickListener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int id) {
		// Dismisses the last dialog stored in the shared static field.
		ShowMagneticFieldNoticeClickListener.getDialog(listItemClickListener).dismiss();
	}
}
