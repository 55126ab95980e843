/*
 * Handles a tap on an app wall row by looking up the ad item at that position, passing it to the a
 * and b calls of the Appwall's Appnext API object, sending a count of 1 under "appnext_clicks",
 * and showing a cancelable loading dialog.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.appbrain.h;
import com.appnext.appnextsdk.API.i;

class AppwallItemClickListener implements AdapterView.OnItemClickListener {
    final Appwall appwall;

    AppwallItemClickListener(Appwall appwall) {
        this.appwall = appwall;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos,
                            long id) {
        // The row position indexes straight into the Appwall's ad item list, so that list must be
        // in the adapter's order.
        i app = (i) Appwall.getAdItems(appwall).get(pos);
        Appwall.getAppnextApi(appwall).a(app);
        Appwall.getAppnextApi(appwall).b(app);

        h.b().a("appnext_clicks", 1);

        // Each tap builds a new dialog on the Appwall instance and stores it back on the Appwall,
        // where getProgressDialog reaches it.
        Appwall.setProgressDialog(appwall, new ProgressDialog(Appwall.getInstance(appwall)));
        Appwall.getProgressDialog(appwall).setMessage("Loading. Please wait...");
        Appwall.getProgressDialog(appwall).setIndeterminate(false);
        Appwall.getProgressDialog(appwall).setCancelable(true);
        Appwall.getProgressDialog(appwall).show();
    }
}
