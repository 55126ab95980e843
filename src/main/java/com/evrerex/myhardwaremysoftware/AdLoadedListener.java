package com.evrerex.myhardwaremysoftware;

class AdLoadedListener extends com.google.android.gms.ads.a_2 {
	final AdClickListener clickListener;

	AdLoadedListener(AdClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void a() {

		// Shows the interstitial only if it reports that it is ready.
		if (this.clickListener.meter.interstitial.a()) {
			this.clickListener.meter.interstitial.b();
		}
	}
}
