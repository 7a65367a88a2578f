// Stand-in for Google Play services maps (a renderer that can't run here): a marker on the map, keeping what the app sets.
package com.google.android.gms.maps.model;

/**
 * Made by GoogleMap.addMarker. After remove() the map no longer lists it.
 */
public final class Marker {

    private LatLng position;
    private float rotation;
    private final float zIndex;
    private final boolean flat;
    private final float anchorU;
    private final float anchorV;
    private final BitmapDescriptor icon;
    private boolean removed;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.rotation = options.rotation;
        this.zIndex = options.zIndex;
        this.flat = options.flat;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void remove() {
        removed = true;
    }

    /**
     * Stand-in only: true once remove() was called (GoogleMap drops removed markers).
     */
    public boolean isRemoved() {
        return removed;
    }

    @Override
    public String toString() {
        return "Marker{position=" + position + ", rotation=" + rotation + ", zIndex=" + zIndex
                + ", flat=" + flat + ", anchor=(" + anchorU + "," + anchorV + "), icon=" + icon + "}";
    }
}
