/*
 * Supplies OldFreeRidesPresenter values. Each get() takes a ProfileInteractor from the provider
 * and passes it to MainRiderModule.provideOldFreeRidesPresenter. This class holds only the module
 * and that one provider.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.promotions.presenters.OldFreeRidesPresenter;

public final class MainRiderModule_ProvideOldFreeRidesPresenterFactory
    implements Factory<OldFreeRidesPresenter> {
  private final MainRiderModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public MainRiderModule_ProvideOldFreeRidesPresenterFactory(
      MainRiderModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    // These checks run only under enabled assertions; otherwise nulls are stored.
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public OldFreeRidesPresenter get() {
    // The provider is read on every call. A null presenter returned by the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideOldFreeRidesPresenter(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OldFreeRidesPresenter> create(
      MainRiderModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    // create is equivalent to the constructor and only narrows the return type to Factory.
    return new MainRiderModule_ProvideOldFreeRidesPresenterFactory(
        module, profileInteractorProvider);
  }

  /** Proxies {@link MainRiderModule#provideOldFreeRidesPresenter(ProfileInteractor)}. */
  public static OldFreeRidesPresenter proxyProvideOldFreeRidesPresenter(
      MainRiderModule instance, ProfileInteractor profileInteractor) {
    // A direct call: the interactor comes from the caller, and a null result is returned as is.
    return instance.provideOldFreeRidesPresenter(profileInteractor);
  }
}
