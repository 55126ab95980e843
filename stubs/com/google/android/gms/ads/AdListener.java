/*
 * Stand-in for the Google Mobile Ads listener: callers override the events they need.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
