/*
 * Shows completed trips in a vertical list and opens the details screen when a row is tapped. The
 * list is requested from the presenter as soon as the view exists, and showPastTrips hands the
 * result to the adapter. Tapping a row passes the whole trip to the main router, so the details
 * screen gets its data directly, without another fetch.
 */
package tr.com.sydenor.yolo.presentation.trips;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.trips.TripsComponent;
import tr.com.sydenor.yolo.di.trips.TripsModule;
import tr.com.sydenor.yolo.model.source.remote.data.trip.TripData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.trips.adapters.PastTripsAdapter;
import tr.com.sydenor.yolo.presentation.trips.listeners.OnPastTripItemClickListener;
import tr.com.sydenor.yolo.presentation.trips.presenters.PastTripListPresenter;
import tr.com.sydenor.yolo.presentation.trips.views.PastTripListView;

public class PastTripListFragment extends
    BaseMvpFragment<PastTripListView, PastTripListPresenter> implements PastTripListView, OnPastTripItemClickListener {

  private TripsComponent tripsComponent;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private PastTripsAdapter pastTripsAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_trip_list;
  }

  @Override
  protected void injectDependencies() {
    // Creates a trips subcomponent of its own, and createPresenter reads it, so injection has to
    // run first.
    tripsComponent = App.getComponent().plus(new TripsModule());
    tripsComponent.inject(this);
  }

  @Override
  public PastTripListPresenter createPresenter() {
    return tripsComponent.pastTripListPresenter();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // initList must come before getPastTrips, because showPastTrips writes to pastTripsAdapter.
    initList();

    presenter.getPastTrips();
  }

  private void initList() {
    // The fragment is the adapter's click listener, so row taps reach pastTripClick.
    pastTripsAdapter = new PastTripsAdapter(getActivity(), this);
    recyclerView.setAdapter(pastTripsAdapter);
    recyclerView.setHasFixedSize(true);
    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
    llm.setAutoMeasureEnabled(false);
    recyclerView.setLayoutManager(llm);
  }

  public static PastTripListFragment newInstance() {
    return new PastTripListFragment();
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showPastTrips(List<TripData> trips) {
    // Each call replaces the adapter's rows with the given list.
    pastTripsAdapter.setTrips(trips);
  }

  @Override
  public void pastTripClick(TripData trip) {

    // Navigation goes through the app component's main router, not the fragment manager. The
    // tapped TripData object is passed along as it is.
    App.getComponent().mainRouter().showTripDetailsFragment(trip);
  }
}
