/*
 * OK button handler for the notice dialog; it dismisses the dialog in NoticeItemClickListener's
 * static field, whichever listener it holds.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.DialogInterface;

class NoticeDialogOkListener implements DialogInterface.OnClickListener {
    final NoticeItemClickListener parent;

    NoticeDialogOkListener(NoticeItemClickListener listener) {
        parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NoticeItemClickListener.getNoticeDialog(parent).dismiss();
    }
}
