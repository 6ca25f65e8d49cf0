/*
 * Stand-in for the ad SDK's InterstitialAd: there is no ad server, so loadAd only marks the ad
 * loaded and show() logs that the interstitial for its unit id is shown. Only the members the app
 * calls are here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        // Loaded at once; the SDK loads asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "interstitial shown for ad unit " + adUnitId);
    }
}
