package com.evrerex.myhardwaremysoftware;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Counts clicks; only every third click, starting with the first, loads an interstitial.
 */
class AdClickListener implements View.OnClickListener {
	final MainActivity meter;

	AdClickListener(MainActivity meter) {
		this.meter = meter;
	}

	@Override
	public void onClick(View view) {

		// Loads an interstitial on every third click
		if (this.meter.clickCount % 3 == 0) {
			this.meter.interstitial = new InterstitialAd(this.meter);
			this.meter.interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			this.meter.interstitial.loadAd(adRequest);
			this.meter.interstitial.setAdListener(new AdLoadedListener(this));
		}
		// The count is incremented after the check, so clicks 0, 3, 6 and so on trigger a load.
		this.meter.clickCount = (1 + this.meter.clickCount);
	}
}
