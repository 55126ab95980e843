/*
 * Dialog button handler that ignores its FlashlightFragment argument and does nothing on click.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    NoOpDialogClickListener(FlashlightFragment flashlightFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
