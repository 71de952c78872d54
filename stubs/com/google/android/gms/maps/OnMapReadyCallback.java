package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services' map callback: told when a MapFragment's map is ready.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
