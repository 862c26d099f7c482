/*
 * Stand-in for the Facebook Audience Network: only what this app calls, and no ad is ever filled.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * A native ad whose load never fills.
 */
public abstract class NativeAdBase {
    public NativeAdBase(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void unregisterView() {
    }

    public void destroy() {
    }
}
