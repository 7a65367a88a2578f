/*
 * Supplies SearchHistoryInteractor values. Each get() takes a SearchHistoryRepository, the type
 * the search history repository factory builds, and passes it to
 * MainRiderModule.provideSearchHistoryInteractor. Only the module and that provider are stored.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.SearchHistoryInteractor;
import tr.com.sydenor.yolo.model.repositories.SearchHistoryRepository;

public final class MainRiderModule_ProvideSearchHistoryInteractorFactory
    implements Factory<SearchHistoryInteractor> {
  private final MainRiderModule module;

  private final Provider<SearchHistoryRepository> repositoryProvider;

  public MainRiderModule_ProvideSearchHistoryInteractorFactory(
      MainRiderModule module, Provider<SearchHistoryRepository> repositoryProvider) {
    // These null checks run only under enabled assertions.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchHistoryInteractor get() {
    // The repository is fetched on each call. A null interactor from the module throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSearchHistoryInteractor(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchHistoryInteractor> create(
      MainRiderModule module, Provider<SearchHistoryRepository> repositoryProvider) {
    return new MainRiderModule_ProvideSearchHistoryInteractorFactory(module, repositoryProvider);
  }

  /** Proxies {@link MainRiderModule#provideSearchHistoryInteractor(SearchHistoryRepository)}. */
  public static SearchHistoryInteractor proxyProvideSearchHistoryInteractor(
      MainRiderModule instance, SearchHistoryRepository repository) {
    // A direct call with a repository from the caller; the result is passed back without a null
    // check.
    return instance.provideSearchHistoryInteractor(repository);
  }
}
