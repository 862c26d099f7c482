/*
 * Stand-in for the Facebook Audience Network: only what this app calls, and no ad is ever filled.
 */
package com.facebook.ads;

/**
 * An interstitial that is never loaded, so it is never shown.
 */
public class InterstitialAd {
    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return true;
    }

    public void show() {
    }

    public void destroy() {
    }
}
