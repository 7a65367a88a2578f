// Stand-in for Google Play services maps (a renderer that can't run here): a polyline on the map, keeping what the app sets.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Made by GoogleMap.addPolyline. After remove() the map no longer lists it.
 */
public final class Polyline {

    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final Cap startCap;
    private final Cap endCap;
    private boolean removed;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.width = options.width;
        this.startCap = options.startCap;
        this.endCap = options.endCap;
    }

    /**
     * @return a copy of the points, as in the SDK
     */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    /**
     * @return the cap at the first point, or null for the default butt cap
     */
    public Cap getStartCap() {
        return startCap;
    }

    /**
     * @return the cap at the last point, or null for the default butt cap
     */
    public Cap getEndCap() {
        return endCap;
    }

    public void remove() {
        removed = true;
    }

    /**
     * Stand-in only: true once remove() was called (GoogleMap drops removed polylines).
     */
    public boolean isRemoved() {
        return removed;
    }

    @Override
    public String toString() {
        return "Polyline{" + points.size() + " points, color=#" + Integer.toHexString(color)
                + ", width=" + width
                + ", startCap=" + startCap + ", endCap=" + endCap + "}";
    }
}
