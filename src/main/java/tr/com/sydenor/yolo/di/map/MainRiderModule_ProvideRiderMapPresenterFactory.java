/*
 * Supplies RiderMapPresenter values from an Android Context and a PreferencesRepository. Both are
 * taken from their providers on every get() call and passed to
 * MainRiderModule.provideRiderMapPresenter. The Context arrives through a provider like any other
 * dependency, so this class never chooses which Context is used.
 */
package tr.com.sydenor.yolo.di.map;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.presentation.initial.presenters.RiderMapPresenter;

public final class MainRiderModule_ProvideRiderMapPresenterFactory
    implements Factory<RiderMapPresenter> {
  private final MainRiderModule module;

  /**
   * Yields the android.content.Context that becomes the first argument of
   * provideRiderMapPresenter.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MainRiderModule_ProvideRiderMapPresenterFactory(
      MainRiderModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Each assert checks its argument only when assertions are enabled; otherwise nulls are
    // stored.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public RiderMapPresenter get() {
    // Arguments are evaluated left to right, so the context is fetched before the preferences
    // repository. A null presenter from the module throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideRiderMapPresenter(contextProvider.get(), preferencesRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RiderMapPresenter> create(
      MainRiderModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Forwards both providers unchanged, in constructor order.
    return new MainRiderModule_ProvideRiderMapPresenterFactory(
        module, contextProvider, preferencesRepositoryProvider);
  }

  /** Proxies {@link MainRiderModule#provideRiderMapPresenter(Context, PreferencesRepository)}. */
  public static RiderMapPresenter proxyProvideRiderMapPresenter(
      MainRiderModule instance, Context context, PreferencesRepository preferencesRepository) {
    // Takes the context and repository directly; the result is not null-checked.
    return instance.provideRiderMapPresenter(context, preferencesRepository);
  }
}
