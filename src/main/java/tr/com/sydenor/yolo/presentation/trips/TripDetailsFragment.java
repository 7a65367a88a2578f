/*
 * Shows one finished trip: a header with date, vehicle, price, status, addresses, driver name,
 * rating, map and driver photo, and below it two tabs, help and receipt. The trip arrives as a
 * serialized argument from newInstance, and onViewCreated both fills the header from it and hands
 * it on to the receipt tab. The presenter is created and wired in, but in this fragment the trip
 * data comes only from the arguments. showLoading and hideLoading drive the toolbar progress bar,
 * and hideLoading also reveals the scrolling content.
 */
package tr.com.sydenor.yolo.presentation.trips;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.trips.TripsComponent;
import tr.com.sydenor.yolo.di.trips.TripsModule;
import tr.com.sydenor.yolo.model.source.remote.data.trip.TripData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.base.ViewPagerFragmentAdapter;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.presentation.trips.presenters.TripDetailsPresenter;
import tr.com.sydenor.yolo.presentation.trips.views.TripDetailsView;
import tr.com.sydenor.yolo.utils.CircleTransformation;
import tr.com.sydenor.yolo.utils.DateUtils;
import tr.com.sydenor.yolo.utils.Utils;

public class TripDetailsFragment extends BaseMvpFragment<TripDetailsView, TripDetailsPresenter>
        implements TripDetailsView {

    /**
     * The key newInstance writes and onViewCreated reads back; both sides must use the same
     * string.
     */
    private static final String BUNDLE_TRIP = "trip";

    @BindView(R.id.progressBar) ToolbarProgressBar progressBar;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.nestedScrollView) NestedScrollView nestedScrollView;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;

    @BindView(R.id.tripItemLayout) View tripItemLayout;
    @BindView(R.id.iv_map) ImageView ivMap;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_vehicle) TextView tvVehicle;
    @BindView(R.id.tv_payment) TextView tvPrice;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.tv_start_address) TextView tvStartAddress;
    @BindView(R.id.tv_end_address) TextView tvEndAddress;
    @BindView(R.id.tv_driver_name) TextView tvDriverName;
    @BindView(R.id.rb_driver) RatingBar rbDriver;
    @BindView(R.id.iv_driver) ImageView ivDriver;

    private TripsComponent tripsComponent;
    private ViewPagerFragmentAdapter pagerAdapter;

    @Override protected int getLayoutId() {
        return R.layout.fragment_trip_details;
    }

    /**
     * Stores the trip as Serializable in the arguments, so TripData has to be Serializable.
     * Arguments outlive fragment recreation, so the trip is still there after a restore.
     */
    public static TripDetailsFragment newInstance(TripData trip) {
        TripDetailsFragment tripDetailsFragment = new TripDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TRIP, trip);
        tripDetailsFragment.setArguments(bundle);
        return tripDetailsFragment;
    }

    @Override protected void injectDependencies() {
        tripsComponent = App.getComponent().plus(new TripsModule());
        tripsComponent.inject(this);
    }

    @NonNull @Override public TripDetailsPresenter createPresenter() {
        return tripsComponent.tripDetailsPresenter();
    }

    /**
     * Header, tabs and pager are all filled here, after the base class has bound the views.
     */
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.trip_details);

        tabLayout.setupWithViewPager(viewPager);

        // With no arguments, for example when the fragment was created directly, the header stays
        // empty and the pager has no adapter.
        if (getArguments() != null) {
            // The trip is read without a null check, so a bundle without this key leads to a
            // NullPointerException inside showTrip.
            TripData trip = (TripData) getArguments().getSerializable(BUNDLE_TRIP);

            showTrip(trip);

            // The titles and fragments are matched by position: help is tab 0 and receipt is tab
            // 1. The receipt tab gets its own copy of the trip through its arguments.
            pagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(),
                    new String[] { getString(R.string.help), getString(R.string.receipt) },
                    new TripDetailsHelpFragment(), TripDetailsReceiptFragment.newInstance(trip));

            viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override public void showLoading() {
        progressBar.start();
    }

    @Override public void hideLoading() {
        progressBar.stop();
        // The scroll view is only made visible here, so if hideLoading is never called, the
        // content may stay hidden, depending on the layout's initial visibility.
        nestedScrollView.setVisibility(View.VISIBLE);
    }

    @Override public void showTrip(TripData trip) {
        tvDate.setText(DateUtils.formatDate(trip.getTripDate()));
        // Make and model are joined by one space; either one being null shows up as the text
        // "null".
        tvVehicle.setText(trip.getCar().getMake() + " " + trip.getCar().getModel());
        // Formats with at most two decimals and no trailing zeros, prefixed with the Turkish lira
        // sign: 12.5 gives "₺12.5", 7.0 gives "₺7", 12.567 gives "₺12.57".
        tvPrice.setText(String.format("\u20BA%s", new DecimalFormat("##.##").format(trip.getGrandTotal())));
        tvStatus.setText(trip.getStatus());
        tvStartAddress.setText(trip.getStartLocation().getPlace());
        tvEndAddress.setText(trip.getEndLocation().getPlace());
        tvDriverName.setText(Utils.getDriverFullName(trip.getDriver()));
        // The rating is set as it comes, with no scaling or clamping to the bar's star count.
        rbDriver.setRating(trip.getRating());

        // The map image is cropped to fill the view; fit() waits until the ImageView has a
        // measured size.
        Picasso.with(getActivity()).load(trip.getMapUrl()).centerCrop().fit().into(ivMap);
        // With a driver picture, the URL is loaded and the placeholder shows while it loads.
        // Without one, the placeholder drawable itself is loaded, so it also gets the circle
        // transform. The two branches call CircleTransformation with different constructors.
        if (trip.getDriver().getPicture() != null) {
            Picasso.with(getContext()).load(trip.getDriver().getPicture())
                    .placeholder(R.drawable.profile_placeholder)
                    .transform(new CircleTransformation(false))
                    .into(ivDriver);
        } else {
            Picasso.with(getActivity()).load(R.drawable.profile_placeholder)
                    .placeholder(R.drawable.profile_placeholder)
                    .transform(new CircleTransformation())
                    .into(ivDriver);
        }
    }
}
