/*
 * Produces TripsPresenter. Each get() obtains a TripsInteractor from its provider and passes it to
 * TripsModule.provideTripsPresenter, with nothing cached inside this class. create is how the
 * component builds the factory, and the proxy calls the module method with an interactor already
 * supplied.
 */
package tr.com.sydenor.yolo.di.trips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.TripsInteractor;
import tr.com.sydenor.yolo.presentation.trips.presenters.TripsPresenter;

public final class TripsModule_ProvideTripsPresenterFactory implements Factory<TripsPresenter> {
  private final TripsModule module;
  private final Provider<TripsInteractor> tripsInteractorProvider;

  public TripsModule_ProvideTripsPresenterFactory(TripsModule module,
      Provider<TripsInteractor> tripsInteractorProvider) {
    assert module != null;
    this.module = module;
    assert tripsInteractorProvider != null;
    this.tripsInteractorProvider = tripsInteractorProvider;
  }

  @Override
  public TripsPresenter get() {
    // The interactor is requested before the module runs, and a null presenter is turned into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideTripsPresenter(tripsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripsPresenter> create(TripsModule module,
      Provider<TripsInteractor> tripsInteractorProvider) {
    return new TripsModule_ProvideTripsPresenterFactory(module, tripsInteractorProvider);
  }

  /** Proxies {@link TripsModule#provideTripsPresenter(TripsInteractor)}. */
  public static TripsPresenter proxyProvideTripsPresenter(TripsModule instance, TripsInteractor tripsInteractor) {
    return instance.provideTripsPresenter(tripsInteractor);
  }
}
