package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services' map controls, which are not here: no controls are drawn, so
 * the setting changes nothing.
 */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
