/*
 * Stand-in for the Google Mobile Ads service: only what this app calls, and no ad is ever filled.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
