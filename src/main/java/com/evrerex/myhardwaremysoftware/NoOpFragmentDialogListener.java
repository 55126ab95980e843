/*
 * Dialog button handler that takes a FragmentActivity, keeps no reference to it and does nothing
 * on click.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

class NoOpFragmentDialogListener implements DialogInterface.OnClickListener {
    NoOpFragmentDialogListener(FragmentActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
