/*
 * When its dialog button is clicked, it dismisses the dialog that the static
 * NoticeClickListener.getDialog returns for the owner stored at construction.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.DialogInterface;

class NoticeOkListener implements DialogInterface.OnClickListener {
	NoticeClickListener dialogHolder;
	NoticeOkListener(NoticeClickListener owner) {
		dialogHolder = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		NoticeClickListener.getDialog(dialogHolder).dismiss();
	}
}
