/*
 * Supplies an EstimateInteractor that MainRiderModule makes from a PreferencesRepository and a
 * RestApiInterface. get() asks the preferences provider first and the API provider second, as Java
 * evaluates arguments left to right, then passes both to the module; a null interactor throws a
 * NullPointerException. No result is stored, so each call repeats the lookups.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.EstimateInteractor;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

public final class MainRiderModule_ProvideEstimateInteractorFactory
    implements Factory<EstimateInteractor> {
  private final MainRiderModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public MainRiderModule_ProvideEstimateInteractorFactory(
      MainRiderModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RestApiInterface> restApiInterfaceProvider) {
    // Java assertions; with them disabled the constructor accepts nulls, which then fail inside
    // get().
    assert module != null;
    this.module = module;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public EstimateInteractor get() {
    // A preferences provider that throws stops the call before the API provider is asked.
    return Preconditions.checkNotNull(
        module.provideEstimateInteractor(
            preferencesRepositoryProvider.get(), restApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EstimateInteractor> create(
      MainRiderModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RestApiInterface> restApiInterfaceProvider) {
    return new MainRiderModule_ProvideEstimateInteractorFactory(
        module, preferencesRepositoryProvider, restApiInterfaceProvider);
  }

  /**
   * Proxies {@link MainRiderModule#provideEstimateInteractor(PreferencesRepository,
   * RestApiInterface)}.
   */
  public static EstimateInteractor proxyProvideEstimateInteractor(
      MainRiderModule instance,
      PreferencesRepository preferencesRepository,
      RestApiInterface restApiInterface) {
    // Same module call as get() but with ready arguments and no null check.
    return instance.provideEstimateInteractor(preferencesRepository, restApiInterface);
  }
}
