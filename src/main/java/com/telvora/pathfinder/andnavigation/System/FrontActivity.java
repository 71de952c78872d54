/*
 * Opens the front screen, turns tracking on and schedules it, and opens the screen for whichever
 * button is tapped. The tracking flag is written to "gps_tracker_prefs" before HistBroadcast is
 * run by hand, because TrackingTest shows that receiver schedules the alarm only when
 * "service_is_on" is true. The loaded interstitial is kept in a static field so other screens can
 * show it without holding this activity.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telvora.pathfinder.andnavigation.System.broadcasts.HistBroadcast;

/**
 * The app's start: one button to each screen. Tracking is turned on here and scheduled the way
 * HistBroadcast schedules it after a reboot.
 */
public class FrontActivity extends Activity {

    /**
     * Static and shared by every instance; each onCreate replaces it with a new ad bound to the
     * newest activity.
     */
    private static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front);

        // Loading starts here, so Request_Admob_Interstitials_Ads shows nothing until the load has
        // finished.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // commit, not apply, so the flag is on disk before the receiver below reads it.
        getSharedPreferences("gps_tracker_prefs", MODE_PRIVATE).edit()
                .putBoolean("service_is_on", true).commit();
        // Calls the receiver directly with the launch intent rather than sending a broadcast; with
        // no "select_time" stored, FrontActivityTest sees a 5 * 60 * 1000 ms interval.
        new HistBroadcast().onReceive(this, getIntent());
    }

    /**
     * Shows the interstitial ad when one has loaded. Other screens call it, so it does nothing
     * before this activity has been created.
     */
    public static void Request_Admob_Interstitials_Ads() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /** Each button of the front screen calls this: it opens the button's screen. */
    public void openScreen(View v) {
        Class<?> screen;
        switch (v.getId()) {
            case R.id.btn_navigation:
                screen = GoogleNavigation.class;
                break;
            case R.id.btn_bookmarks:
                screen = Bookmark.class;
                break;
            case R.id.btn_location_history:
                screen = LocationHistoryList.class;
                break;
            case R.id.btn_my_address:
                screen = MainActivityWithAsyncTask.class;
                break;
            // Any id not matched above, even one not on this screen, opens Setting.
            default: // R.id.btn_settings
                screen = Setting.class;
                break;
        }
        startActivity(new Intent(this, screen));
    }
}
