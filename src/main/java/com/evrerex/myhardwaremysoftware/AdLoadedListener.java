/*
 * Shows the interstitial held by MainActivity as soon as its load finishes, reaching it through
 * the AdClickListener that created this listener.
 */
package com.evrerex.myhardwaremysoftware;

class AdLoadedListener extends com.google.android.gms.ads.AdListener {
	final AdClickListener clickListener;

	AdLoadedListener(AdClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onAdLoaded() {

		if (this.clickListener.mainActivity.interstitial.isLoaded()) {
			this.clickListener.mainActivity.interstitial.show();
		}
	}
}
