/*
 * Assembles a MainRiderPresenter from four interactors: profile, socket, promo code and invite
 * code. Each is obtained from its own provider whenever get() runs.
 * MainRiderModule.provideMainRiderPresenter receives them in that fixed order and builds the
 * presenter. The promo code and invite code inputs have the types returned by the promo code and
 * invite code interactor factories.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.InviteCodeInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.interactors.PromocodeInteractor;
import tr.com.sydenor.yolo.model.interactors.YoloSocketInteractor;
import tr.com.sydenor.yolo.presentation.initial.presenters.MainRiderPresenter;

public final class MainRiderModule_ProvideMainRiderPresenterFactory
    implements Factory<MainRiderPresenter> {
  private final MainRiderModule module;

  /**
   * Each of the four provider fields feeds one argument of provideMainRiderPresenter and is read
   * on every get() call.
   */
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<YoloSocketInteractor> yoloSocketInteractorProvider;

  private final Provider<PromocodeInteractor> promocodeInteractorProvider;

  private final Provider<InviteCodeInteractor> inviteCodeInteractorProvider;

  /**
   * The five parameters are stored one to one. The asserts reject nulls only when assertions are
   * enabled, so otherwise a null provider surfaces as an exception inside get().
   */
  public MainRiderModule_ProvideMainRiderPresenterFactory(
      MainRiderModule module,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider,
      Provider<PromocodeInteractor> promocodeInteractorProvider,
      Provider<InviteCodeInteractor> inviteCodeInteractorProvider) {
    assert module != null;
    this.module = module;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
    assert yoloSocketInteractorProvider != null;
    this.yoloSocketInteractorProvider = yoloSocketInteractorProvider;
    assert promocodeInteractorProvider != null;
    this.promocodeInteractorProvider = promocodeInteractorProvider;
    assert inviteCodeInteractorProvider != null;
    this.inviteCodeInteractorProvider = inviteCodeInteractorProvider;
  }

  @Override
  public MainRiderPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in the order profile,
    // socket, promo code, invite code. An exception from one stops the later ones from being
    // called. A null presenter from the module throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideMainRiderPresenter(
            profileInteractorProvider.get(),
            yoloSocketInteractorProvider.get(),
            promocodeInteractorProvider.get(),
            inviteCodeInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainRiderPresenter> create(
      MainRiderModule module,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<YoloSocketInteractor> yoloSocketInteractorProvider,
      Provider<PromocodeInteractor> promocodeInteractorProvider,
      Provider<InviteCodeInteractor> inviteCodeInteractorProvider) {
    // Passes the providers in constructor order. The four have distinct types, so swapping two of
    // them fails to compile.
    return new MainRiderModule_ProvideMainRiderPresenterFactory(
        module,
        profileInteractorProvider,
        yoloSocketInteractorProvider,
        promocodeInteractorProvider,
        inviteCodeInteractorProvider);
  }

  /**
   * Proxies {@link MainRiderModule#provideMainRiderPresenter(ProfileInteractor,
   * YoloSocketInteractor, PromocodeInteractor, InviteCodeInteractor)}.
   */
  public static MainRiderPresenter proxyProvideMainRiderPresenter(
      MainRiderModule instance,
      ProfileInteractor profileInteractor,
      YoloSocketInteractor yoloSocketInteractor,
      PromocodeInteractor promocodeInteractor,
      InviteCodeInteractor inviteCodeInteractor) {
    // Builds the presenter from interactors that already exist. No provider is called and the
    // result is not null-checked.
    return instance.provideMainRiderPresenter(
        profileInteractor, yoloSocketInteractor, promocodeInteractor, inviteCodeInteractor);
  }
}
