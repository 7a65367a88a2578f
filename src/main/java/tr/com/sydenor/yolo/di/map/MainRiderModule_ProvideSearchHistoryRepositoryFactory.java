/*
 * Supplies SearchHistoryRepository values. Each get() takes a RestApiInterface from the provider
 * and passes it to MainRiderModule.provideSearchHistoryRepository. The result has the repository
 * type that the search history interactor factory consumes.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.SearchHistoryRepository;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

public final class MainRiderModule_ProvideSearchHistoryRepositoryFactory
    implements Factory<SearchHistoryRepository> {
  private final MainRiderModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public MainRiderModule_ProvideSearchHistoryRepositoryFactory(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    // These asserts check the arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public SearchHistoryRepository get() {
    // The API provider is read on every call. A null repository from the module becomes a
    // NullPointerException with the message below rather than a null injection.
    return Preconditions.checkNotNull(
        module.provideSearchHistoryRepository(restApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchHistoryRepository> create(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    // create only forwards to the constructor and returns the instance typed as Factory.
    return new MainRiderModule_ProvideSearchHistoryRepositoryFactory(
        module, restApiInterfaceProvider);
  }

  /** Proxies {@link MainRiderModule#provideSearchHistoryRepository(RestApiInterface)}. */
  public static SearchHistoryRepository proxyProvideSearchHistoryRepository(
      MainRiderModule instance, RestApiInterface restApiInterface) {
    // Bypasses the provider and the null check, so the module result is returned as produced.
    return instance.provideSearchHistoryRepository(restApiInterface);
  }
}
