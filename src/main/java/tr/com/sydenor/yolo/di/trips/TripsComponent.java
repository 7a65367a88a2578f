/*
 * Declares the trips subgraph. TripsModule supplies its bindings, and because this is a
 * subcomponent, dependencies the module does not provide, such as the REST and Google API
 * interfaces, come from its parent component.
 */
package tr.com.sydenor.yolo.di.trips;

import dagger.Subcomponent;

import tr.com.sydenor.yolo.presentation.trips.FutureTripListFragment;
import tr.com.sydenor.yolo.presentation.trips.PastTripListFragment;
import tr.com.sydenor.yolo.presentation.trips.TripDetailsFragment;
import tr.com.sydenor.yolo.presentation.trips.TripsFragment;
import tr.com.sydenor.yolo.presentation.trips.presenters.FutureTripListPresenter;
import tr.com.sydenor.yolo.presentation.trips.presenters.PastTripListPresenter;
import tr.com.sydenor.yolo.presentation.trips.presenters.TripDetailsPresenter;
import tr.com.sydenor.yolo.presentation.trips.presenters.TripItemPresenter;
import tr.com.sydenor.yolo.presentation.trips.presenters.TripsPresenter;

@Subcomponent(
  modules = {TripsModule.class}
)
@TripsScope
public interface TripsComponent {
  // A presenter bound under TripsScope comes back as the same instance from repeated calls on one
  // component. A fragment injected from this component that asks for one receives that same
  // instance.
  TripsPresenter tripsPresenter();

  FutureTripListPresenter futureTripListPresenter();

  PastTripListPresenter pastTripListPresenter();

  TripItemPresenter tripItemPresenter();

  TripDetailsPresenter tripDetailsPresenter();

  void inject(TripsFragment tripsFragment);

  void inject(FutureTripListFragment futuretripListFragment);

  void inject(PastTripListFragment pastTripListFragment);

  void inject(TripDetailsFragment tripDetailsFragment);
}
