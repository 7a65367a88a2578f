/*
 * Gives an EditCardFragment its router by reading the provider each time a fragment is injected.
 * injectMembers throws NullPointerException when handed a null fragment, while the static
 * injectRouter assigns the field without that test. The constructor checks the provider only
 * through an assert, which runs only when assertions are enabled.
 */
package tr.com.sydenor.yolo.presentation.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class EditCardFragment_MembersInjector implements MembersInjector<EditCardFragment> {
  private final Provider<MainRouter> routerProvider;

  public EditCardFragment_MembersInjector(Provider<MainRouter> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EditCardFragment> create(Provider<MainRouter> routerProvider) {
    return new EditCardFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(EditCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(EditCardFragment instance, Provider<MainRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
