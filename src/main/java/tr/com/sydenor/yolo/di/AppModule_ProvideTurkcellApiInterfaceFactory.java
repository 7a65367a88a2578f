/*
 * Wraps AppModule.provideTurkcellApiInterface as a Factory, which needs no other dependency. get()
 * calls the module each time and throws NullPointerException if the result is null. The static
 * proxy method calls the module directly and returns its result without that check.
 */
package tr.com.sydenor.yolo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tr.com.sydenor.yolo.model.source.remote.api.TurkcellApiInterface;

public final class AppModule_ProvideTurkcellApiInterfaceFactory
    implements Factory<TurkcellApiInterface> {
  private final AppModule module;

  public AppModule_ProvideTurkcellApiInterfaceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TurkcellApiInterface get() {
    return Preconditions.checkNotNull(
        module.provideTurkcellApiInterface(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TurkcellApiInterface> create(AppModule module) {
    return new AppModule_ProvideTurkcellApiInterfaceFactory(module);
  }

  public static TurkcellApiInterface proxyProvideTurkcellApiInterface(AppModule instance) {
    return instance.provideTurkcellApiInterface();
  }
}
