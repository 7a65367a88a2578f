/*
 * Fills the fragment's router field from a provider. injectMembers rejects a null fragment with a
 * NullPointerException and then assigns a value freshly taken from the provider. injectRouter
 * makes the same assignment statically, without the null check, and the create factory simply
 * wraps the provider.
 */
package tr.com.sydenor.yolo.presentation.cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class CancelTagsFragment_MembersInjector implements MembersInjector<CancelTagsFragment> {
  private final Provider<MainRouter> routerProvider;

  public CancelTagsFragment_MembersInjector(Provider<MainRouter> routerProvider) {  
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CancelTagsFragment> create(Provider<MainRouter> routerProvider) {  
      return new CancelTagsFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(CancelTagsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = routerProvider.get();
  }

  public static void injectRouter(CancelTagsFragment instance, Provider<MainRouter> routerProvider) {  
    instance.router = routerProvider.get();
  }
}
