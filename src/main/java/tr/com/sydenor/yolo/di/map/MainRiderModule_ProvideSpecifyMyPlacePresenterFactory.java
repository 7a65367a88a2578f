/*
 * Builds a SpecifyMyPlacePresenter for Dagger's object graph. It takes one SpecifyPlaceInteractor,
 * one LocationTagsInteractor and one SearchHistoryInteractor from their providers and passes them
 * to MainRiderModule.provideSpecifyMyPlacePresenter. The constructor or create stores the module
 * and the three providers once. get then resolves them in argument order and rejects a null
 * result. The static proxy reaches the same module method with arguments already in hand and
 * applies no null check.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.LocationTagsInteractor;
import tr.com.sydenor.yolo.model.interactors.SearchHistoryInteractor;
import tr.com.sydenor.yolo.model.interactors.SpecifyPlaceInteractor;
import tr.com.sydenor.yolo.presentation.places.presenters.SpecifyMyPlacePresenter;

public final class MainRiderModule_ProvideSpecifyMyPlacePresenterFactory
    implements Factory<SpecifyMyPlacePresenter> {
  private final MainRiderModule module;

  private final Provider<SpecifyPlaceInteractor> interactorProvider;

  private final Provider<LocationTagsInteractor> locationTagsInteractorProvider;

  private final Provider<SearchHistoryInteractor> searchHistoryInteractorProvider;

  public MainRiderModule_ProvideSpecifyMyPlacePresenterFactory(
      MainRiderModule module,
      Provider<SpecifyPlaceInteractor> interactorProvider,
      Provider<LocationTagsInteractor> locationTagsInteractorProvider,
      Provider<SearchHistoryInteractor> searchHistoryInteractorProvider) {
    // These assert checks run only when the JVM has assertions enabled. Without them a null module
    // or provider is stored and fails later, with a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert locationTagsInteractorProvider != null;
    this.locationTagsInteractorProvider = locationTagsInteractorProvider;
    assert searchHistoryInteractorProvider != null;
    this.searchHistoryInteractorProvider = searchHistoryInteractorProvider;
  }

  @Override
  public SpecifyMyPlacePresenter get() {
    // Nothing is cached here, so every call fetches each dependency again and calls the module
    // again. checkNotNull throws a NullPointerException carrying the message if the module returns
    // null.
    return Preconditions.checkNotNull(
        module.provideSpecifyMyPlacePresenter(
            interactorProvider.get(),
            locationTagsInteractorProvider.get(),
            searchHistoryInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecifyMyPlacePresenter> create(
      MainRiderModule module,
      Provider<SpecifyPlaceInteractor> interactorProvider,
      Provider<LocationTagsInteractor> locationTagsInteractorProvider,
      Provider<SearchHistoryInteractor> searchHistoryInteractorProvider) {
    return new MainRiderModule_ProvideSpecifyMyPlacePresenterFactory(
        module,
        interactorProvider,
        locationTagsInteractorProvider,
        searchHistoryInteractorProvider);
  }

  /**
   * Proxies {@link MainRiderModule#provideSpecifyMyPlacePresenter(SpecifyPlaceInteractor,
   * LocationTagsInteractor, SearchHistoryInteractor)}.
   */
  public static SpecifyMyPlacePresenter proxyProvideSpecifyMyPlacePresenter(
      MainRiderModule instance,
      SpecifyPlaceInteractor interactor,
      LocationTagsInteractor locationTagsInteractor,
      SearchHistoryInteractor searchHistoryInteractor) {
    // Unlike get, this returns the module's result as is, even when it is null.
    return instance.provideSpecifyMyPlacePresenter(
        interactor, locationTagsInteractor, searchHistoryInteractor);
  }
}
