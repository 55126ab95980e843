/*
 * Dismisses the orientation dialog that the static OrientationItemClickListener.getDialog returns
 * when the button is clicked.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.content.DialogInterface;

class PageDismissClickListener implements DialogInterface.OnClickListener {
	final OrientationItemClickListener owner;

	PageDismissClickListener(OrientationItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		OrientationItemClickListener.getDialog(owner).dismiss();
	}
}
