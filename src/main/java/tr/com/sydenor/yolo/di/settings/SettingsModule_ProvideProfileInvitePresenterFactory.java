/*
 * Exposes SettingsModule's ProfileInvitePresenter binding through Dagger's Factory interface. It
 * keeps the module and a ProfileInteractor provider. Each get() draws an interactor, hands it to
 * provideProfileInvitePresenter, and throws if the result is null. With the shown module, that
 * result is a newly constructed presenter every time.
 */
package tr.com.sydenor.yolo.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileInvitePresenter;

public final class SettingsModule_ProvideProfileInvitePresenterFactory
    implements Factory<ProfileInvitePresenter> {
  private final SettingsModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public SettingsModule_ProvideProfileInvitePresenterFactory(
      SettingsModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    // The asserts reject null only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ProfileInvitePresenter get() {
    // Nothing is cached here, so every get() repeats both the provider lookup and the module call.
    return Preconditions.checkNotNull(
        module.provideProfileInvitePresenter(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileInvitePresenter> create(
      SettingsModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    return new SettingsModule_ProvideProfileInvitePresenterFactory(
        module, profileInteractorProvider);
  }

  /** Proxies {@link SettingsModule#provideProfileInvitePresenter(ProfileInteractor)}. */
  public static ProfileInvitePresenter proxyProvideProfileInvitePresenter(
      SettingsModule instance, ProfileInteractor profileInteractor) {
    // Unlike get(), this applies no null check to the module's return value.
    return instance.provideProfileInvitePresenter(profileInteractor);
  }
}
