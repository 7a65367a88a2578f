/*
 * Supplies the CancelTagsRepository that MainRiderModule builds from a RestApiInterface. Each
 * get() pulls the API from its provider and calls the module again, so whether repeated calls
 * share one repository is up to the module and provider. A null from the module becomes a
 * NullPointerException with the message below.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.CancelTagsRepository;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

public final class MainRiderModule_ProvideCancelTagsRepositoryFactory
    implements Factory<CancelTagsRepository> {
  private final MainRiderModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public MainRiderModule_ProvideCancelTagsRepositoryFactory(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    // Runs only with Java assertions enabled; without them a null is stored and fails at get()
    // instead.
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public CancelTagsRepository get() {
    return Preconditions.checkNotNull(
        module.provideCancelTagsRepository(restApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelTagsRepository> create(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    return new MainRiderModule_ProvideCancelTagsRepositoryFactory(module, restApiInterfaceProvider);
  }

  /** Proxies {@link MainRiderModule#provideCancelTagsRepository(RestApiInterface)}. */
  public static CancelTagsRepository proxyProvideCancelTagsRepository(
      MainRiderModule instance, RestApiInterface restApiInterface) {
    // Unlike get(), lets a null result through.
    return instance.provideCancelTagsRepository(restApiInterface);
  }
}
