/*
 * Stand-in for the Facebook Audience Network: only what this app calls, and no ad is ever filled.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
