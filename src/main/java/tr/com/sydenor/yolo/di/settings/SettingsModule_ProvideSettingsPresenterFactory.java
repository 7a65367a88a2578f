/*
 * Builds SettingsPresenter from three interactors. Each get() asks the profile, specify-place and
 * location-tags providers for a value, in that order, and passes the results to
 * SettingsModule.provideSettingsPresenter. Nothing is cached here, so every get() runs the module
 * method again with whatever the providers return. The static create method is how the owning
 * component constructs this factory, and the proxy method reaches the module method directly when
 * the three interactors are already available.
 */
package tr.com.sydenor.yolo.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LocationTagsInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.interactors.SpecifyPlaceInteractor;
import tr.com.sydenor.yolo.presentation.settings.presenters.SettingsPresenter;

public final class SettingsModule_ProvideSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsModule module;
  private final Provider<ProfileInteractor> profileInteractorProvider;
  private final Provider<SpecifyPlaceInteractor> specifyPlaceInteractorProvider;
  private final Provider<LocationTagsInteractor> locationTagsInteractorProvider;

  public SettingsModule_ProvideSettingsPresenterFactory(
      SettingsModule module,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SpecifyPlaceInteractor> specifyPlaceInteractorProvider,
      Provider<LocationTagsInteractor> locationTagsInteractorProvider) {
    // Each field is asserted non-null before it is stored, but only when assertions are enabled at
    // run time.
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
    assert specifyPlaceInteractorProvider != null;
    this.specifyPlaceInteractorProvider = specifyPlaceInteractorProvider;
    assert locationTagsInteractorProvider != null;
    this.locationTagsInteractorProvider = locationTagsInteractorProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The argument order must match the module method's parameter order. All three providers are
    // consulted before the module is called, and a null presenter raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(profileInteractorProvider.get(), specifyPlaceInteractorProvider.get(), locationTagsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPresenter> create(
      SettingsModule module,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SpecifyPlaceInteractor> specifyPlaceInteractorProvider,
      Provider<LocationTagsInteractor> locationTagsInteractorProvider) {
    return new SettingsModule_ProvideSettingsPresenterFactory(module, profileInteractorProvider, specifyPlaceInteractorProvider, locationTagsInteractorProvider);
  }

  /** Proxies {@link SettingsModule#provideSettingsPresenter(ProfileInteractor, SpecifyPlaceInteractor, LocationTagsInteractor)}. */
  public static SettingsPresenter proxyProvideSettingsPresenter(SettingsModule instance, ProfileInteractor profileInteractor, SpecifyPlaceInteractor specifyPlaceInteractor, LocationTagsInteractor locationTagsInteractor) {
    // Unlike get(), this path performs no null check on the result.
    return instance.provideSettingsPresenter(profileInteractor, specifyPlaceInteractor, locationTagsInteractor);
  }
}
