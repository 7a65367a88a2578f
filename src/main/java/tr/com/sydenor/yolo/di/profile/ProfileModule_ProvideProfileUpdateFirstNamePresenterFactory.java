/*
 * Adapts ProfileModule's first-name presenter binding to Dagger's Factory interface. The
 * constructor stores the module and a ProfileInteractor provider. Each get() asks that provider
 * for an interactor, calls the module method with it, and throws if the method returns null, so
 * callers never receive null from this path.
 */
package tr.com.sydenor.yolo.di.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdateFirstNamePresenter;

public final class ProfileModule_ProvideProfileUpdateFirstNamePresenterFactory
    implements Factory<ProfileUpdateFirstNamePresenter> {
  private final ProfileModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public ProfileModule_ProvideProfileUpdateFirstNamePresenterFactory(
      ProfileModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    // These asserts do nothing unless assertions are enabled, so with them off a null argument is
    // accepted here and surfaces on get().
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ProfileUpdateFirstNamePresenter get() {
    // A fresh interactor request is made on every get(); nothing in this class caches the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideProfileUpdateFirstNamePresenter(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileUpdateFirstNamePresenter> create(
      ProfileModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    return new ProfileModule_ProvideProfileUpdateFirstNamePresenterFactory(
        module, profileInteractorProvider);
  }

  /** Proxies {@link ProfileModule#provideProfileUpdateFirstNamePresenter(ProfileInteractor)}. */
  public static ProfileUpdateFirstNamePresenter proxyProvideProfileUpdateFirstNamePresenter(
      ProfileModule instance, ProfileInteractor profileInteractor) {
    // Calls the module directly, with none of the null check that get() adds.
    return instance.provideProfileUpdateFirstNamePresenter(profileInteractor);
  }
}
