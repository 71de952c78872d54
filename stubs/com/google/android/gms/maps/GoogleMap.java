package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' map, which is not here. Nothing is drawn: the map keeps the
 * markers and polylines as they were when added, the camera's position and the map type.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_HYBRID = 2;
    public static final int MAP_TYPE_SATELLITE = 3;
    public static final int MAP_TYPE_TERRAIN = 4;

    public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    public final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();

    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition;
    private int mapType = MAP_TYPE_NORMAL;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Returns nothing in this stub, unlike Google Maps, which returns the Marker it adds.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(new MarkerOptions().position(options.getPosition())
                .title(options.getTitle()).snippet(options.getSnippet()));
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(new PolylineOptions().color(options.getColor())
                .width(options.getWidth()).addAll(options.getPoints()));
    }

    /**
     * The position is set at once here; Google Maps moves the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.cameraPosition;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }
}
