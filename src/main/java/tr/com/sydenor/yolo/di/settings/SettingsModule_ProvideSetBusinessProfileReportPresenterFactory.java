/*
 * Supplies SetBusinessProfileReportPresenter instances. Each get() takes a ProfileInteractor from
 * its provider and passes it to SettingsModule's provide method, and this class keeps no instance
 * between calls. The create method builds the factory for the component, and the static proxy
 * calls the same module method when an interactor is already in hand.
 */
package tr.com.sydenor.yolo.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.settings.presenters.SetBusinessProfileReportPresenter;

public final class SettingsModule_ProvideSetBusinessProfileReportPresenterFactory implements Factory<SetBusinessProfileReportPresenter> {
  private final SettingsModule module;
  private final Provider<ProfileInteractor> profileInteractorProvider;

  public SettingsModule_ProvideSetBusinessProfileReportPresenterFactory(SettingsModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored unchecked and fails later, in get().
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public SetBusinessProfileReportPresenter get() {
    // A null result from the module throws NullPointerException with this message instead of being
    // passed on.
    return Preconditions.checkNotNull(
        module.provideSetBusinessProfileReportPresenter(profileInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetBusinessProfileReportPresenter> create(SettingsModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new SettingsModule_ProvideSetBusinessProfileReportPresenterFactory(module, profileInteractorProvider);
  }

  /** Proxies {@link SettingsModule#provideSetBusinessProfileReportPresenter(ProfileInteractor)}. */
  public static SetBusinessProfileReportPresenter proxyProvideSetBusinessProfileReportPresenter(SettingsModule instance, ProfileInteractor profileInteractor) {
    return instance.provideSetBusinessProfileReportPresenter(profileInteractor);
  }
}
