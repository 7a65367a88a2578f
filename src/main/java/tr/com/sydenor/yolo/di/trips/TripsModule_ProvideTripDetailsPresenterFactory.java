/*
 * Produces TripDetailsPresenter straight from TripsModule. The module method takes no arguments,
 * so the factory holds only the module, and every get() constructs a fresh presenter through it.
 */
package tr.com.sydenor.yolo.di.trips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tr.com.sydenor.yolo.presentation.trips.presenters.TripDetailsPresenter;

public final class TripsModule_ProvideTripDetailsPresenterFactory implements Factory<TripDetailsPresenter> {
  private final TripsModule module;

  public TripsModule_ProvideTripDetailsPresenterFactory(TripsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TripDetailsPresenter get() {
    // If the module method returned null, this check would throw NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideTripDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripDetailsPresenter> create(TripsModule module) {
    return new TripsModule_ProvideTripDetailsPresenterFactory(module);
  }

  /** Proxies {@link TripsModule#provideTripDetailsPresenter()}. */
  public static TripDetailsPresenter proxyProvideTripDetailsPresenter(TripsModule instance) {
    // There is no null check on this route.
    return instance.provideTripDetailsPresenter();
  }
}
