/*
 * Dialog button handler that does nothing beyond the dialog's own dismissal on click; the
 * Datamonitor argument is ignored.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
	EmptyDialogListener(Datamonitor datamonitor) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
