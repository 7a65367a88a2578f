/*
 * Container screen for the user's trips, with a past tab and an upcoming tab in a ViewPager. Both
 * child list fragments and the pager adapter are built in onCreate, before any view exists, and
 * onViewCreated attaches them to the pager and tab strip. An optional boolean argument opens the
 * screen on the upcoming tab.
 */
package tr.com.sydenor.yolo.presentation.trips;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.trips.TripsComponent;
import tr.com.sydenor.yolo.di.trips.TripsModule;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.base.ViewPagerFragmentAdapter;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.presentation.trips.presenters.TripsPresenter;
import tr.com.sydenor.yolo.presentation.trips.views.TripsView;

public class TripsFragment extends BaseMvpFragment<TripsView, TripsPresenter>
    implements TripsView {

  private static final String BUNDLE_SHOW_FUTURE_TRIPS = "show_future_trips";

  @BindView(R.id.progressBar)
  ToolbarProgressBar progressBar;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  private TripsComponent tripsComponent;
  private ViewPagerFragmentAdapter pagerAdapter;

  /**
   * Created once per instance of this fragment in onCreate, so a view that is destroyed and
   * rebuilt reuses the same child fragments and adapter.
   */
  private PastTripListFragment pastTripsFragment;
  private FutureTripListFragment upcomingTripsFragment;

  /**
   * Copied from the arguments in onViewCreated; it stays false when the no-argument newInstance
   * was used.
   */
  private boolean showFutureTrips;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_trips;
  }

  public static TripsFragment newInstance() {
    return new TripsFragment();
  }

  /**
   * The flag travels in the arguments, so it survives fragment recreation.
   */
  public static TripsFragment newInstance(boolean showFutureTrips) {
    TripsFragment fragment = new TripsFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean(BUNDLE_SHOW_FUTURE_TRIPS, showFutureTrips);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void injectDependencies() {
    tripsComponent = App.getComponent().plus(new TripsModule());
    tripsComponent.inject(this);
  }

  @NonNull
  @Override
  public TripsPresenter createPresenter() {
    return tripsComponent.tripsPresenter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pastTripsFragment = PastTripListFragment.newInstance();
    upcomingTripsFragment = FutureTripListFragment.newInstance();
    // The order of the titles must match the order of the fragments: past is page 0 and upcoming
    // is page 1.
    pagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(),
        new String[]{getString(R.string.past), getString(R.string.upcoming)},
        pastTripsFragment, upcomingTripsFragment);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setToolbar(toolbar, true);
    toolbar.setTitle(R.string.your_trips);

    viewPager.setAdapter(pagerAdapter);
    // Binds the tabs to the pager after the adapter is set, so the tab titles come from the
    // adapter's titles.
    tabLayout.setupWithViewPager(viewPager);

    // The containsKey check is needed because the no-argument newInstance leaves the arguments
    // null.
    if (getArguments() != null && getArguments().containsKey(BUNDLE_SHOW_FUTURE_TRIPS)) {
      showFutureTrips = getArguments().getBoolean(BUNDLE_SHOW_FUTURE_TRIPS);
      if (showFutureTrips) {
        // Index 1 is the upcoming trips page, set by the adapter order in onCreate. A false flag
        // leaves the pager on the past trips page.
        viewPager.setCurrentItem(1);
      }
    }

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
