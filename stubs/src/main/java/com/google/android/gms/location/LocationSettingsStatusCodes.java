// Stand-in for Google Play services location (no device here): the status codes of a failed settings check.
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {

    /**
     * The settings are off, and the user could turn them on in a system dialog.
     */
    public static final int RESOLUTION_REQUIRED = 6;

    private LocationSettingsStatusCodes() {
    }
}
