/*
 * Wraps AppModule.provideApiInterface as a Factory so the graph can fetch the REST interface when
 * needed. get() calls the module method on every call and throws NullPointerException with the
 * given message if it returns null. proxyProvideApiInterface calls the module directly with no
 * null check.
 */
package tr.com.sydenor.yolo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

public final class AppModule_ProvideApiInterfaceFactory implements Factory<RestApiInterface> {
  private final AppModule module;

  public AppModule_ProvideApiInterfaceFactory(AppModule module) {
    // Checked only when JVM assertions are enabled; otherwise a null module is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RestApiInterface get() {
    return Preconditions.checkNotNull(
        module.provideApiInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApiInterface> create(AppModule module) {
    return new AppModule_ProvideApiInterfaceFactory(module);
  }

  public static RestApiInterface proxyProvideApiInterface(AppModule instance) {
    return instance.provideApiInterface();
  }
}
