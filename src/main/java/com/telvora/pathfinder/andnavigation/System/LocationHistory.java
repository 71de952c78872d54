package com.telvora.pathfinder.andnavigation.System;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;

import java.util.ArrayList;

//*********************************************
//*****
//*****      This Activity shows Tracked Routes of User In Google Maps
//*****
//**************************************************

public class LocationHistory extends Activity implements OnMapReadyCallback {

    GoogleMap googleMap;

    SharedPreferences mPrefs;
    ArrayList<LatLng> points;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_history);

        // Point i is stored as Location JSON under the key String.valueOf(i). The count key is
        // spelled "toatl_loc_history" and must match the writer.
        mPrefs=getApplicationContext().getSharedPreferences("user_location_tracker_prefs",MODE_PRIVATE); // Initialization
        points = new ArrayList<LatLng>();

        // Getting reference to the MapFragment of activity_location_history.xml
        MapFragment fm=(MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);

        // Getting GoogleMap from MapFragment
        fm.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMaps) {

        googleMap=googleMaps;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // "select_map" holds Setting's list position: Normal, Hybrid, Satellite, Terrain.
        googleMap.setMapType(new int[]{GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_SATELLITE,
                GoogleMap.MAP_TYPE_TERRAIN}[getSharedPreferences("gps_tracker_prefs", MODE_PRIVATE).getInt("select_map", 0)]);

        LatLng latLng=null;
        Gson gson=new Gson();

        // The loop is inclusive: with a count of 3 it reads keys "0" to "3". A missing key yields
        // "", which Gson parses to null. getLatitude then throws, and that index is skipped.
        int totallLocHistory=mPrefs.getInt("toatl_loc_history", 0);

        // Instantiating the class MarkerOptions to set the options of Marker
        MarkerOptions markerOptions = new MarkerOptions();

        final PolylineOptions polyOptions=new PolylineOptions();
        polyOptions.color(Color.RED);
        polyOptions.width(3);

        // defining marker position, marker title and the snippet(small description of the marker) texts
        for (int i = 0; i <= totallLocHistory; i++)
        {
            try {
                String json = mPrefs.getString(String.valueOf(i), "");
                Location locHistory = gson.fromJson(json, Location.class);
                latLng = new LatLng(locHistory.getLatitude(), locHistory.getLongitude());
                markerOptions.position(latLng).title("Position").snippet("Latitude:" + latLng.latitude + ",Longitude:" + latLng.longitude);
                points.add(latLng);
                // Adding marker on the Google Map
                googleMap.addMarker(markerOptions);
            }
            catch (Exception ignored)
            {}
        }
        // One polyline through every point that parsed, in stored order.
        polyOptions.addAll(points);
        googleMap.addPolyline(polyOptions);
        try {
            // latLng holds the last point that parsed. The catch covers the case where none did.
            // Zoom 20 is close street level.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(20).bearing(15).tilt(20).build()));
        }
        catch (Exception ignored)
        {}

    }
}
