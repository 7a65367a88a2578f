// Stand-in for Google Play services location (no device here): receives the stand-in device's location reports.
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
