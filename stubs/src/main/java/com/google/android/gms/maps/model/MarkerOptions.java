// Stand-in for Google Play services maps (a renderer that can't run here): the settings of a marker the app adds.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;
    float rotation;
    float zIndex;
    boolean flat;
    float anchorU = 0.5f;
    float anchorV = 1.0f;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
