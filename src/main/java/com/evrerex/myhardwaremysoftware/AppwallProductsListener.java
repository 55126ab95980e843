/*
 * Receives the ad product load result. On success it hides the loading panel, swaps in the
 * received list, trims it to twenty items and attaches a fresh adapter. The error callback takes
 * no action.
 */
package com.evrerex.myhardwaremysoftware;

import android.util.Log;
import android.view.View;

import com.appbrain.h;
import com.appnext.appnextsdk.API.e;

import java.util.ArrayList;

class AppwallProductsListener implements e {
    final Appwall appwall;

    AppwallProductsListener(Appwall appwall) {
        this.appwall = appwall;
    }

    @Override
    public void a(String error) {
    }

    @Override
    public void a(ArrayList apps) {
        Appwall.getLoadingPanel(appwall).setVisibility(View.GONE);
        Log.d("All Products: ", "success");

        Appwall.getAdItems(appwall).clear();
        Appwall.setAdItems(appwall, apps);

        int limit = 20;

        // subList(limit, size).clear() removes every item after index 19 in place; with 35 items,
        // 15 are removed and 20 stay.
        if (Appwall.getAdItems(appwall).size() > limit)
            Appwall.getAdItems(appwall).subList(limit, Appwall.getAdItems(appwall).size()).clear();

        appwall.adapter = new AppwallAdapter(Appwall.getInstance(appwall), Appwall.getAdItems(appwall));
        appwall.listView.setAdapter(appwall.adapter);

        h.b().a("appnext_addisplay", 1);
    }
}
