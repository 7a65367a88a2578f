/*
 * Supplies PromocodeInteractor values. Each get() takes a PromocodeRepository, the type the promo
 * code repository factory builds, and passes it to MainRiderModule.providePromocodeInteractor. The
 * interactor in turn has the type that the payment and main rider presenter factories take as
 * input.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.PromocodeInteractor;
import tr.com.sydenor.yolo.model.repositories.PromocodeRepository;

public final class MainRiderModule_ProvidePromocodeInteractorFactory
    implements Factory<PromocodeInteractor> {
  private final MainRiderModule module;

  private final Provider<PromocodeRepository> promocodeRepositoryProvider;

  public MainRiderModule_ProvidePromocodeInteractorFactory(
      MainRiderModule module, Provider<PromocodeRepository> promocodeRepositoryProvider) {
    // These checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert promocodeRepositoryProvider != null;
    this.promocodeRepositoryProvider = promocodeRepositoryProvider;
  }

  @Override
  public PromocodeInteractor get() {
    // The repository is fetched on every call. A null interactor from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePromocodeInteractor(promocodeRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromocodeInteractor> create(
      MainRiderModule module, Provider<PromocodeRepository> promocodeRepositoryProvider) {
    return new MainRiderModule_ProvidePromocodeInteractorFactory(
        module, promocodeRepositoryProvider);
  }

  /** Proxies {@link MainRiderModule#providePromocodeInteractor(PromocodeRepository)}. */
  public static PromocodeInteractor proxyProvidePromocodeInteractor(
      MainRiderModule instance, PromocodeRepository promocodeRepository) {
    // A direct call with the repository supplied by the caller; the result is not null-checked.
    return instance.providePromocodeInteractor(promocodeRepository);
  }
}
