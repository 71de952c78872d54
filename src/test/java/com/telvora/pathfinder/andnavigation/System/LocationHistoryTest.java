/*
 * Writes three points through the tracker service and checks that the map screen draws a marker
 * for each, one red line through them in stored order, a camera on the last point, and the stored
 * map type.
 */
package com.telvora.pathfinder.andnavigation.System;

import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LocationHistoryTest {

    @Test
    public void trackedPointsAreDrawnOnTheChosenMapType() {
        double[] latitudes = {48.5, 50.25, 52.5};
        for (double latitude : latitudes) {
            TestInput.track(latitude, 10);
        }
        // A stored choice of 2 must give MAP_TYPE_SATELLITE, whose value is 3.
        RuntimeEnvironment.getApplication().getSharedPreferences("gps_tracker_prefs", 0).edit()
                .putInt("select_map", 2).commit();

        // The activity's googleMap field is read directly; the map it holds keeps what was added
        // to it.
        GoogleMap map = Robolectric.setupActivity(LocationHistory.class).googleMap;

        assertEquals(latitudes.length, map.markers.size());
        for (int i = 0; i < latitudes.length; i++) {
            // Markers keep the order the points were stored in.
            assertEquals(latitudes[i], map.markers.get(i).getPosition().latitude, 0);
        }
        // All points go into one polyline rather than one per pair.
        assertEquals(1, map.polylines.size());
        PolylineOptions line = map.polylines.get(0);
        assertEquals(Color.RED, line.getColor());
        List<LatLng> points = line.getPoints();
        assertEquals(latitudes.length, points.size());
        assertEquals(52.5, points.get(2).latitude, 0);
        // The camera ends on the last tracked point, 52.5.
        assertEquals(52.5, map.getCameraPosition().target.latitude, 0);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
    }
}
