// Stand-in for Google Play services maps (a renderer that can't run here): a polyline end drawn as an image.
package com.google.android.gms.maps.model;

public final class CustomCap extends Cap {

    public final BitmapDescriptor bitmapDescriptor;

    public CustomCap(BitmapDescriptor bitmapDescriptor) {
        if (bitmapDescriptor == null) {
            throw new NullPointerException("bitmapDescriptor must not be null");
        }
        this.bitmapDescriptor = bitmapDescriptor;
    }

    @Override
    public String toString() {
        return "CustomCap{" + bitmapDescriptor + "}";
    }
}
