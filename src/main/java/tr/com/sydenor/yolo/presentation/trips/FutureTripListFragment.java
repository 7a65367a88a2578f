/*
 * Shows upcoming trips in a vertical list and lets the user cancel a trip or change its start
 * time. The fragment itself is the adapter's click, cancel and edit-time listener, and each action
 * goes to the presenter by trip id. The presenter answers through showFutureTrips with the list,
 * or through futureTripCanceled, which triggers a full reload. Changing the time opens a bottom
 * sheet preset to the trip's current begin time and sends the picked time back to the presenter.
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
import tr.com.sydenor.yolo.model.source.remote.data.trip.FutureTripData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.booking.FutureTripBottomSheetFragment;
import tr.com.sydenor.yolo.presentation.trips.adapters.FutureTripsAdapter;
import tr.com.sydenor.yolo.presentation.trips.listeners.OnCancelFutureTripClickListener;
import tr.com.sydenor.yolo.presentation.trips.listeners.OnEditFutureTripTImeClickListener;
import tr.com.sydenor.yolo.presentation.trips.listeners.OnFutureTripItemClickListener;
import tr.com.sydenor.yolo.presentation.trips.presenters.FutureTripListPresenter;
import tr.com.sydenor.yolo.presentation.trips.views.FutureTripListView;
import tr.com.sydenor.yolo.utils.DateUtils;

public class FutureTripListFragment extends
    BaseMvpFragment<FutureTripListView, FutureTripListPresenter> implements FutureTripListView,
    OnFutureTripItemClickListener, OnCancelFutureTripClickListener, OnEditFutureTripTImeClickListener {

  /**
   * Set in injectDependencies and read by createPresenter, so injection has to run before the
   * presenter is created, or createPresenter fails with a null component.
   */
  private TripsComponent tripsComponent;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private FutureTripsAdapter futureTripsAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_trip_list;
  }

  @Override
  protected void injectDependencies() {
    // Builds a new trips subcomponent from the app component on each injection. The sibling trip
    // fragments do the same, so each gets its own instance.
    tripsComponent = App.getComponent().plus(new TripsModule());
    tripsComponent.inject(this);
  }

  @Override
  public FutureTripListPresenter createPresenter() {
    return tripsComponent.futureTripListPresenter();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The adapter has to exist before the request goes out, because showFutureTrips writes
    // straight into futureTripsAdapter.
    initList();

    presenter.getFutureTrips();
  }

  private void initList() {
    // The same fragment is passed as the item click, cancel and edit-time listener, so all three
    // row actions come back to the methods below.
    futureTripsAdapter = new FutureTripsAdapter(getActivity(), this, this, this);
    recyclerView.setAdapter(futureTripsAdapter);
    recyclerView.setHasFixedSize(true);
    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
    // Auto-measure is turned off on the layout manager, matching the fixed-size setting on the
    // RecyclerView above.
    llm.setAutoMeasureEnabled(false);
    recyclerView.setLayoutManager(llm);
  }

  public static FutureTripListFragment newInstance() {
    return new FutureTripListFragment();
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showFutureTrips(List<FutureTripData> futureTrips) {
    // Replaces the adapter's content with the presenter's list, so the list shown is always the
    // latest result of getFutureTrips.
    futureTripsAdapter.setTrips(futureTrips);
  }

  @Override
  public void futureTripCanceled() {
    // Refetches the whole list instead of removing the single row, so the screen shows what the
    // presenter returns after the cancel.
    presenter.getFutureTrips();
  }

  @Override
  public void futureTripClick(FutureTripData trip) {

  }

  @Override
  public void cancelFutureTripClick(FutureTripData trip) {
    // Only the trip id is sent; the presenter answers through futureTripCanceled.
    presenter.cancelFutureTrip(trip.getId());
  }

  @Override
  public void editFutureTripTimeClick(FutureTripData trip) {
    // The trip's begin time arrives as a string and is parsed into a Date, so the bottom sheet
    // opens preset to the current start time.
    FutureTripBottomSheetFragment futureTripBottomSheetFragment = FutureTripBottomSheetFragment
        .newInstance(DateUtils.formatStringToDate(trip.getRideBegin().getTime()));
    // The lambda captures this trip, so the time picked in the sheet is sent with this trip's id
    // after it is formatted by DateUtils for the presenter.
    futureTripBottomSheetFragment.setOnSetButtonClickListener(time ->
        presenter.editFutureTripTime(trip.getId(), DateUtils.formatDateFutureTripTime(time)));
    futureTripBottomSheetFragment.show(getFragmentManager(),
        futureTripBottomSheetFragment.getTag());
  }
}
