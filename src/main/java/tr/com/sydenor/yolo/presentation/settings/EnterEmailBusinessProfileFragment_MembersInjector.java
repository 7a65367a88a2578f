/*
 * Fills the router field of the email fragment from a provider. injectMembers throws
 * NullPointerException for a null fragment; otherwise it assigns mainRouterProvider.get() to
 * mainRouter. The static create builds an injector around a provider, and injectMainRouter does
 * the same assignment without the null check.
 */
package tr.com.sydenor.yolo.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class EnterEmailBusinessProfileFragment_MembersInjector
        implements MembersInjector<EnterEmailBusinessProfileFragment> {
  private final Provider<MainRouter> mainRouterProvider;

  public EnterEmailBusinessProfileFragment_MembersInjector(Provider<MainRouter> mainRouterProvider) {
    assert mainRouterProvider != null;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public void injectMembers(EnterEmailBusinessProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this returns a shared router or a new one depends on how the provider is scoped.
    instance.mainRouter = mainRouterProvider.get();
  }

  public static MembersInjector<EnterEmailBusinessProfileFragment> create(
      Provider<MainRouter> mainRouterProvider) {
    return new EnterEmailBusinessProfileFragment_MembersInjector(mainRouterProvider);
  }

  public static void injectMainRouter(
      EnterEmailBusinessProfileFragment instance, Provider<MainRouter> mainRouterProvider) {
    instance.mainRouter = mainRouterProvider.get();
  }
}
