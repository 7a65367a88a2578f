/*
 * Drives the rider's initial screen by asking the proxy repository for routes and passing them to
 * the view, loading the selected profile and the location tags, placing a phone call behind a
 * CALL_PHONE permission check, and building a trip from the last stored location to a chosen tag.
 * Routes are completed before they reach the view: missing endpoints fall back to the requested
 * coordinates, missing bounds span both endpoints, and the encoded polyline is decoded. The phone
 * number is kept in a field so that a later permission grant can repeat the call.
 */
package tr.com.sydenor.yolo.presentation.initial.presenters;

import android.Manifest;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.PolyUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.LocationTagsInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.repositories.YoloProxyRepository;
import tr.com.sydenor.yolo.model.source.local.data.Location;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.initial.views.InitialRiderView;
import tr.com.sydenor.yolo.utils.PermissionsHelper;

public class InitialRiderPresenter extends BaseMvpPresenter<InitialRiderView> {

    private PreferencesRepository preferencesRepository;
    private ProfileInteractor profileInteractor;
    private LocationTagsInteractor locationTagsInteractor;
    private YoloProxyRepository yoloProxyRepository;

    private String driverPhoneNumber;

    public InitialRiderPresenter(PreferencesRepository preferencesRepository, ProfileInteractor profileInteractor, LocationTagsInteractor locationTagsInteractor, YoloProxyRepository yoloProxyRepository) {
        this.preferencesRepository = preferencesRepository;
        this.profileInteractor = profileInteractor;
        this.locationTagsInteractor = locationTagsInteractor;
        this.yoloProxyRepository = yoloProxyRepository;
    }

    /**
     * Asks for a route from the driver's position to the pickup point, in that order, and passes
     * the completed route to showDirectionToPickUp.
     */
    public void getPickUpDirection(Location locationPickUp, Location driverLocation) {
        subscribe(yoloProxyRepository.getDirection(driverLocation.getLatitude(), driverLocation.getLongitude(), locationPickUp.getLatitude(), locationPickUp.getLongitude())
                .doOnNext(direction -> {

                    if (direction.getStartLocation() == null) {
                        direction.setStartLocation(new LatLng(driverLocation.getLatitude(), driverLocation.getLongitude()));
                    }

                    if (direction.getEndLocation() == null) {
                        direction.setEndLocation(new LatLng(locationPickUp.getLatitude(), locationPickUp.getLongitude()));
                    }

                    if (direction.getBounds() == null) {
                        // Built only after both endpoint fallbacks so that neither include gets
                        // null; for example, start (41.0, 29.0) and end (41.1, 29.05) give a
                        // southwest corner of (41.0, 29.0) and a northeast corner of (41.1,
                        // 29.05).
                        direction.setBounds(new LatLngBounds.Builder().include(direction.getStartLocation()).include(direction.getEndLocation()).build());
                    }

                    // Decoding runs in doOnNext, before the subscriber, so the view always
                    // receives ready points.
                    direction.setDecodedPoints(PolyUtil.decode(direction.getPoints()));
                }), direction -> {
            getView().showDirectionToPickUp(direction);
        });
    }

    /**
     * Same steps as getPickUpDirection but from trip start to trip end, with the result going to
     * showDirectionToDestination.
     */
    public void getTripDirection(Location locationStart, Location locationEnd) {
        subscribe(yoloProxyRepository.getDirection(locationStart.getLatitude(), locationStart.getLongitude(), locationEnd.getLatitude(), locationEnd.getLongitude())
                .doOnNext(direction -> {

                    if (direction.getStartLocation() == null) {
                        direction.setStartLocation(new LatLng(locationStart.getLatitude(), locationStart.getLongitude()));
                    }

                    if (direction.getEndLocation() == null) {
                        direction.setEndLocation(new LatLng(locationEnd.getLatitude(), locationEnd.getLongitude()));
                    }

                    if (direction.getBounds() == null) {
                        direction.setBounds(new LatLngBounds.Builder().include(direction.getStartLocation()).include(direction.getEndLocation()).build());
                    }

                    direction.setDecodedPoints(PolyUtil.decode(direction.getPoints()));
                }), direction -> {
            getView().showDirectionToDestination(direction);
        });
    }

    public void loadDrivers() {
    }

    public android.location.Location getLastLocation() {

        return preferencesRepository.getLastLocation();
    }

    public void loadData() {
        subscribe(false, profileInteractor.getSelectedProfile(), profile -> {
            getView().showProfile(profile);
        });
    }

    public void callRider(String phoneNumber) {

        // Stored before the permission check so onRequestPermissionsResult can call back with the
        // same number once access is granted.
        driverPhoneNumber = phoneNumber;

        // The request code must match the one checked in onRequestPermissionsResult.
        if (isViewAttached() && PermissionsHelper.checkPermissions(getView(), PermissionsHelper.CALL_PHONE_PERMISSION_REQUEST, Manifest.permission.CALL_PHONE)) {
            // Reached only when a view is attached and the permission check returns true;
            // otherwise nothing is dialled here.
            getView().onCallDriver(phoneNumber);
        }
    }

    public void getNearbyDrivers(android.location.Location nearbyLocation) {
    }

    public void getLocationTags() {

        // Results are handled on the main thread. The loader appears on subscribe, and doOnEach
        // hides it on every notification, so it is also cleared when an error occurs.
        addSubscription(locationTagsInteractor.getLocationTags().
                observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(response -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(response -> {

                    // A response without a success part is ignored, and the view keeps its current
                    // tags.
                    if (response.getSuccess() != null && isViewAttached()) {
                        getView().setLocationTags(response.getSuccess().getData());
                    }

                }, throwable -> {
                    // A 401 error shows no message; every other error shows its text when a view
                    // is attached.
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));

    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode == PermissionsHelper.CALL_PHONE_PERMISSION_REQUEST) {
            // An empty results array, as when the dialog is dismissed, or a denial leaves the call
            // unmade.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callRider(driverPhoneNumber);
            }
        }
    }

    public Trip getTripForLocationTag(LocationTag tag) {

        // The trip starts at the last location stored in preferences, not at a fresh location fix.
        return new Trip(getStartTripPlace(), getPlaceFromLocationTag(tag));
    }

    private Place getStartTripPlace() {

        android.location.Location myLocation = preferencesRepository.getLastLocation();

        Place startPlace = new Place();
        startPlace.setLat(myLocation.getLatitude());
        startPlace.setLon(myLocation.getLongitude());

        return startPlace;
    }

    // Tag coordinates come as [longitude, latitude]
    private Place getPlaceFromLocationTag(LocationTag tag) {

        Double[] location = tag.getLocation();

        Place place = new Place();
        // For example, [29.0, 41.0] gives latitude 41.0 and longitude 29.0.
        place.setLat(location[1]);
        place.setLon(location[0]);

        return place;
    }
}
