/*
 * On a dialog button click, it dismisses the light sensor dialog that
 * LightItemClickListener.getDialog returns.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

class NoticeFragmentDismissClickListener implements
		DialogInterface.OnClickListener {
	final LightItemClickListener owner;

	NoticeFragmentDismissClickListener(LightItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LightItemClickListener.getDialog(owner).dismiss();
	}
}
