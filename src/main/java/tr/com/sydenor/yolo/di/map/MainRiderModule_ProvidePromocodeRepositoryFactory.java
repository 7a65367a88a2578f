/*
 * Supplies PromocodeRepository values. Each get() takes a RestApiInterface from the provider and
 * passes it to MainRiderModule.providePromocodeRepository. The result has the repository type that
 * the promo code interactor factory consumes.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.PromocodeRepository;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

public final class MainRiderModule_ProvidePromocodeRepositoryFactory
    implements Factory<PromocodeRepository> {
  private final MainRiderModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public MainRiderModule_ProvidePromocodeRepositoryFactory(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    // These asserts act only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public PromocodeRepository get() {
    // The provider is read on every call. A null repository from the module throws a
    // NullPointerException with the message below instead of being injected.
    return Preconditions.checkNotNull(
        module.providePromocodeRepository(restApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromocodeRepository> create(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    return new MainRiderModule_ProvidePromocodeRepositoryFactory(module, restApiInterfaceProvider);
  }

  /** Proxies {@link MainRiderModule#providePromocodeRepository(RestApiInterface)}. */
  public static PromocodeRepository proxyProvidePromocodeRepository(
      MainRiderModule instance, RestApiInterface restApiInterface) {
    // Skips the provider and the null check, so the module result is returned unchanged.
    return instance.providePromocodeRepository(restApiInterface);
  }
}
