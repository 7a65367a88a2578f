/*
 * Supplies BookingPresenter to Dagger from five providers: the proxy API interface and the
 * estimate, trips, profile and socket interactors. The constructor or create stores the module and
 * providers, and each get() asks every provider once and passes the results to
 * MainRiderModule.provideBookingPresenter. Nothing is cached here, so whether repeated calls share
 * interactors depends only on what each provider returns. A null presenter from the module is
 * turned into a NullPointerException.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.EstimateInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.interactors.TripsInteractor;
import tr.com.sydenor.yolo.model.interactors.YoloSocketInteractor;
import tr.com.sydenor.yolo.model.source.remote.api.YoloProxyApiInterface;
import tr.com.sydenor.yolo.presentation.booking.presenters.BookingPresenter;

public final class MainRiderModule_ProvideBookingPresenterFactory implements Factory<BookingPresenter> {
  private final MainRiderModule module;
  private final Provider<YoloProxyApiInterface> yoloProxyApiInterfaceProvider;
  private final Provider<EstimateInteractor> estimateInteractorProvider;
  private final Provider<TripsInteractor> tripsInteractorProvider;
  private final Provider<ProfileInteractor> profileInteractorProvider;
  private final Provider<YoloSocketInteractor> yoloSocketInteractorProvider;

  public MainRiderModule_ProvideBookingPresenterFactory(
      MainRiderModule module,
      Provider<YoloProxyApiInterface> yoloProxyApiInterfaceProvider,
      Provider<EstimateInteractor> estimateInteractorProvider,
      Provider<TripsInteractor> tripsInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {
    // Null checks exist only as asserts, so with assertions disabled a null provider is kept and
    // surfaces as a NullPointerException on the first get() call.
    assert module != null;
    this.module = module;
    assert yoloProxyApiInterfaceProvider != null;
    this.yoloProxyApiInterfaceProvider = yoloProxyApiInterfaceProvider;
    assert estimateInteractorProvider != null;
    this.estimateInteractorProvider = estimateInteractorProvider;
    assert tripsInteractorProvider != null;
    this.tripsInteractorProvider = tripsInteractorProvider;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
    assert yoloSocketInteractorProvider != null;
    this.yoloSocketInteractorProvider = yoloSocketInteractorProvider;
  }

  @Override
  public BookingPresenter get() {
    // Asks the providers in argument order: proxy API, estimate, trips, profile, socket. If one
    // provider throws, the later ones are never called and no presenter is built.
    return Preconditions.checkNotNull(
        module.provideBookingPresenter(
            yoloProxyApiInterfaceProvider.get(),
            estimateInteractorProvider.get(),
            tripsInteractorProvider.get(),
            profileInteractorProvider.get(),
            yoloSocketInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingPresenter> create(
      MainRiderModule module,
      Provider<YoloProxyApiInterface> yoloProxyApiInterfaceProvider,
      Provider<EstimateInteractor> estimateInteractorProvider,
      Provider<TripsInteractor> tripsInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider) {
    // Static entry point that forwards to the constructor and adds no checks beyond the asserts
    // there.
    return new MainRiderModule_ProvideBookingPresenterFactory(
        module, yoloProxyApiInterfaceProvider, estimateInteractorProvider, tripsInteractorProvider, profileInteractorProvider, yoloSocketInteractorProvider);
  }

  /** Proxies {@link MainRiderModule#provideBookingPresenter(YoloProxyApiInterface, EstimateInteractor, TripsInteractor, ProfileInteractor, YoloSocketInteractor)}. */
  public static BookingPresenter proxyProvideBookingPresenter(
      MainRiderModule instance,
      YoloProxyApiInterface yoloProxyApiInterface,
      EstimateInteractor estimateInteractor,
      TripsInteractor tripsInteractor,
      ProfileInteractor profileInteractor,
      YoloSocketInteractor yoloSocketInteractor) {
    // Bypasses the providers and the null check, passing the caller's five instances straight to
    // the module method.
    return instance.provideBookingPresenter(yoloProxyApiInterface, estimateInteractor, tripsInteractor, profileInteractor, yoloSocketInteractor);
  }
}
