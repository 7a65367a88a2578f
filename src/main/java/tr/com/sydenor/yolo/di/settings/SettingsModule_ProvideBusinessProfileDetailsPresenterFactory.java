/*
 * Adapts SettingsModule's ProfileDetailsPresenter binding to Dagger's Factory interface. It holds
 * the module and providers for ProfileInteractor and CardInteractor. Each get() takes one instance
 * from each provider, passes both to the module method, and rejects a null result. With the shown
 * module that method constructs a new presenter each time, so every get() returns a different
 * instance.
 */
package tr.com.sydenor.yolo.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileDetailsPresenter;

public final class SettingsModule_ProvideBusinessProfileDetailsPresenterFactory
    implements Factory<ProfileDetailsPresenter> {
  private final SettingsModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<CardInteractor> cardInteractorProvider;

  public SettingsModule_ProvideBusinessProfileDetailsPresenterFactory(
      SettingsModule module,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CardInteractor> cardInteractorProvider) {
    // These asserts take effect only with assertions enabled. Otherwise a null provider is stored,
    // and the failure appears on the first get().
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
    assert cardInteractorProvider != null;
    this.cardInteractorProvider = cardInteractorProvider;
  }

  @Override
  public ProfileDetailsPresenter get() {
    // Java evaluates arguments left to right, so the profile provider is always called before the
    // card provider.
    return Preconditions.checkNotNull(
        module.provideBusinessProfileDetailsPresenter(
            profileInteractorProvider.get(), cardInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileDetailsPresenter> create(
      SettingsModule module,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CardInteractor> cardInteractorProvider) {
    // The static create method does nothing beyond the constructor. It returns the same object
    // typed as Factory.
    return new SettingsModule_ProvideBusinessProfileDetailsPresenterFactory(
        module, profileInteractorProvider, cardInteractorProvider);
  }

  /**
   * Proxies {@link SettingsModule#provideBusinessProfileDetailsPresenter(ProfileInteractor,
   * CardInteractor)}.
   */
  public static ProfileDetailsPresenter proxyProvideBusinessProfileDetailsPresenter(
      SettingsModule instance,
      ProfileInteractor profileInteractor,
      CardInteractor cardInteractor) {
    // This static path calls the module directly and skips the null check that get() applies.
    return instance.provideBusinessProfileDetailsPresenter(profileInteractor, cardInteractor);
  }
}
