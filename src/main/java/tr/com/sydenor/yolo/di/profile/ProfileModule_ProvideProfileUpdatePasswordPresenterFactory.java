/*
 * Exposes ProfileModule's password presenter method as a Dagger Factory. The module and a
 * ProfileInteractor provider are fixed at construction. Each get() obtains an interactor, calls
 * provideProfileUpdatePasswordPresenter with it, and throws a NullPointerException carrying the
 * message below if that returns null.
 */
package tr.com.sydenor.yolo.di.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdatePasswordPresenter;

public final class ProfileModule_ProvideProfileUpdatePasswordPresenterFactory
    implements Factory<ProfileUpdatePasswordPresenter> {
  private final ProfileModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public ProfileModule_ProvideProfileUpdatePasswordPresenterFactory(
      ProfileModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    // Null checks here depend on assertions being enabled. Without them, a null module leads to a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ProfileUpdatePasswordPresenter get() {
    // The order of work is fixed: first the interactor is taken from the provider, then the module
    // method runs, then its result is checked.
    return Preconditions.checkNotNull(
        module.provideProfileUpdatePasswordPresenter(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileUpdatePasswordPresenter> create(
      ProfileModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    return new ProfileModule_ProvideProfileUpdatePasswordPresenterFactory(
        module, profileInteractorProvider);
  }

  /** Proxies {@link ProfileModule#provideProfileUpdatePasswordPresenter(ProfileInteractor)}. */
  public static ProfileUpdatePasswordPresenter proxyProvideProfileUpdatePasswordPresenter(
      ProfileModule instance, ProfileInteractor profileInteractor) {
    // Bypasses get() and its null check, and calls the module with a caller-supplied interactor.
    return instance.provideProfileUpdatePasswordPresenter(profileInteractor);
  }
}
