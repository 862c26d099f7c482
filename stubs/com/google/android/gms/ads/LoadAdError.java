/*
 * Stand-in for the Google Mobile Ads service: only what this app calls, and no ad is ever filled.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
