/*
 * Supplies a CardRepository that MainRiderModule builds from a RestApiInterface; each get()
 * fetches the API from restApiInterfaceProvider and calls provideCardRepository again, so one
 * factory can hand out several repositories unless the module returns the same one.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.CardRepository;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

public final class MainRiderModule_ProvideCardRepositoryFactory implements Factory<CardRepository> {
  private final MainRiderModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public MainRiderModule_ProvideCardRepositoryFactory(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    // A Java assert, so it checks nothing unless assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public CardRepository get() {
    // For example, if provideCardRepository returns null, this throws a NullPointerException
    // carrying the given message.
    return Preconditions.checkNotNull(
        module.provideCardRepository(restApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardRepository> create(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    return new MainRiderModule_ProvideCardRepositoryFactory(module, restApiInterfaceProvider);
  }

  /** Proxies {@link MainRiderModule#provideCardRepository(RestApiInterface)}. */
  public static CardRepository proxyProvideCardRepository(
      MainRiderModule instance, RestApiInterface restApiInterface) {
    return instance.provideCardRepository(restApiInterface);
  }
}
