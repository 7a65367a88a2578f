/*
 * Produces TripItemPresenter. Each get() fetches a GoogleApiInterface from its provider and passes
 * it to TripsModule.provideTripItemPresenter, and no instance is kept between calls. create builds
 * the factory for the owning component, and the proxy accepts a ready GoogleApiInterface instead
 * of a provider.
 */
package tr.com.sydenor.yolo.di.trips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;
import tr.com.sydenor.yolo.presentation.trips.presenters.TripItemPresenter;

public final class TripsModule_ProvideTripItemPresenterFactory implements Factory<TripItemPresenter> {
  private final TripsModule module;
  private final Provider<GoogleApiInterface> googleApiInterfaceProvider;

  public TripsModule_ProvideTripItemPresenterFactory(TripsModule module,
      Provider<GoogleApiInterface> googleApiInterfaceProvider) {
    assert module != null;
    this.module = module;
    assert googleApiInterfaceProvider != null;
    this.googleApiInterfaceProvider = googleApiInterfaceProvider;
  }

  @Override
  public TripItemPresenter get() {
    // The API interface is requested anew on every call, and a null presenter becomes a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideTripItemPresenter(googleApiInterfaceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripItemPresenter> create(TripsModule module,
      Provider<GoogleApiInterface> googleApiInterfaceProvider) {
    return new TripsModule_ProvideTripItemPresenterFactory(module, googleApiInterfaceProvider);
  }

  /** Proxies {@link TripsModule#provideTripItemPresenter(GoogleApiInterface)}. */
  public static TripItemPresenter proxyProvideTripItemPresenter(TripsModule instance, GoogleApiInterface googleApiInterface) {
    return instance.provideTripItemPresenter(googleApiInterface);
  }
}
