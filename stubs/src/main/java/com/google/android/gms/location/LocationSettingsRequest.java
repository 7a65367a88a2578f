// Stand-in for Google Play services location (no device here): the location requests a settings check is for.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder collects location requests; build copies the list, so later additions to that Builder
 * leave a built request unchanged.
 */
public final class LocationSettingsRequest {

    private final List<LocationRequest> locationRequests;

    private LocationSettingsRequest(List<LocationRequest> locationRequests) {
        this.locationRequests = locationRequests;
    }

    @Override
    public String toString() {
        return "LocationSettingsRequest" + locationRequests;
    }

    public static final class Builder {

        private final List<LocationRequest> locationRequests = new ArrayList<>();

        public Builder() {
        }

        public Builder addLocationRequest(LocationRequest request) {
            locationRequests.add(request);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(locationRequests));
        }
    }
}
