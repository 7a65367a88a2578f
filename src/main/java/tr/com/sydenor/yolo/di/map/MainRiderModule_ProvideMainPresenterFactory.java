/*
 * Supplies MainPresenter values. Each get() pulls a ProfileInteractor from its provider and passes
 * it to MainRiderModule.provideMainPresenter. Nothing is stored beyond the module and the
 * provider.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.MainPresenter;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;

public final class MainRiderModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainRiderModule module;

  private final Provider<ProfileInteractor> interactorProvider;

  public MainRiderModule_ProvideMainPresenterFactory(
      MainRiderModule module, Provider<ProfileInteractor> interactorProvider) {
    // The null checks here apply only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainPresenter get() {
    // The interactor is fetched fresh on every call. A null presenter from the module throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(
      MainRiderModule module, Provider<ProfileInteractor> interactorProvider) {
    return new MainRiderModule_ProvideMainPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link MainRiderModule#provideMainPresenter(ProfileInteractor)}. */
  public static MainPresenter proxyProvideMainPresenter(
      MainRiderModule instance, ProfileInteractor interactor) {
    // A direct route with an interactor already in hand; the result is not null-checked.
    return instance.provideMainPresenter(interactor);
  }
}
