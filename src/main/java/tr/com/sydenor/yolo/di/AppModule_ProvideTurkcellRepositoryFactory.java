/*
 * Wraps AppModule.provideTurkcellRepository as a Factory. get() asks its provider for the API
 * interface, passes it to the module, and throws NullPointerException if the module returns null.
 * The static proxy method takes the API interface directly and does no null check. The
 * repository's only input comes through the provider field.
 */
package tr.com.sydenor.yolo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.TurkcellRepository;
import tr.com.sydenor.yolo.model.source.remote.api.TurkcellApiInterface;

public final class AppModule_ProvideTurkcellRepositoryFactory implements Factory<TurkcellRepository> {
  private final AppModule module;

  /**
   * It is queried on every get(), so whether each repository gets the same API interface depends
   * on how this provider is scoped.
   */
  private final Provider<TurkcellApiInterface> turkcellApiInterfaceProvider;

  public AppModule_ProvideTurkcellRepositoryFactory(
      AppModule module, Provider<TurkcellApiInterface> turkcellApiInterfaceProvider) {
    assert module != null;
    this.module = module;
    assert turkcellApiInterfaceProvider != null;
    this.turkcellApiInterfaceProvider = turkcellApiInterfaceProvider;
  }

  @Override
  public TurkcellRepository get() {
    return Preconditions.checkNotNull(
        module.provideTurkcellRepository(turkcellApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TurkcellRepository> create(
      AppModule module, Provider<TurkcellApiInterface> turkcellApiInterfaceProvider) {
    return new AppModule_ProvideTurkcellRepositoryFactory(module, turkcellApiInterfaceProvider);
  }

  public static TurkcellRepository proxyProvideTurkcellRepository(
      AppModule instance, TurkcellApiInterface turkcellApiInterface) {
    return instance.provideTurkcellRepository(turkcellApiInterface);
  }
}
