package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

/**
 * Dialog Listener to handle when a user clicks on OK in the dialog.
 *
 */

class DismissDialogListener implements DialogInterface.OnClickListener {
	final ShowNoticeClickListener listItemClickListener;

	DismissDialogListener(ShowNoticeClickListener listItemClickListener) {
		this.listItemClickListener = listItemClickListener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int id) {
		// Dismisses whatever dialog the shared static field holds at click time, which is the last
		// one created.
		ShowNoticeClickListener.getDialog(listItemClickListener).dismiss();
	}
}
