/*
 * Handles clicks by counting them in MainActivity's shared clickCount. On qualifying clicks it
 * builds a fresh interstitial with a test-device request and stores it in
 * mainActivity.interstitial. It then attaches an AdLoadedListener, which shows the ad once it has
 * loaded.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class AdClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	AdClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View view) {

		// Loads an interstitial on every third click
		if (this.mainActivity.clickCount % 3 == 0) {
			this.mainActivity.interstitial = new InterstitialAd(this.mainActivity);
			this.mainActivity.interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			this.mainActivity.interstitial.loadAd(adRequest);
			this.mainActivity.interstitial.setAdListener(new AdLoadedListener(this));
		}
		// The count is read before this increment, so ads are requested at counts 0, 3 and 6, that
		// is, on the first, fourth and seventh clicks.
		this.mainActivity.clickCount = (1 + this.mainActivity.clickCount);
	}
}
