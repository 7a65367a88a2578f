/*
 * Builds TripsInteractor from a TripsRepository obtained through its provider, calling
 * TripsModule.provideTripsInteractor on each get(). The module binding is unscoped, so each
 * request for an interactor that reaches this factory yields a new instance. The proxy does the
 * same with a repository already in hand.
 */
package tr.com.sydenor.yolo.di.trips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.TripsInteractor;
import tr.com.sydenor.yolo.model.repositories.TripsRepository;

public final class TripsModule_ProvideTripsInteractorFactory implements Factory<TripsInteractor> {
  private final TripsModule module;
  private final Provider<TripsRepository> tripsRepositoryProvider;

  public TripsModule_ProvideTripsInteractorFactory(TripsModule module,
      Provider<TripsRepository> tripsRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert tripsRepositoryProvider != null;
    this.tripsRepositoryProvider = tripsRepositoryProvider;
  }

  @Override
  public TripsInteractor get() {
    // The repository is fetched before the module call, and a null interactor from the module
    // raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTripsInteractor(tripsRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripsInteractor> create(TripsModule module,
      Provider<TripsRepository> tripsRepositoryProvider) {
    return new TripsModule_ProvideTripsInteractorFactory(module, tripsRepositoryProvider);
  }

  /** Proxies {@link TripsModule#provideTripsInteractor(TripsRepository)}. */
  public static TripsInteractor proxyProvideTripsInteractor(TripsModule instance, TripsRepository tripsRepository) {
    return instance.provideTripsInteractor(tripsRepository);
  }
}
