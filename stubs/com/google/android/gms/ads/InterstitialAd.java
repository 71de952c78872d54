package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's interstitial ad: the ad service is not here, so no ad ever loads and
 * nothing is shown.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false in this stub, so the ad is never shown; in AdMob it turns true once an ad
        // has loaded.
        return false;
    }

    public void show() {
    }
}
