/*
 * Produces FutureTripListPresenter. Each get() asks its TripsInteractor provider for a value and
 * passes it to TripsModule.provideFutureTripListPresenter. No TripsScope caching happens in this
 * class, so every call builds a new presenter. create is the construction entry point for the
 * component, and the proxy invokes the module method with an interactor already in hand.
 */
package tr.com.sydenor.yolo.di.trips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.TripsInteractor;
import tr.com.sydenor.yolo.presentation.trips.presenters.FutureTripListPresenter;

public final class TripsModule_ProvideFutureTripListPresenterFactory implements Factory<FutureTripListPresenter> {
  private final TripsModule module;
  private final Provider<TripsInteractor> tripsInteractorProvider;

  public TripsModule_ProvideFutureTripListPresenterFactory(TripsModule module,
      Provider<TripsInteractor> tripsInteractorProvider) {
    assert module != null;
    this.module = module;
    assert tripsInteractorProvider != null;
    this.tripsInteractorProvider = tripsInteractorProvider;
  }

  @Override
  public FutureTripListPresenter get() {
    // A null presenter from the module raises NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(
        module.provideFutureTripListPresenter(tripsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FutureTripListPresenter> create(TripsModule module,
      Provider<TripsInteractor> tripsInteractorProvider) {
    return new TripsModule_ProvideFutureTripListPresenterFactory(module, tripsInteractorProvider);
  }

  /** Proxies {@link TripsModule#provideFutureTripListPresenter(TripsInteractor)}. */
  public static FutureTripListPresenter proxyProvideFutureTripListPresenter(TripsModule instance, TripsInteractor tripsInteractor) {
    return instance.provideFutureTripListPresenter(tripsInteractor);
  }
}
