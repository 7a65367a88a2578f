/*
 * Supplies the PromotionsPresenter that MainRiderModule's provideFreeRidesPresenter builds from a
 * PromocodeInteractor. Each get() fetches the interactor and calls the module again; a null
 * presenter is rejected with a NullPointerException.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.PromocodeInteractor;
import tr.com.sydenor.yolo.presentation.promotions.presenters.PromotionsPresenter;

public final class MainRiderModule_ProvideFreeRidesPresenterFactory
    implements Factory<PromotionsPresenter> {
  private final MainRiderModule module;

  private final Provider<PromocodeInteractor> promocodeInteractorProvider;

  public MainRiderModule_ProvideFreeRidesPresenterFactory(
      MainRiderModule module, Provider<PromocodeInteractor> promocodeInteractorProvider) {
    // Enforced only with Java assertions enabled; otherwise a null provider fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert promocodeInteractorProvider != null;
    this.promocodeInteractorProvider = promocodeInteractorProvider;
  }

  @Override
  public PromotionsPresenter get() {
    // The factory holds no presenter, so sharing one across get() calls depends on the module.
    return Preconditions.checkNotNull(
        module.provideFreeRidesPresenter(promocodeInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same factory the constructor builds, typed as Factory<PromotionsPresenter>.
   */
  public static Factory<PromotionsPresenter> create(
      MainRiderModule module, Provider<PromocodeInteractor> promocodeInteractorProvider) {
    return new MainRiderModule_ProvideFreeRidesPresenterFactory(
        module, promocodeInteractorProvider);
  }

  /** Proxies {@link MainRiderModule#provideFreeRidesPresenter(PromocodeInteractor)}. */
  public static PromotionsPresenter proxyProvideFreeRidesPresenter(
      MainRiderModule instance, PromocodeInteractor promocodeInteractor) {
    // Returns whatever the module gives, null included.
    return instance.provideFreeRidesPresenter(promocodeInteractor);
  }
}
