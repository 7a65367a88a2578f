/*
 * Supplies RateDriverPresenter values. Each get() takes a TagsInteractor from the provider and
 * passes it to MainRiderModule.provideRateDriverPresenter. This class holds only the module and
 * that provider.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.TagsInteractor;
import tr.com.sydenor.yolo.presentation.rate.presenters.RateDriverPresenter;

public final class MainRiderModule_ProvideRateDriverPresenterFactory
    implements Factory<RateDriverPresenter> {
  private final MainRiderModule module;

  private final Provider<TagsInteractor> interactorProvider;

  public MainRiderModule_ProvideRateDriverPresenterFactory(
      MainRiderModule module, Provider<TagsInteractor> interactorProvider) {
    // Null arguments are rejected here only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RateDriverPresenter get() {
    // The interactor is requested on every call. A null presenter from the module throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRateDriverPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RateDriverPresenter> create(
      MainRiderModule module, Provider<TagsInteractor> interactorProvider) {
    return new MainRiderModule_ProvideRateDriverPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link MainRiderModule#provideRateDriverPresenter(TagsInteractor)}. */
  public static RateDriverPresenter proxyProvideRateDriverPresenter(
      MainRiderModule instance, TagsInteractor interactor) {
    // A direct call with an interactor the caller already has; there is no null check on the
    // result.
    return instance.provideRateDriverPresenter(interactor);
  }
}
