/*
 * Supplies CancelTagsPresenter by fetching a CancelTagsInteractor from its provider and passing it
 * to MainRiderModule.provideCancelTagsPresenter on each get() call. It keeps no instance, and a
 * null result is reported as a NullPointerException.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.CancelTagsInteractor;
import tr.com.sydenor.yolo.presentation.cancel.presenters.CancelTagsPresenter;

public final class MainRiderModule_ProvideCancelTagsPresenterFactory implements Factory<CancelTagsPresenter> {
  private final MainRiderModule module;
  private final Provider<CancelTagsInteractor> cancelTagsInteractorProvider;

  public MainRiderModule_ProvideCancelTagsPresenterFactory(
      MainRiderModule module, Provider<CancelTagsInteractor> cancelTagsInteractorProvider) {
    // These checks are asserts, so they do nothing unless the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert cancelTagsInteractorProvider != null;
    this.cancelTagsInteractorProvider = cancelTagsInteractorProvider;
  }

  @Override
  public CancelTagsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideCancelTagsPresenter(cancelTagsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelTagsPresenter> create(
      MainRiderModule module, Provider<CancelTagsInteractor> cancelTagsInteractorProvider) {
    return new MainRiderModule_ProvideCancelTagsPresenterFactory(module, cancelTagsInteractorProvider);
  }

  /** Proxies {@link MainRiderModule#provideCancelTagsPresenter(CancelTagsInteractor)}. */
  public static CancelTagsPresenter proxyProvideCancelTagsPresenter(
      MainRiderModule instance, CancelTagsInteractor cancelTagsInteractor) {
    // Skips the provider and the null check, calling the module with the caller's interactor.
    return instance.provideCancelTagsPresenter(cancelTagsInteractor);
  }
}
