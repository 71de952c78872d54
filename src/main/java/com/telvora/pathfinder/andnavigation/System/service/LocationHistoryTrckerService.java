/*
 * Appends one tracked point to a growing, index-keyed list in shared preferences each time the
 * alarm starts the service, then stops itself.
 */
package com.telvora.pathfinder.andnavigation.System.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.IBinder;

import com.google.gson.Gson;
import com.telvora.pathfinder.andnavigation.System.GpsTracker;

import java.text.DateFormat;
import java.util.Date;

/**
 * Started by the repeating alarm. Each start records the current position as point n of
 * "user_location_tracker_prefs": the Location as JSON under String.valueOf(n), the date-time under
 * "dt_"+n, then the count "toatl_loc_history" = n+1. With no fix nothing is stored.
 */
public class LocationHistoryTrckerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Location location = new GpsTracker(this).getLocation();
        if (location != null) {
            SharedPreferences mPrefs = getApplicationContext().getSharedPreferences("user_location_tracker_prefs", MODE_PRIVATE);
            // n is both the next free index and the count, so the points are kept under keys 0 to
            // n - 1; a missing count gives 0.
            int n = mPrefs.getInt("toatl_loc_history", 0);
            // All three values go in one edit, so the count never rises without its point; commit
            // writes before stopSelf below.
            mPrefs.edit()
                    .putString(String.valueOf(n), new Gson().toJson(location))
                    .putString("dt_" + n, DateFormat.getDateTimeInstance().format(new Date()))
                    .putInt("toatl_loc_history", n + 1)
                    .commit();
        }
        // Stops only if this is the newest start; START_NOT_STICKY keeps the system from
        // restarting the service on its own after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is only started.
        return null;
    }
}
