/*
 * Declares location callbacks: a failed settings check carrying a resolvable exception, each
 * location update, and the current location with an init flag.
 */
package tr.com.sydenor.yolo.presentation.initial.views;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface RiderMapView extends BaseMvpView {
    void onLocationSettingsUnsuccessful(ResolvableApiException resolvableApiException);

    void onLocationUpdate(Location location);

    void onCurrentLocation(Location loc, boolean init);
}
