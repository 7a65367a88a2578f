/*
 * Sets the mainRouter field of a PaymentFragment from a provider, fetching a fresh value on each
 * injection. injectMembers rejects a null fragment with a NullPointerException, and the static
 * injectMainRouter performs the same assignment without that check. The constructor's null test on
 * the provider is an assert, so it is active only when assertions are enabled.
 */
package tr.com.sydenor.yolo.presentation.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<MainRouter> mainRouterProvider;

  public PaymentFragment_MembersInjector(Provider<MainRouter> mainRouterProvider) {
    assert mainRouterProvider != null;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<PaymentFragment> create(Provider<MainRouter> mainRouterProvider) {
    return new PaymentFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectMainRouter(
      PaymentFragment instance, Provider<MainRouter> mainRouterProvider) {
    instance.mainRouter = mainRouterProvider.get();
  }
}
