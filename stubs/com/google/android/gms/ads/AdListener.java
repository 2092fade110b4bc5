/*
 * Stand-in for Google Mobile Ads, an ad service that is not available here. No ad server exists,
 * so nothing is ever served or loaded.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
