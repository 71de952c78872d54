/*
 * Helpers that give the tests their input: launching the app from its manifest, setting the last
 * GPS fix, running one tracker start, tapping a view by its text, and a Geocoder replacement with
 * a failure switch that can be set.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.telvora.pathfinder.andnavigation.System.service.LocationHistoryTrckerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests hand the host: the launcher intent, a position, the Geocoder's answers, a tap on a
 * labelled view.
 */
class TestInput {

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    static Activity launchApp() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // This is null if the manifest declares no launcher activity, and the next line then
        // throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    /** Makes the given position the last GPS fix, or clears it with null. */
    static void gpsFix(Double latitude, double longitude) {
        Location location = null;
        if (latitude != null) {
            location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
        }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** One start of the tracker, as the alarm gives it, at the given position (null: no fix). */
    static void track(Double latitude, double longitude) {
        gpsFix(latitude, longitude);
        // A fresh service every call, started with flags 0 and start id 1, as one alarm firing
        // would start it.
        Robolectric.buildService(LocationHistoryTrckerService.class).create().startCommand(0, 1);
    }

    /**
     * Taps the first view whose text contains label; the search ignores case and matches parts of
     * words, and if nothing matches, get(0) throws.
     */
    static void click(Activity activity, String label) {
        ArrayList<View> views = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    /**
     * The Geocoder's answers: one address made from the position ("Road 48.5", "Town", "Land"),
     * or the IOException set in {@link #failure}.
     */
    @Implements(Geocoder.class)
    public static class GeocoderAnswers {
        /**
         * Static and shared by every test; a test that sets it must clear it afterwards.
         */
        static IOException failure;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // maxResults is ignored, and exactly one address is always returned.
            if (failure != null) {
                throw failure;
            }
            Address address = new Address(Locale.getDefault());
            // The latitude goes in as Double text, so 48.5 gives "Road 48.5".
            address.setAddressLine(0, "Road " + latitude);
            address.setLocality("Town");
            address.setCountryName("Land");
            return Collections.singletonList(address);
        }
    }
}
