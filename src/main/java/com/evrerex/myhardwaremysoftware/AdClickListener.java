package com.evrerex.myhardwaremysoftware;

import android.view.View;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;

/**
 * Counts clicks; only every third click, starting with the first, loads an interstitial.
 */
class AdClickListener implements View.OnClickListener {
	final MagneticMeter meter;

	AdClickListener(MagneticMeter meter) {
		this.meter = meter;
	}

	@Override
	public void onClick(View view) {

		// Loads an interstitial on every third click
		if (this.meter.clickCount % 3 == 0) {
			this.meter.interstitial = new com.google.android.gms.ads.h(this.meter);
			this.meter.interstitial.a("YOUR_AD_UNIT_ID");

			d_2 adRequest = new f_2()
					.b(d_2.a).a();
			this.meter.interstitial.a(adRequest);
			this.meter.interstitial.a(new AdLoadedListener(this));
		}
		// The count is incremented after the check, so clicks 0, 3, 6 and so on trigger a load.
		this.meter.clickCount = (1 + this.meter.clickCount);
	}
}
