/*
 * Tracks the rider's device location with the fused location provider for the map view. When
 * fine-location permission is held, on attach or after a granted permission result, it builds a
 * high-accuracy request, a callback and a settings request. startLocationUpdates then checks
 * device settings and registers the callback. Each fix is kept in memory and saved to preferences,
 * so getLastLocation can fall back on the saved value before any fix arrives. When settings fail
 * or the settings dialog is cancelled, the view gets that fallback location flagged as a first
 * fix.
 */
package tr.com.sydenor.yolo.presentation.initial.presenters;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;

import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.initial.views.RiderMapView;
import tr.com.sydenor.yolo.utils.PermissionsHelper;

public class RiderMapPresenter extends BaseMvpPresenter<RiderMapView> {

    /**
     * onActivityResult only acts on this request code.
     */
    public static final int REQUEST_CHECK_SETTINGS = 0x1;
    /**
     * Used both to ask for permission and to match the answer in onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 8000;
    /**
     * Updates are requested every 10000 ms and accepted as often as every 5000 ms, half the normal
     * interval.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    private FusedLocationProviderClient fusedLocationClient;
    private SettingsClient settingsClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest locationSettingsRequest;
    private LocationCallback locationCallback;

    private PreferencesRepository preferencesRepository;

    private Location lastLocation;

    public RiderMapPresenter(Context context, PreferencesRepository preferencesRepository) {
        super();
        this.preferencesRepository = preferencesRepository;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        settingsClient = LocationServices.getSettingsClient(context);
    }

    @Override
    public void attachView(RiderMapView view) {
        super.attachView(view);
        // The request, callback and settings request are built only when permission is already
        // held; otherwise they stay null until a granted permission result rebuilds them.
        if (PermissionsHelper.checkPermissions(getView(), LOCATION_PERMISSION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION)) {
            createLocationRequest();
            createLocationCallback();
            buildLocationSettingsRequest();
        }
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // The same permission check as attachView means the settings request and callback exist
        // when updates are registered. Updates are delivered on the looper of the thread running
        // the success listener.
        if (PermissionsHelper.checkPermissions(getView(), LOCATION_PERMISSION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION)) {
            settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(locationSettingsResponse -> {
                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    })
                    .addOnFailureListener(e -> {
                        // Every failure status falls through to the fallback location below.
                        // RESOLUTION_REQUIRED also hands the resolvable exception to the view
                        // first.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                if (isViewAttached()){
                                    getView().onLocationSettingsUnsuccessful((ResolvableApiException) e);
                                }
                                break;
                        }

                        if (isViewAttached()){
                            getView().onCurrentLocation(getLastLocation(), true);
                        }
                    });
        }
    }

    public void stopLocationUpdates() {
        // The null check covers a presenter that never got permission, so no callback was ever
        // created.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    private void createLocationRequest() {
        locationRequest = new LocationRequest();

        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void createLocationCallback() {
        // Each new callback starts with the flag set, so the first fix after the callback is
        // created is marked as first and later fixes are not.
        locationCallback =  new LocationCallback() {
            private boolean isFirstLocationResult = true;

            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Saved before the view is told, so the preference fallback stays current even
                // while no view is attached.
                lastLocation = locationResult.getLastLocation();
                preferencesRepository.updateLastLocation(lastLocation);
                if (isViewAttached()){
                    getView().onCurrentLocation(lastLocation, isFirstLocationResult);
                    getView().onLocationUpdate(lastLocation);
                }
                // Cleared even when no view was attached to receive the fix.
                isFirstLocationResult = false;
            }
        };
    }

    /**
     * The in-memory fix wins. Before the first fix of this presenter, it returns the last location
     * saved in preferences.
     */
    public Location getLastLocation() {
        if (lastLocation != null) {
            return lastLocation;
        } else {
            return preferencesRepository.getLastLocation();
        }
    }

    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Rebuilds the three objects and starts updates right away, because attachView
                    // skipped them while permission was missing.
                    createLocationRequest();
                    createLocationCallback();
                    buildLocationSettingsRequest();
                    startLocationUpdates();
                }
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    // Only a cancelled settings dialog is handled, by showing the fallback
                    // location as a first fix. Other result codes make no call here.
                    case Activity.RESULT_CANCELED:
                        if (isViewAttached())
                            getView().onCurrentLocation(getLastLocation(), true);
                        break;
                }
                break;
        }
    }
}
