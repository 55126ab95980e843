package com.evrerex.myhardwaremysoftware;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens a dialog with the text of the tapped notice, found by its name as a string resource.
 */
class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    private final NetworkFragment fragment;
    /**
     * Static, so only the latest dialog is held, and the OK button dismisses that one.
     */
    private static AlertDialog noticeDialog;

    NoticeItemClickListener(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    static AlertDialog getNoticeDialog(NoticeItemClickListener listener) {
        return noticeDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos,
                            long id) {
        // Get the name of the notice from the textview
        TextView noticeName = (TextView) v.findViewById(R.id.notice);
        String notice = noticeName.getText().toString();
        String noticeMessage = "";

        // Get the message for the notice
        if (!notice.equals("")) {
            // Resource names cannot hold spaces, so they are removed; for example, "New Update"
            // looks up "NewUpdate".
            notice = notice.replaceAll("\\s", "");// Remove whitespace
            // from notice names
            int resId = fragment.getResources().getIdentifier(notice, "string",
                    NetworkFragment.getAppContext(fragment).getPackageName());// Find the message
            // resource
            if (resId != 0)// If the message resource was found
                noticeMessage = fragment.getResources().getString(resId);

            // Restores the original name with spaces for the dialog title.
            notice = noticeName.getText().toString();

            // Get the date of the notice from the textview
            TextView noticeDate = (TextView) v.findViewById(R.id.date);
            String thisDate = noticeDate.getText().toString();

            noticeDialog = new AlertDialog.Builder(NetworkFragment.getAppContext(fragment))
                    .setTitle(notice + " : " + thisDate)
                    .setMessage(noticeMessage)
                    .setPositiveButton("OK", new NoticeDialogOkListener(this))
                    .create();

            // Show the dialog
            noticeDialog.show();
        }
    }
}
