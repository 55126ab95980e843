package com.evrerex.myhardwaremysoftware;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Appwall activity from the apps fragment.
 */
class AppwallLaunchClickListener implements View.OnClickListener {
    final AppsFragment fragment;

    AppwallLaunchClickListener(AppsFragment m) {
        fragment = m;
    }

    @Override
    public void onClick(View view) {
        // Open the app wall screen
        Intent intent = new Intent(fragment.context, Appwall.class);
        fragment.a(intent);
    }
}
