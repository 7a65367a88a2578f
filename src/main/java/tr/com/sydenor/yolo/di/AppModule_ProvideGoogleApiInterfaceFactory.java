/*
 * Wraps AppModule.provideGoogleApiInterface as a Factory for the graph. Each get() calls the
 * module again, and with it the endpoint lookup, and rejects a null result with
 * NullPointerException. The static proxy method returns the module's result unchecked.
 */
package tr.com.sydenor.yolo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;

public final class AppModule_ProvideGoogleApiInterfaceFactory
    implements Factory<GoogleApiInterface> {
  private final AppModule module;

  public AppModule_ProvideGoogleApiInterfaceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoogleApiInterface get() {
    return Preconditions.checkNotNull(
        module.provideGoogleApiInterface(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiInterface> create(AppModule module) {
    return new AppModule_ProvideGoogleApiInterfaceFactory(module);
  }

  public static GoogleApiInterface proxyProvideGoogleApiInterface(AppModule instance) {
    return instance.provideGoogleApiInterface();
  }
}
