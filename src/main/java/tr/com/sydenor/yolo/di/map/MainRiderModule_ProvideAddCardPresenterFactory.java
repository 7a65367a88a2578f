/*
 * Builds AddCardPresenter instances for Dagger by pulling a CardInteractor and a ProfileInteractor
 * from their providers and handing both to MainRiderModule.provideAddCardPresenter. The factory
 * caches nothing, so each get() call produces a new presenter. A null result from the module
 * becomes a NullPointerException carrying the shown message.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.payment.presenters.AddCardPresenter;

public final class MainRiderModule_ProvideAddCardPresenterFactory implements Factory<AddCardPresenter> {
  private final MainRiderModule module;
  private final Provider<CardInteractor> cardInteractorProvider;
  private final Provider<ProfileInteractor> profileInteractorProvider;

  public MainRiderModule_ProvideAddCardPresenterFactory(
      MainRiderModule module,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored as is and fails later, inside get().
    assert module != null;
    this.module = module;
    assert cardInteractorProvider != null;
    this.cardInteractorProvider = cardInteractorProvider;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public AddCardPresenter get() {
    // Resolves the card interactor before the profile interactor, because Java evaluates arguments
    // left to right.
    return Preconditions.checkNotNull(
        module.provideAddCardPresenter(cardInteractorProvider.get(), profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddCardPresenter> create(
      MainRiderModule module,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new MainRiderModule_ProvideAddCardPresenterFactory(module, cardInteractorProvider, profileInteractorProvider);
  }

  /** Proxies {@link MainRiderModule#provideAddCardPresenter(CardInteractor, ProfileInteractor)}. */
  public static AddCardPresenter proxyProvideAddCardPresenter(
      MainRiderModule instance,
      CardInteractor cardInteractor,
      ProfileInteractor profileInteractor) {
    // Calls the module directly with ready instances, skipping both the providers and the null
    // check done in get().
    return instance.provideAddCardPresenter(cardInteractor, profileInteractor);
  }
}
