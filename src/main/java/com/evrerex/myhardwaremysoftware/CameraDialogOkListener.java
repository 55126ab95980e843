/*
 * OK button handler for the camera property dialog; it dismisses the dialog in
 * CameraItemClickListener's static field, whatever listener it holds.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.DialogInterface;

class CameraDialogOkListener implements DialogInterface.OnClickListener {
    final CameraItemClickListener parent;

    CameraDialogOkListener(CameraItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CameraItemClickListener.getCameraDialog(parent).dismiss();
    }
}
