package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services' map controls, which are not here: it keeps the setting.
 */
public class UiSettings {

    private boolean zoomControlsEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
