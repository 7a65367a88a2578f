// Stand-in for Google Play services maps (a renderer that can't run here): a circle on the map, keeping what the app sets.
package com.google.android.gms.maps.model;

/**
 * Made by GoogleMap.addCircle. After remove() the map no longer lists it.
 */
public final class Circle {

    private LatLng center;
    private double radius;
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;
    private final float zIndex;
    private boolean removed;

    public Circle(CircleOptions options) {
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
        this.zIndex = options.zIndex;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    /**
     * @return the radius in metres
     */
    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void remove() {
        removed = true;
    }

    /**
     * Stand-in only: true once remove() was called (GoogleMap drops removed circles).
     */
    public boolean isRemoved() {
        return removed;
    }

    @Override
    public String toString() {
        return "Circle{center=" + center + ", radius=" + radius + ", fillColor=#"
                + Integer.toHexString(fillColor) + ", strokeColor=#" + Integer.toHexString(strokeColor)
                + ", strokeWidth=" + strokeWidth + ", zIndex=" + zIndex + "}";
    }
}
