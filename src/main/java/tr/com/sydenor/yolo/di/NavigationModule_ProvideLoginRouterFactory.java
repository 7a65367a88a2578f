/*
 * Wraps NavigationModule.provideLoginRouter as a Factory. get() creates a router through the
 * module on every call and throws NullPointerException if it gets null. proxyProvideLoginRouter
 * calls the module directly and returns its result without that check.
 */
package tr.com.sydenor.yolo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tr.com.sydenor.yolo.utils.LoginRouter;

public final class NavigationModule_ProvideLoginRouterFactory
    implements Factory<LoginRouter> {
  private final NavigationModule module;

  public NavigationModule_ProvideLoginRouterFactory(NavigationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginRouter get() {
    return Preconditions.checkNotNull(
        module.provideLoginRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginRouter> create(NavigationModule module) {
    return new NavigationModule_ProvideLoginRouterFactory(module);
  }

  public static LoginRouter proxyProvideLoginRouter(NavigationModule instance) {
    return instance.provideLoginRouter();
  }
}
