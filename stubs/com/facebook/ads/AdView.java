/*
 * Stand-in for the Facebook Audience Network: only what this app calls, and no ad is ever filled.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty banner view whose load never fills.
 */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
