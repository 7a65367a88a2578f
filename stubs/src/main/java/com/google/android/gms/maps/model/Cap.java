// Stand-in for Google Play services maps (a renderer that can't run here): how a polyline's end is drawn.
package com.google.android.gms.maps.model;

public class Cap {

    Cap() {
    }
}
