/*
 * Supplies PaymentPresenter values built from a PromocodeInteractor. The interactor has the type
 * produced by the promo code interactor factory, and it is fetched from the provider on every
 * get() before MainRiderModule.providePaymentPresenter runs.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.PromocodeInteractor;
import tr.com.sydenor.yolo.presentation.payment.presenters.PaymentPresenter;

public final class MainRiderModule_ProvidePaymentPresenterFactory
    implements Factory<PaymentPresenter> {
  private final MainRiderModule module;

  private final Provider<PromocodeInteractor> promocodeInteractorProvider;

  public MainRiderModule_ProvidePaymentPresenterFactory(
      MainRiderModule module, Provider<PromocodeInteractor> promocodeInteractorProvider) {
    // Null arguments are caught here only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert promocodeInteractorProvider != null;
    this.promocodeInteractorProvider = promocodeInteractorProvider;
  }

  @Override
  public PaymentPresenter get() {
    // The module result is passed through checkNotNull, so get() either returns a non-null
    // presenter or throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePaymentPresenter(promocodeInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentPresenter> create(
      MainRiderModule module, Provider<PromocodeInteractor> promocodeInteractorProvider) {
    return new MainRiderModule_ProvidePaymentPresenterFactory(module, promocodeInteractorProvider);
  }

  /** Proxies {@link MainRiderModule#providePaymentPresenter(PromocodeInteractor)}. */
  public static PaymentPresenter proxyProvidePaymentPresenter(
      MainRiderModule instance, PromocodeInteractor promocodeInteractor) {
    // This skips the provider and the null check, so the module result is returned unchanged.
    return instance.providePaymentPresenter(promocodeInteractor);
  }
}
