/*
 * Turns SettingsModule's EnterFullInfoBusinessProfilePresenter method into a Dagger Factory. The
 * module and a ProfileInteractor provider are fixed when the factory is built. Each get() fetches
 * an interactor, builds the presenter through the module, and rejects a null result. Because the
 * shown module method uses new, two get() calls yield two distinct presenters.
 */
package tr.com.sydenor.yolo.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.settings.presenters.EnterFullInfoBusinessProfilePresenter;

public final class SettingsModule_ProvideEnterFullInfoBusinessProfilePresenterFactory
    implements Factory<EnterFullInfoBusinessProfilePresenter> {
  private final SettingsModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public SettingsModule_ProvideEnterFullInfoBusinessProfilePresenterFactory(
      SettingsModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    // When assertions are disabled these lines check nothing, and a null would fail only inside
    // get().
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public EnterFullInfoBusinessProfilePresenter get() {
    // The steps run in a fixed order: the provider lookup first, then the module call, then the
    // null check on the returned presenter.
    return Preconditions.checkNotNull(
        module.provideEnterFullInfoBusinessProfilePresenter(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterFullInfoBusinessProfilePresenter> create(
      SettingsModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    return new SettingsModule_ProvideEnterFullInfoBusinessProfilePresenterFactory(
        module, profileInteractorProvider);
  }

  /**
   * Proxies {@link
   * SettingsModule#provideEnterFullInfoBusinessProfilePresenter(ProfileInteractor)}.
   */
  public static EnterFullInfoBusinessProfilePresenter
      proxyProvideEnterFullInfoBusinessProfilePresenter(
          SettingsModule instance, ProfileInteractor profileInteractor) {
    // Calls the module with a caller-given interactor and returns the result unchecked.
    return instance.provideEnterFullInfoBusinessProfilePresenter(profileInteractor);
  }
}
