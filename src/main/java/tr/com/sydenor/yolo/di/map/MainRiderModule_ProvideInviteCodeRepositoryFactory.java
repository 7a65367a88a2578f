/*
 * Builds InviteCodeRepository values. Each get() takes a RestApiInterface from its provider and
 * passes it to MainRiderModule.provideInviteCodeRepository. The result has the repository type
 * that the invite code interactor factory takes as its input. The module and provider are fixed at
 * construction.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.InviteCodeRepository;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

public final class MainRiderModule_ProvideInviteCodeRepositoryFactory
    implements Factory<InviteCodeRepository> {
  private final MainRiderModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public MainRiderModule_ProvideInviteCodeRepositoryFactory(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    // These checks run only with assertions enabled; otherwise null providers are kept as given.
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public InviteCodeRepository get() {
    // A null result from the module ends in a NullPointerException carrying the message below
    // rather than in a null injection.
    return Preconditions.checkNotNull(
        module.provideInviteCodeRepository(restApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteCodeRepository> create(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    return new MainRiderModule_ProvideInviteCodeRepositoryFactory(module, restApiInterfaceProvider);
  }

  /** Proxies {@link MainRiderModule#provideInviteCodeRepository(RestApiInterface)}. */
  public static InviteCodeRepository proxyProvideInviteCodeRepository(
      MainRiderModule instance, RestApiInterface restApiInterface) {
    // A direct call with a RestApiInterface supplied by the caller. There is no provider lookup
    // and no null check, so a null result passes through.
    return instance.provideInviteCodeRepository(restApiInterface);
  }
}
