/*
 * Reads the device's last known position once, when the object is built, and offers it as a
 * Location or as two numbers.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's current position: the last known fix from GPS, else from the network provider.
 * Latitude and longitude are 0 when there is none.
 */
public class GpsTracker {

    private final Location location;

    public GpsTracker(Context context) {
        // The fix is read only here, so a later fix is not seen by this object.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // The network fix is asked for only when GPS has none; the two fixes' ages are never
        // compared.
        location = gps != null ? gps : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    /** The fix, or null when there is none. */
    public Location getLocation() {
        return location;
    }

    public double getLatitude() {
        // A missing fix and a real position at 0, 0 give the same numbers here; use getLocation to
        // tell them apart.
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }
}
