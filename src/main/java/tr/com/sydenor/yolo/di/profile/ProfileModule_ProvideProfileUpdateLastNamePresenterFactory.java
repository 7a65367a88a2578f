/*
 * Turns ProfileModule's last-name presenter method into a Dagger Factory. It keeps the module and
 * a ProfileInteractor provider. On each get() it draws an interactor, hands it to
 * provideProfileUpdateLastNamePresenter, and rejects a null return with a NullPointerException.
 */
package tr.com.sydenor.yolo.di.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdateLastNamePresenter;

public final class ProfileModule_ProvideProfileUpdateLastNamePresenterFactory
    implements Factory<ProfileUpdateLastNamePresenter> {
  private final ProfileModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public ProfileModule_ProvideProfileUpdateLastNamePresenterFactory(
      ProfileModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    // The asserts guard against null only when assertions are enabled. In a normal run a null is
    // stored and get() fails on it instead.
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ProfileUpdateLastNamePresenter get() {
    // No presenter is cached here. Each call repeats the provider lookup and the module call.
    return Preconditions.checkNotNull(
        module.provideProfileUpdateLastNamePresenter(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static create method and the public constructor build the same object.
   */
  public static Factory<ProfileUpdateLastNamePresenter> create(
      ProfileModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    return new ProfileModule_ProvideProfileUpdateLastNamePresenterFactory(
        module, profileInteractorProvider);
  }

  /** Proxies {@link ProfileModule#provideProfileUpdateLastNamePresenter(ProfileInteractor)}. */
  public static ProfileUpdateLastNamePresenter proxyProvideProfileUpdateLastNamePresenter(
      ProfileModule instance, ProfileInteractor profileInteractor) {
    // Returns the module's result unchecked, so a null return passes straight through.
    return instance.provideProfileUpdateLastNamePresenter(profileInteractor);
  }
}
