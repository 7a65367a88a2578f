/*
 * Produces PastTripListPresenter. Each get() pulls a TripsInteractor from its provider and hands
 * it to TripsModule.providePastTripListPresenter, with no reuse between calls inside this class.
 * The static create method is how the component obtains the factory, and the proxy reaches the
 * same module method directly.
 */
package tr.com.sydenor.yolo.di.trips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.TripsInteractor;
import tr.com.sydenor.yolo.presentation.trips.presenters.PastTripListPresenter;

public final class TripsModule_ProvidePastTripListPresenterFactory implements Factory<PastTripListPresenter> {
  private final TripsModule module;
  private final Provider<TripsInteractor> tripsInteractorProvider;

  public TripsModule_ProvidePastTripListPresenterFactory(TripsModule module,
      Provider<TripsInteractor> tripsInteractorProvider) {
    // The asserts guard against null wiring only when assertions are enabled. Without them, a null
    // module or provider surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert tripsInteractorProvider != null;
    this.tripsInteractorProvider = tripsInteractorProvider;
  }

  @Override
  public PastTripListPresenter get() {
    return Preconditions.checkNotNull(
        module.providePastTripListPresenter(tripsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PastTripListPresenter> create(TripsModule module,
      Provider<TripsInteractor> tripsInteractorProvider) {
    return new TripsModule_ProvidePastTripListPresenterFactory(module, tripsInteractorProvider);
  }

  /** Proxies {@link TripsModule#providePastTripListPresenter(TripsInteractor)}. */
  public static PastTripListPresenter proxyProvidePastTripListPresenter(TripsModule instance, TripsInteractor tripsInteractor) {
    return instance.providePastTripListPresenter(tripsInteractor);
  }
}
