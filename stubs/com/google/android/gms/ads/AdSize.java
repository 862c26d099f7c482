/*
 * Stand-in for the Google Mobile Ads service: only what this app calls, and no ad is ever filled.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}
