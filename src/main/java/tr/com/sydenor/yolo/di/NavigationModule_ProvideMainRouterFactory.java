/*
 * Wraps NavigationModule.provideMainRouter as a Factory. Each get() calls the module, which builds
 * a new MainRouter, and throws NullPointerException on a null result. proxyProvideMainRouter
 * returns the module's router without the null check.
 */
package tr.com.sydenor.yolo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class NavigationModule_ProvideMainRouterFactory implements Factory<MainRouter> {
  private final NavigationModule module;

  public NavigationModule_ProvideMainRouterFactory(NavigationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainRouter get() {
    return Preconditions.checkNotNull(
        module.provideMainRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainRouter> create(NavigationModule module) {
    return new NavigationModule_ProvideMainRouterFactory(module);
  }

  public static MainRouter proxyProvideMainRouter(NavigationModule instance) {
    return instance.provideMainRouter();
  }
}
