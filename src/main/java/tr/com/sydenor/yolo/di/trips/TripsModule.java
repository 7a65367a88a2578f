/*
 * Wires the trips feature. A RestApiInterface feeds TripsRepository, which feeds TripsInteractor,
 * which backs the trips, future-list and past-list presenters. The item presenter needs only a
 * GoogleApiInterface, and the details presenter needs nothing. The presenters are
 * TripsScope-bound, while the repository and interactor are not.
 */
package tr.com.sydenor.yolo.di.trips;

import dagger.Provides;

import tr.com.sydenor.yolo.model.interactors.TripsInteractor;
import tr.com.sydenor.yolo.model.repositories.TripsRepository;
import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.presentation.trips.presenters.FutureTripListPresenter;
import tr.com.sydenor.yolo.presentation.trips.presenters.PastTripListPresenter;
import tr.com.sydenor.yolo.presentation.trips.presenters.TripDetailsPresenter;
import tr.com.sydenor.yolo.presentation.trips.presenters.TripItemPresenter;
import tr.com.sydenor.yolo.presentation.trips.presenters.TripsPresenter;

@dagger.Module
public class TripsModule {
    @Provides
    @TripsScope
    TripsPresenter provideTripsPresenter(TripsInteractor tripsInteractor) {
        return new TripsPresenter(tripsInteractor);
    }

    @Provides
    @TripsScope
    TripItemPresenter provideTripItemPresenter(GoogleApiInterface googleApiInterface) {
        return new TripItemPresenter(googleApiInterface);
    }

    /**
     * Takes no dependencies, so its factory needs only the module itself.
     */
    @Provides
    @TripsScope
    TripDetailsPresenter provideTripDetailsPresenter() {
        return new TripDetailsPresenter();
    }

    /**
     * Unscoped, so each scoped presenter that needs an interactor receives its own
     * TripsInteractor, with its own repository, rather than a shared one.
     */
    @Provides
    TripsInteractor provideTripsInteractor(TripsRepository tripsRepository) {
        return new TripsInteractor(tripsRepository);
    }

    @Provides
    TripsRepository provideTripsRepository(RestApiInterface restApiInterface) {
        return new TripsRepository(restApiInterface);
    }

    @Provides
    @TripsScope
    FutureTripListPresenter provideFutureTripListPresenter(TripsInteractor tripsInteractor) {
        return new FutureTripListPresenter(tripsInteractor);
    }

    @Provides
    @TripsScope
    PastTripListPresenter providePastTripListPresenter(TripsInteractor tripsInteractor) {
        return new PastTripListPresenter(tripsInteractor);
    }
}
