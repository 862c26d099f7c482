/*
 * Stand-in for the Facebook Audience Network: only what this app calls, and no ad is ever filled.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
