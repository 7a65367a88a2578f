/*
 * Supplies an InitialRiderPresenter that MainRiderModule builds from four inputs: a
 * PreferencesRepository, a ProfileInteractor, a LocationTagsInteractor and a YoloProxyRepository.
 * get() asks the four providers in that order, since Java evaluates arguments left to right,
 * passes the results to the module, and rejects a null presenter with a NullPointerException.
 * Nothing is cached, so each get() repeats all five calls. The same argument order appears in the
 * constructor, create() and the proxy, and as each type differs, a mix-up in order would not
 * compile.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LocationTagsInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.repositories.YoloProxyRepository;
import tr.com.sydenor.yolo.presentation.initial.presenters.InitialRiderPresenter;

public final class MainRiderModule_ProvideInitialRiderPresenterFactory
    implements Factory<InitialRiderPresenter> {
  private final MainRiderModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<LocationTagsInteractor> locationTagsInteractorProvider;

  private final Provider<YoloProxyRepository> yoloProxyRepositoryProvider;

  public MainRiderModule_ProvideInitialRiderPresenterFactory(
      MainRiderModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<LocationTagsInteractor> locationTagsInteractorProvider,
      Provider<YoloProxyRepository> yoloProxyRepositoryProvider) {
    // Java asserts, active only when assertions are enabled; with them off a null provider is
    // stored and first fails inside get().
    assert module != null;
    this.module = module;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
    assert locationTagsInteractorProvider != null;
    this.locationTagsInteractorProvider = locationTagsInteractorProvider;
    assert yoloProxyRepositoryProvider != null;
    this.yoloProxyRepositoryProvider = yoloProxyRepositoryProvider;
  }

  @Override
  public InitialRiderPresenter get() {
    // If, say, the profile provider throws, the location-tags and proxy providers are not asked
    // and no presenter is built.
    return Preconditions.checkNotNull(
        module.provideInitialRiderPresenter(
            preferencesRepositoryProvider.get(),
            profileInteractorProvider.get(),
            locationTagsInteractorProvider.get(),
            yoloProxyRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same factory the constructor would, typed as Factory<InitialRiderPresenter>.
   */
  public static Factory<InitialRiderPresenter> create(
      MainRiderModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<LocationTagsInteractor> locationTagsInteractorProvider,
      Provider<YoloProxyRepository> yoloProxyRepositoryProvider) {
    return new MainRiderModule_ProvideInitialRiderPresenterFactory(
        module,
        preferencesRepositoryProvider,
        profileInteractorProvider,
        locationTagsInteractorProvider,
        yoloProxyRepositoryProvider);
  }

  /**
   * Proxies {@link MainRiderModule#provideInitialRiderPresenter(PreferencesRepository,
   * ProfileInteractor, LocationTagsInteractor, YoloProxyRepository)}.
   */
  public static InitialRiderPresenter proxyProvideInitialRiderPresenter(
      MainRiderModule instance,
      PreferencesRepository preferencesRepository,
      ProfileInteractor profileInteractor,
      LocationTagsInteractor locationTagsInteractor,
      YoloProxyRepository yoloProxyRepository) {
    // Builds with ready arguments and returns the module's result without a null check.
    return instance.provideInitialRiderPresenter(
        preferencesRepository, profileInteractor, locationTagsInteractor, yoloProxyRepository);
  }
}
