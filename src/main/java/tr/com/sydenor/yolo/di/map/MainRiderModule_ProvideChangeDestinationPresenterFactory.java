/*
 * Supplies a ChangeDestinationPresenter built by MainRiderModule from a SpecifyPlaceInteractor.
 * The factory keeps no instance: each get() fetches the interactor and asks the module again, and
 * a null presenter is turned into a NullPointerException.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.SpecifyPlaceInteractor;
import tr.com.sydenor.yolo.presentation.places.presenters.ChangeDestinationPresenter;

public final class MainRiderModule_ProvideChangeDestinationPresenterFactory
    implements Factory<ChangeDestinationPresenter> {
  private final MainRiderModule module;

  private final Provider<SpecifyPlaceInteractor> interactorProvider;

  public MainRiderModule_ProvideChangeDestinationPresenterFactory(
      MainRiderModule module, Provider<SpecifyPlaceInteractor> interactorProvider) {
    // Asserts run only when Java assertions are enabled; when they are off, a null provider is
    // stored and fails on first get().
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChangeDestinationPresenter get() {
    return Preconditions.checkNotNull(
        module.provideChangeDestinationPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object as the constructor, typed only as Factory.
   */
  public static Factory<ChangeDestinationPresenter> create(
      MainRiderModule module, Provider<SpecifyPlaceInteractor> interactorProvider) {
    return new MainRiderModule_ProvideChangeDestinationPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link MainRiderModule#provideChangeDestinationPresenter(SpecifyPlaceInteractor)}. */
  public static ChangeDestinationPresenter proxyProvideChangeDestinationPresenter(
      MainRiderModule instance, SpecifyPlaceInteractor interactor) {
    // No null check on this path.
    return instance.provideChangeDestinationPresenter(interactor);
  }
}
