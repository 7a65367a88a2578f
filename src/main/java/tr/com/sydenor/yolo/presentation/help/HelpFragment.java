/*
 * Help screen that shows the rider's trip on a non-interactive map and opens the chat when the
 * trip row is tapped. onViewCreated asks the presenter to load data; showTrip creates the MapView,
 * fills the row through setupTrip and requests the map, and onMapReady stores it and runs
 * setupTrip again so the route is requested. showDirection, the view callback for the route, draws
 * it, fits the camera and adds start and end markers. The MapView's lifecycle is forwarded by
 * hand, gated on trip having been set.
 */
package tr.com.sydenor.yolo.presentation.help;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.help.HelpComponent;
import tr.com.sydenor.yolo.di.help.HelpModule;
import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.model.source.remote.data.GoogleDirection;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.presentation.help.presenters.HelpPresenter;
import tr.com.sydenor.yolo.presentation.help.views.HelpView;
import tr.com.sydenor.yolo.utils.CircleTransformation;
import tr.com.sydenor.yolo.utils.MainRouter;
import tr.com.sydenor.yolo.utils.Utils;
import tr.com.sydenor.yolo.utils.map.MapHelper;

public class HelpFragment extends BaseMvpFragment<HelpView, HelpPresenter> implements HelpView, OnMapReadyCallback {

    private HelpComponent helpComponent;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.progressBar)
    ToolbarProgressBar progressBar;
    @BindView(R.id.statusTextView)
    TextView statusTextView;
    @BindView(R.id.dateTextView)
    TextView dateTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;
    @BindView(R.id.iv_driver)
    ImageView driverImageView;
    @BindView(R.id.tv_vehicle)
    TextView vehicleTextView;

    @Inject
    MainRouter router;

    /**
     * Null until onMapReady; setupTrip requests the route only once it is set, and showDirection
     * relies on that.
     */
    private GoogleMap map;
    /**
     * Set only by setupTrip, which runs after mapView.onCreate, so a non-null trip means the
     * MapView exists and may receive lifecycle calls.
     */
    private Trip trip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    protected void injectDependencies() {
        this.helpComponent = App.getComponent().plus(new HelpModule());
        this.helpComponent.inject(this);
    }

    @NonNull
    @Override
    public HelpPresenter createPresenter() {
        return helpComponent.helpPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.help);

        presenter.loadData();
    }

    @Override
    public void showTrip(Trip trip) {
        // Initializes the Maps SDK before any use of its factories, such as CameraUpdateFactory in
        // showDirection.
        MapsInitializer.initialize(getContext().getApplicationContext());
        mapView.setClickable(false);
        // Passing null means no saved map state is restored.
        mapView.onCreate(null);
        // If the fragment is already resumed its onResume has passed, so the resume is forwarded
        // here; otherwise onResume does it, since trip is set by then.
        if (isResumed()) {
            mapView.onResume();
        }
        mapView.getMapAsync(this);

        // The route is requested only while map is set. The first pass fills the text fields, and
        // onMapReady runs setupTrip again to fetch the direction. The row shows once there is a
        // trip.
        setupTrip(trip);
        getView().findViewById(R.id.tripItemLayout).setVisibility(View.VISIBLE);
    }

    /**
     * The map view is created with the trip, in showTrip, so it follows this fragment's lifecycle
     * only once there is one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (trip != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (trip != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (trip != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);

        map.setMapStyle(MapHelper.getMapStyleOptions(getContext()));

        // Second pass with the stored trip; map is now non-null, so this one asks the presenter
        // for the direction.
        setupTrip(trip);
    }

    /**
     * Stores the trip, requests its route once the map exists, and fills date, vehicle, price and
     * status; trip is dereferenced, so it must not be null. The driver image always shows the
     * circle-cropped placeholder.
     */
    public void setupTrip(Trip trip) {

        this.trip = trip;

        if (map != null) {
            presenter.getTripDirection(trip);
        }

        dateTextView.setText(trip.getDate());
        vehicleTextView.setText(trip.getVehicle());
        priceTextView.setText(trip.getPrice());
        statusTextView.setText(trip.getStatus());

        Picasso.with(getContext())
                .load(R.drawable.profile_placeholder)
                .placeholder(R.drawable.profile_placeholder)
                .transform(new CircleTransformation())
                .into(driverImageView);

    }

    @OnClick(R.id.tripItemLayout)
    public void tripItemLayoutOnClick() {
        // Taps before a trip is loaded are ignored.
        if (trip != null) {
            router.showCrispFragment();
        }
    }

    @Override
    public void showDirection(GoogleDirection direction) {
        // The route line is drawn only when there are decoded points, but the camera, markers and
        // visibility are applied either way; the bounds padding is 50 pixels on each side.
        if (!Utils.empty(direction.getDecodedPoints())) {
            MapHelper.drawDirection(map, getResources().getColor(R.color.colorAccent), direction.getDecodedPoints());
        }

        map.moveCamera(CameraUpdateFactory.newLatLngBounds(direction.getBounds(), 50));

        map.addMarker(new MarkerOptions()
                .position(direction.getStartLocation())
                .icon(MapHelper.getMarkerIconFromDrawable(getContext().getDrawable(R.drawable.marker_direction_start))));

        map.addMarker(new MarkerOptions()
                .position(direction.getEndLocation())
                .icon(MapHelper.getMarkerIconFromDrawable(getContext().getDrawable(R.drawable.marker_direction_end))));

        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // The map is revealed only after the route and markers are in place.
        mapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        progressBar.start();
    }

    @Override
    public void hideLoading() {
        progressBar.stop();
    }

}
