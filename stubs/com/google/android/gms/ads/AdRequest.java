/*
 * Stand-in for the Google Mobile Ads service: only what this app calls, and no ad is ever filled.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
