/*
 * Supplies InviteCodeInteractor instances. Each get() call takes an InviteCodeRepository from the
 * provider and passes it to MainRiderModule.provideInviteCodeInteractor. Nothing is cached in this
 * class, so every call reaches the provider and the module again.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.InviteCodeInteractor;
import tr.com.sydenor.yolo.model.repositories.InviteCodeRepository;

public final class MainRiderModule_ProvideInviteCodeInteractorFactory
    implements Factory<InviteCodeInteractor> {
  private final MainRiderModule module;

  private final Provider<InviteCodeRepository> inviteCodeRepositoryProvider;

  public MainRiderModule_ProvideInviteCodeInteractorFactory(
      MainRiderModule module, Provider<InviteCodeRepository> inviteCodeRepositoryProvider) {
    // The asserts reject null arguments only when the JVM runs with assertions enabled. With
    // assertions off, a null is stored as given.
    assert module != null;
    this.module = module;
    assert inviteCodeRepositoryProvider != null;
    this.inviteCodeRepositoryProvider = inviteCodeRepositoryProvider;
  }

  @Override
  public InviteCodeInteractor get() {
    // The repository is fetched before the module method runs. If the module returns null,
    // checkNotNull throws a NullPointerException with the message below, so no null is injected.
    return Preconditions.checkNotNull(
        module.provideInviteCodeInteractor(inviteCodeRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteCodeInteractor> create(
      MainRiderModule module, Provider<InviteCodeRepository> inviteCodeRepositoryProvider) {
    return new MainRiderModule_ProvideInviteCodeInteractorFactory(
        module, inviteCodeRepositoryProvider);
  }

  /** Proxies {@link MainRiderModule#provideInviteCodeInteractor(InviteCodeRepository)}. */
  public static InviteCodeInteractor proxyProvideInviteCodeInteractor(
      MainRiderModule instance, InviteCodeRepository inviteCodeRepository) {
    // Unlike get(), this skips the provider and the null check, so a null returned by the module
    // method reaches the caller unchanged.
    return instance.provideInviteCodeInteractor(inviteCodeRepository);
  }
}
