/*
 * Shows the rider's map: a Google map with the rider's own marker and accuracy circle, car markers
 * for nearby drivers, one tracked driver's car and a route polyline. The map arrives
 * asynchronously in onMapReady. Several methods return early while map is null, but
 * setDriverLocation, animateMarker and the zoom methods need the map and markers to exist already.
 * Positions come from the presenter through onCurrentLocation and onLocationUpdate, heading comes
 * from the RotationManager, and driver data comes from socket event models passed in by the
 * caller. Location and rotation updates run only between onResume and onPause.
 */
package tr.com.sydenor.yolo.presentation.initial;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import mobi.torrinex.yolosocketworker.models.events.YoloDriverLocationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloSocketNearbyDriversEventModel;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.model.source.local.data.NearbyDriver;
import tr.com.sydenor.yolo.model.source.remote.data.GoogleDirection;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.initial.presenters.RiderMapPresenter;
import tr.com.sydenor.yolo.presentation.initial.views.RiderMapView;
import tr.com.sydenor.yolo.utils.AnimationUtils;
import tr.com.sydenor.yolo.utils.RotationManager;
import tr.com.sydenor.yolo.utils.map.MapHelper;
import tr.com.sydenor.yolo.utils.map.MarkerAnimation;

public class RiderMapFragment extends BaseMvpFragment<RiderMapView, RiderMapPresenter>
        implements OnMapReadyCallback, RiderMapView {

    public static final String TAG = RiderMapFragment.class.getSimpleName();

    @BindView(R.id.mapTopLayout)
    ViewGroup mapTopLayout;
    @BindView(R.id.myLocationImageView)
    ImageView myLocationImageView;

    private MainRiderComponent mainRiderComponent;
    private MapStyleOptions mapStyleOptions;
    /**
     * Optional extra listener, notified after this fragment has configured the map in onMapReady.
     */
    private OnMapReadyCallback onMapReadyCallback;
    private GoogleMap map;
    private Marker myLocationMarker;
    private Circle accuracyCircle;
    /**
     * Animates accuracyCircle's radius; it is built once in onMapReady and restarted with new
     * endpoints on each location update.
     */
    private ValueAnimator accuracyCircleAnimator;
    private Polyline directionPolyline;
    private Marker driverMarker;

    private RotationManager rotationManager;
    /**
     * Car markers for nearby drivers, each NearbyDriver holding its driver id and marker; emptied
     * whenever a specific driver is tracked.
     */
    private List<NearbyDriver> nearbyDriverList = new ArrayList<>();
    /**
     * True while animateMarker's frame loop runs; new driver positions that arrive meanwhile are
     * ignored, not queued.
     */
    private boolean isMarkerAnimating;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rider_map;
    }

    @Override
    protected void injectDependencies() {
        // Builds a subcomponent with MainRiderModule; createPresenter reads it, so injection must
        // happen before the presenter is created.
        mainRiderComponent = App.getComponent()
                .plus(new MainRiderModule());
        mainRiderComponent.inject(this);
    }

    @Override
    public RiderMapPresenter createPresenter() {
        return mainRiderComponent.riderMapPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The style is loaded before the async map request so that onMapReady can apply it.
        mapStyleOptions = MapHelper.getMapStyleOptions(getContext());
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapFragment);

        // onMapReady is called later with the map; until then map stays null.
        mapFragment.getMapAsync(this);
        initRotationManager();
    }

    private void initRotationManager() {
        rotationManager = new RotationManager(getContext());
        // Each heading change rotates the rider marker; changes are ignored until that marker
        // exists.
        rotationManager.setOnRotationChangedListener(angle -> {
            if (myLocationMarker != null) {
                myLocationMarker.setRotation(angle);
            }
        });
    }

    @OnClick(R.id.myLocationImageView)
    public void myLocationImageViewOnClick() {
        // Recentres on the last known location and hides the button; the camera-move listener set
        // in onMapReady shows it again.
        onCurrentLocation(presenter.getLastLocation(), true);
        AnimationUtils.animateAppearance(myLocationImageView, false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.setIndoorEnabled(false);
        map.setMapStyle(mapStyleOptions);
        // Returning true consumes marker taps, so the map neither moves the camera to the marker
        // nor opens an info window.
        map.setOnMarkerClickListener(marker -> true);
        map.setOnCameraMoveStartedListener(reason -> {
            AnimationUtils.animateAppearance(myLocationImageView, true);
        });
        // Draws the circle at the last known location; if there is none yet, onLocationUpdate
        // creates the circle later.
        setupAccuracyCircle(presenter.getLastLocation());
        setupAccuracyCircleAnimator();
        // Broadcasts a nearby-drivers request for the last known location once the map can display
        // the results.
        getActivity().sendBroadcast(MainRiderFragment.getNearbyDriversActionIntent(presenter.getLastLocation()));
        // Runs after map is assigned, because onCurrentLocation does nothing while map is null.
        onCurrentLocation(presenter.getLastLocation(), true);

        // The external callback runs last, so it sees a configured map with the rider marker
        // already placed.
        if (onMapReadyCallback != null) {
            onMapReadyCallback.onMapReady(googleMap);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started here and stopped in onPause, so location and rotation updates arrive only while
        // the fragment is resumed.
        presenter.startLocationUpdates();
        rotationManager.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopLocationUpdates();
        rotationManager.stop();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLocationUpdate(Location location) {
        // Creates the circle lazily when the map was ready before any location was known;
        // otherwise the radius animates from its current value to the new accuracy in metres, for
        // example from 30 m to 12 m.
        if (accuracyCircle == null) {
            setupAccuracyCircle(location);
        } else {
            accuracyCircleAnimator.setFloatValues((float) accuracyCircle.getRadius(), location.getAccuracy());
        }
        if (accuracyCircleAnimator != null) {
            accuracyCircleAnimator.setFloatValues((float) accuracyCircle.getRadius(), location.getAccuracy());
            accuracyCircleAnimator.start();
        }
    }

    @Override
    public void onCurrentLocation(Location location, boolean isCenterMapNeeded) {
        // Both are needed, the position to draw and the map to draw on; calls made before
        // onMapReady do nothing.
        if (location == null || map == null) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (isCenterMapNeeded) {
            // Zoom level 14, animated over 400 ms.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14), 400, null);
        }
        // The rider marker is created once and only moved afterwards. It is flat and anchored 70%
        // down the icon, and its later rotation comes from the RotationManager listener.
        if (myLocationMarker == null) {
            myLocationMarker = map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .rotation(location.getBearing())
                    .zIndex(1)
                    .flat(true)
                    .anchor(0.5f, 0.7f)
                    .icon(MapHelper.getMarkerIconFromDrawable(getContext().getDrawable(R.drawable.marker_my_location))));
        } else {
            myLocationMarker.setPosition(latLng);
        }

        // The circle's centre follows the marker; its radius is handled separately by
        // onLocationUpdate.
        if (accuracyCircle != null) {
            accuracyCircle.setCenter(latLng);
        }
    }

    /**
     * Null until the first onCurrentLocation call made with the map ready.
     */
    public Marker getMyLocationMarker() {
        return myLocationMarker;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, grantResults);
    }

    private void setupAccuracyCircle(Location location) {
        if (location == null || map == null) {
            return;
        }
        // The radius is the fix's accuracy in metres; zIndex 1 matches the rider marker.
        CircleOptions circleOptions = new CircleOptions()
                .center(new LatLng(location.getLatitude(), location.getLongitude()))
                .radius(location.getAccuracy())
                .fillColor(getResources().getColor(R.color.green_transparent))
                .zIndex(1)
                .strokeColor(getResources().getColor(R.color.colorAccent))
                .strokeWidth(4);
        accuracyCircle = map.addCircle(circleOptions);
    }

    private void setupAccuracyCircleAnimator() {
        accuracyCircleAnimator = new ValueAnimator();
        // A placeholder value; onLocationUpdate sets the real start and end radii before each
        // start.
        accuracyCircleAnimator.setFloatValues(0);
        accuracyCircleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        accuracyCircleAnimator.addUpdateListener(animator -> {
            if (accuracyCircle != null) {
                // The cast holds because only float values are ever given to this animator.
                accuracyCircle.setRadius((float) animator.getAnimatedValue());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onLocationSettingsUnsuccessful(ResolvableApiException e) {
        // Location settings are not satisfied, but this can be fixed
        // by showing the user a dialog.
        try {
            // Show the dialog by calling startResolutionForResult(),
            // and check the result in onActivityResult().
            e.startResolutionForResult(getActivity(), 1);
        } catch (IntentSender.SendIntentException sendEx) {
            // Ignore the error.
            Log.i(TAG, "PendingIntent unable to execute request.");
        }
    }

    /**
     * Must be set before the map is ready to take effect; a callback set later is not called for a
     * map that is already ready.
     */
    public void setOnMapReadyCallback(OnMapReadyCallback onMapReadyCallback) {
        this.onMapReadyCallback = onMapReadyCallback;
    }

    /**
     * Null until onMapReady.
     */
    public GoogleMap getMap() {
        return map;
    }

    /**
     * Pads the map so camera targets centre in the uncovered area, resetting left and right map
     * padding to 0. Gives the top layout the same top and bottom padding while keeping its start
     * and end padding, then recentres on the rider.
     */
    public void setPadding(int top, int bottom) {
        if (map != null) {
            map.setPadding(0, top, 0, bottom);
        }
        mapTopLayout.setPadding(mapTopLayout.getPaddingStart(), top,
                mapTopLayout.getPaddingEnd(), bottom);
        onCurrentLocation(presenter.getLastLocation(), true);
    }

    /**
     * Reconciles the car markers with the server's list. Every current entry is first marked for
     * removal. Each server driver with a matching id is unmarked and animated, each unknown id
     * gets a new marker, and updateDriversMarkers then deletes what is still marked. Example: A
     * and B are shown and the server sends B and C, so B moves, C is added and A is removed. The
     * whole update is dropped while map is null.
     */
    public void showDrivers(List<YoloSocketNearbyDriversEventModel.YoloSocketNearbyDriversEventSuccessModel.YoloSocketNearbyDriversModel>
                                    nearbyDrivers) {
        if (map != null) {
            for (NearbyDriver driver : nearbyDriverList) {
                driver.setNeedToRemoveFromMap(true);
            }

            for (YoloSocketNearbyDriversEventModel.YoloSocketNearbyDriversEventSuccessModel.YoloSocketNearbyDriversModel driverFromServer
                    : nearbyDrivers) {
                NearbyDriver driverAlreadyInList = null;
                for (NearbyDriver driver : nearbyDriverList) {
                    if (driverFromServer.getDriverId().equals(driver.getDriverId())) {
                        driverAlreadyInList = driver;
                        driver.setNeedToRemoveFromMap(false);
                        driver.setDriverFromServerForUpdate(driverFromServer);
                    }
                }
                if (driverAlreadyInList != null) {
                    animateNearbyMarker(driverAlreadyInList);
                    // The pending update is cleared after use, so updateDriversMarkers does not
                    // animate this driver again.
                    driverAlreadyInList.setDriverFromServerForUpdate(null);
                } else {
                    addNearbyDriver(driverFromServer);
                }
            }
            updateDriversMarkers();
        }
    }

    /**
     * Location arrays hold longitude at index 0 and latitude at index 1; the initial rotation is
     * random in the range 0 to 360 degrees.
     */
    private void addNearbyDriver(YoloSocketNearbyDriversEventModel.YoloSocketNearbyDriversEventSuccessModel.YoloSocketNearbyDriversModel driver) {
        NearbyDriver nearbyDriver = new NearbyDriver();
        nearbyDriver.setDriverId(driver.getDriverId());
        nearbyDriver.setDriverMarker(map.addMarker(new MarkerOptions()
                .rotation((float) (Math.random() * 360))
                .flat(true)
                .position(new LatLng(driver.getLocation()[1], driver.getLocation()[0]))
                .icon(MapHelper.getMarkerIconFromDrawable(getContext().getDrawable(R.drawable.marker_car)))
        ));
        nearbyDriverList.add(nearbyDriver);
    }

    private void updateDriversMarkers() {
        // An explicit Iterator lets entries be removed while looping; each map marker is removed
        // before its list entry.
        Iterator<NearbyDriver> iterator = nearbyDriverList.iterator();
        while (iterator.hasNext()) {
            NearbyDriver driver = iterator.next();
            if (driver.getDriverFromServerForUpdate() != null) {
                animateNearbyMarker(driver);
            }
            if (driver.isNeedToRemoveFromMap()) {
                driver.getDriverMarker().remove();
                iterator.remove();
            }
        }
    }

    private void animateNearbyMarker(NearbyDriver nearbyDriver) {
        double[] newLocation = nearbyDriver.getDriverFromServerForUpdate().getLocation();
        // Animates to a randomly shifted point near the reported position instead of the exact
        // one.
        MarkerAnimation.animateMarker(getRandomNearestLocation(newLocation[1], newLocation[0]),
                nearbyDriver.getDriverMarker());
    }

    // Shifts the position by the same small random offset on both axes
    private LatLng getRandomNearestLocation(double x0, double y0) {
        // nextInt(8) gives 0 to 7, so the offset is 0.0003 to 0.0010 degrees; a draw of 5 gives
        // 0.0008, added to the latitude x0 and the longitude y0.
        int x = 3;
        double offset = 0.0001 * (new Random().nextInt(8) + x);
        return new LatLng(x0 + offset, y0 + offset);
    }

    /**
     * Tracks one driver. Nearby-driver markers are cleared on every call, the first call places
     * the car without animation, and later calls animate it over the reported frequency. The map
     * must be ready.
     */
    public void setDriverLocation(YoloDriverLocationEventModel.YoloDriverLocationModel driverLocationModel) {
        Log.d("DRIVER_LOCATION", "update:" + System.currentTimeMillis());
        clearNearbyDriverMarkers();
        double[] location = driverLocationModel.getData().getLocation();
        if (driverMarker == null) {
            driverMarker = map.addMarker(new MarkerOptions()
                            .rotation(driverLocationModel.getData().getBearing())
                            .flat(true)
                            .position(new LatLng(location[1], location[0]))
                            .icon(MapHelper.getMarkerIconFromDrawable(getContext().getDrawable(R.drawable.marker_car)))
            );
            isMarkerAnimating = false;
        } else {
            animateMarker(new LatLng(location[1], location[0]),
                    driverLocationModel.getData().getBearing(),
                    driverLocationModel.getData().getFrequency());

        }
    }

    /**
     * Moves driverMarker from its current position to toPosition by linear interpolation over
     * driverLocationUpdateInterval seconds, with a new frame posted every 16 ms. For example, an
     * interval of 2 gives 2000 ms, and after 500 ms the fraction is 0.25, so the marker is a
     * quarter of the way there.
     */
    public void animateMarker(final LatLng toPosition, float newRotation,
                              final int driverLocationUpdateInterval) {
        if (!isMarkerAnimating) {
            isMarkerAnimating = true;
            Log.d("ROTATION", "old:" + driverMarker.getRotation() + " new:" + newRotation);
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            Projection proj = map.getProjection();
            Point startPoint = proj.toScreenLocation(driverMarker.getPosition());
            // The start position is read back through the map projection from the marker's screen
            // point.
            final LatLng startLatLng = proj.fromScreenLocation(startPoint);
            final long duration = driverLocationUpdateInterval * 1000;

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Stops the loop if clearDriverMarker has removed the marker meanwhile;
                    // setDriverLocation resets the flag when it creates a new marker.
                    if (driverMarker != null) {
                        long elapsed = SystemClock.uptimeMillis() - start;
                        float fraction = interpolator.getInterpolation((float) elapsed
                                / duration);
                        double lng = fraction * toPosition.longitude + (1 - fraction)
                                * startLatLng.longitude;
                        double lat = fraction * toPosition.latitude + (1 - fraction)
                                * startLatLng.latitude;
                        driverMarker.setPosition(new LatLng(lat, lng));
                        if (driverMarker.getRotation() >= 0) {
                            float rot = fraction * newRotation + (1 - fraction) * driverMarker.getRotation();
                            driverMarker.setRotation(-rot > 180 ? rot / 2 : rot);
                        }
                        // Reposts until the fraction reaches 1, then releases the guard so the
                        // next location can animate.
                        if (fraction < 1) {
                            handler.postDelayed(this, 16);
                        } else {
                            isMarkerAnimating = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Removes the nearby and tracked driver markers; the rider marker and the route polyline stay.
     */
    public void clearMarkers() {
        clearNearbyDriverMarkers();
        clearDriverMarker();
    }

    private void clearNearbyDriverMarkers() {
        for (NearbyDriver driver : nearbyDriverList) {
            driver.getDriverMarker().remove();
        }
        nearbyDriverList.clear();
    }

    private void clearDriverMarker() {
        if (driverMarker != null) {
            driverMarker.remove();
            driverMarker = null;
        }
    }

    public void zoomDriverPickupPath() {
        // Fits the camera to the driver and rider markers with zero padding; both markers must
        // exist.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(driverMarker.getPosition());
        builder.include(getMyLocationMarker().getPosition());
        LatLngBounds bounds = builder.build();
        int padding = 0;
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        map.animateCamera(cu);
    }

    public void zoomDriver() {
        // Zoom 17, closer than the rider view's 14.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(driverMarker.getPosition(), 17));
    }

    public void drawDirectionPolyline(GoogleDirection direction) {
        // Only one route is kept, so the previous polyline is removed first.
        clearDirectionPolyline();
        Polyline polyline = MapHelper.drawDirection(map,
                getResources().getColor(R.color.colorAccent),
                direction.getDecodedPoints(),
                null,
                MapHelper.getMarkerIconFromDrawable(getContext().getDrawable(R.drawable.marker_direction_end)));
        this.directionPolyline = polyline;
    }

    public void clearDirectionPolyline() {
        if (directionPolyline != null) {
            directionPolyline.remove();
            directionPolyline = null;
        }
    }
}
