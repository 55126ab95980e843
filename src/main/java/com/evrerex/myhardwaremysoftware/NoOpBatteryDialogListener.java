/*
 * Dialog button handler that ignores its Batterymonitor argument and does nothing when clicked.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.DialogInterface;

class NoOpBatteryDialogListener implements DialogInterface.OnClickListener {
    NoOpBatteryDialogListener(Batterymonitor batterymonitor) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
