package com.evrerex.myhardwaremysoftware;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Appwall activity from the network fragment.
 */
class AppwallLaunchClickListener implements View.OnClickListener {
    final NetworkFragment fragment;

    AppwallLaunchClickListener(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Open the app wall screen
        Intent intent = new Intent(NetworkFragment.getAppContext(fragment), Appwall.class);
        fragment.startActivity(intent);
    }
}
