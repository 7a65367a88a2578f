/*
 * Wraps AppModule.provideYoloProxyApiInterface as a Factory with no dependencies of its own. Each
 * get() calls the module again, which reads the proxy endpoint from Constants, and rejects a null
 * result with NullPointerException. The static proxy method calls the module and returns its
 * result without checking it.
 */
package tr.com.sydenor.yolo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tr.com.sydenor.yolo.model.source.remote.api.YoloProxyApiInterface;

public final class AppModule_ProvideYoloProxyApiInterfaceFactory
    implements Factory<YoloProxyApiInterface> {
  private final AppModule module;

  public AppModule_ProvideYoloProxyApiInterfaceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public YoloProxyApiInterface get() {
    return Preconditions.checkNotNull(
        module.provideYoloProxyApiInterface(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YoloProxyApiInterface> create(AppModule module) {
    return new AppModule_ProvideYoloProxyApiInterfaceFactory(module);
  }

  public static YoloProxyApiInterface proxyProvideYoloProxyApiInterface(AppModule instance) {
    return instance.provideYoloProxyApiInterface();
  }
}
