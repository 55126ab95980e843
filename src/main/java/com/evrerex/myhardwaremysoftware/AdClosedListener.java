/*
 * Runs when an interstitial is dismissed: it requests the next ad into the same
 * MainActivity.interstitial, then opens the screen named in mainActivity.pendingScreen, matching
 * Datamonitor or Batterymonitor without regard to case.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

class AdClosedListener extends com.google.android.gms.ads.AdListener {
	final MainActivity mainActivity;

	AdClosedListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		System.out.println(" onAdClosed " + this.mainActivity.pendingScreen);

		AdRequest adRequest = new AdRequest.Builder().build();
		// The reload happens before any navigation, so a new ad is already loading when the next
		// screen opens.
		this.mainActivity.interstitial.loadAd(adRequest);

		// pendingScreen is cleared on every branch so a later close does not reopen the same
		// screen; any other value only resets it.
		if (this.mainActivity.pendingScreen.equalsIgnoreCase("Datamonitor")) {
			this.mainActivity.pendingScreen = "";
			this.mainActivity.startActivity(new Intent(this.mainActivity, Datamonitor.class));
		} else if (this.mainActivity.pendingScreen.equalsIgnoreCase("Batterymonitor")) {
			this.mainActivity.pendingScreen = "";
			this.mainActivity.startActivity(new Intent(this.mainActivity, Batterymonitor.class));
		} else {
			this.mainActivity.pendingScreen = "";
		}
	}
}
