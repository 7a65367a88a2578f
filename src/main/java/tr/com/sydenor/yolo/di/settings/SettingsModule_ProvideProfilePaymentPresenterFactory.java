/*
 * Adapts SettingsModule's ProfilePaymentPresenter binding to Dagger's Factory interface. It holds
 * the module plus a CardInteractor provider and a ProfileInteractor provider, stored in the same
 * order as the module method's parameters. Each get() takes the card interactor first, then the
 * profile interactor, passes both to the module, and rejects a null result. With the shown module,
 * every get() builds a new presenter.
 */
package tr.com.sydenor.yolo.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfilePaymentPresenter;

public final class SettingsModule_ProvideProfilePaymentPresenterFactory
    implements Factory<ProfilePaymentPresenter> {
  private final SettingsModule module;

  private final Provider<CardInteractor> cardInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public SettingsModule_ProvideProfilePaymentPresenterFactory(
      SettingsModule module,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    // These assertions are active only when the JVM enables them, so a null provider may otherwise
    // be stored.
    assert module != null;
    this.module = module;
    assert cardInteractorProvider != null;
    this.cardInteractorProvider = cardInteractorProvider;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ProfilePaymentPresenter get() {
    // Arguments evaluate left to right, so the card provider is called before the profile
    // provider. This is the reverse of the details-presenter factory.
    return Preconditions.checkNotNull(
        module.provideProfilePaymentPresenter(
            cardInteractorProvider.get(), profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilePaymentPresenter> create(
      SettingsModule module,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    // The provider parameters have different generic types. Swapping the card and profile
    // arguments at a call site therefore fails to compile rather than silently misbinding.
    return new SettingsModule_ProvideProfilePaymentPresenterFactory(
        module, cardInteractorProvider, profileInteractorProvider);
  }

  /**
   * Proxies {@link SettingsModule#provideProfilePaymentPresenter(CardInteractor,
   * ProfileInteractor)}.
   */
  public static ProfilePaymentPresenter proxyProvideProfilePaymentPresenter(
      SettingsModule instance,
      CardInteractor cardInteractor,
      ProfileInteractor profileInteractor) {
    // This direct call to the module returns its result without the null check that get() adds.
    return instance.provideProfilePaymentPresenter(cardInteractor, profileInteractor);
  }
}
