package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' polyline options: the points in order, a colour and a width.
 */
public class PolylineOptions {

    private final List<LatLng> points = new ArrayList<LatLng>();
    /**
     * Colour and width default to 0 here, unlike Google Play services' opaque black and width 10.
     */
    private int color;
    private float width;

    public PolylineOptions addAll(Iterable<LatLng> more) {
        for (LatLng point : more) {
            points.add(point);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
