/*
 * Supplies SpecifyPlaceInteractor instances from five dependencies: a GoogleApiInterface, a
 * PlaceRepository, an android.location.Geocoder, a PreferencesRepository and a
 * YoloProxyApiInterface. Each comes from its own provider and is handed to
 * MainRiderModule.provideSpecifyPlaceInteractor. The module and providers are fixed at
 * construction, directly or through create, and every later get call shares them. get turns a null
 * result into an exception. The static proxy calls the module method with caller-supplied values
 * and returns whatever it gives.
 */
package tr.com.sydenor.yolo.di.map;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.SpecifyPlaceInteractor;
import tr.com.sydenor.yolo.model.repositories.PlaceRepository;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.YoloProxyApiInterface;

public final class MainRiderModule_ProvideSpecifyPlaceInteractorFactory
    implements Factory<SpecifyPlaceInteractor> {
  private final MainRiderModule module;

  private final Provider<GoogleApiInterface> googleApiInterfaceProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<YoloProxyApiInterface> yoloProxyApiInterfaceProvider;

  public MainRiderModule_ProvideSpecifyPlaceInteractorFactory(
      MainRiderModule module,
      Provider<GoogleApiInterface> googleApiInterfaceProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<YoloProxyApiInterface> yoloProxyApiInterfaceProvider) {
    // Assertions are skipped unless they are enabled at run time, so these lines do not by
    // themselves stop null arguments from being stored.
    assert module != null;
    this.module = module;
    assert googleApiInterfaceProvider != null;
    this.googleApiInterfaceProvider = googleApiInterfaceProvider;
    assert placeRepositoryProvider != null;
    this.placeRepositoryProvider = placeRepositoryProvider;
    assert geocoderProvider != null;
    this.geocoderProvider = geocoderProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert yoloProxyApiInterfaceProvider != null;
    this.yoloProxyApiInterfaceProvider = yoloProxyApiInterfaceProvider;
  }

  @Override
  public SpecifyPlaceInteractor get() {
    // The five provider get calls run left to right before the module method. A provider that
    // throws stops construction before any later provider is asked. A null return from the module
    // raises a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideSpecifyPlaceInteractor(
            googleApiInterfaceProvider.get(),
            placeRepositoryProvider.get(),
            geocoderProvider.get(),
            preferencesRepositoryProvider.get(),
            yoloProxyApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. Returning the Factory interface lets callers hold the result as
   * a plain provider of the interactor.
   */
  public static Factory<SpecifyPlaceInteractor> create(
      MainRiderModule module,
      Provider<GoogleApiInterface> googleApiInterfaceProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<YoloProxyApiInterface> yoloProxyApiInterfaceProvider) {
    return new MainRiderModule_ProvideSpecifyPlaceInteractorFactory(
        module,
        googleApiInterfaceProvider,
        placeRepositoryProvider,
        geocoderProvider,
        preferencesRepositoryProvider,
        yoloProxyApiInterfaceProvider);
  }

  /**
   * Proxies {@link MainRiderModule#provideSpecifyPlaceInteractor(GoogleApiInterface,
   * PlaceRepository, Geocoder, PreferencesRepository, YoloProxyApiInterface)}.
   */
  public static SpecifyPlaceInteractor proxyProvideSpecifyPlaceInteractor(
      MainRiderModule instance,
      GoogleApiInterface googleApiInterface,
      PlaceRepository placeRepository,
      Geocoder geocoder,
      PreferencesRepository preferencesRepository,
      YoloProxyApiInterface yoloProxyApiInterface) {
    // The result is not checked for null, unlike in get.
    return instance.provideSpecifyPlaceInteractor(
        googleApiInterface,
        placeRepository,
        geocoder,
        preferencesRepository,
        yoloProxyApiInterface);
  }
}
