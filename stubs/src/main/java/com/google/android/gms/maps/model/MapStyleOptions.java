// Stand-in for Google Play services maps (a renderer that can't run here): a map style (JSON) as the app gave it.
package com.google.android.gms.maps.model;

/**
 * Keeps the style JSON. The stand-in map stores it and draws nothing.
 */
public final class MapStyleOptions {

    private final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return "MapStyleOptions{" + json + "}";
    }
}
