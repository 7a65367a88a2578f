/*
 * Sets the mainRouter field of a BookingFragment from a Provider. create builds the injector and
 * injectMembers does the work, while the static injectMainRouter sets the same field for a caller
 * that already holds a provider.
 */
package tr.com.sydenor.yolo.presentation.booking;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.MainRouter;

public final class BookingFragment_MembersInjector implements MembersInjector<BookingFragment> {
  private final Provider<MainRouter> mainRouterProvider;

  public BookingFragment_MembersInjector(Provider<MainRouter> mainRouterProvider) {
    assert mainRouterProvider != null;
    this.mainRouterProvider = mainRouterProvider;
  }

  public static MembersInjector<BookingFragment> create(Provider<MainRouter> mainRouterProvider) {
    return new BookingFragment_MembersInjector(mainRouterProvider);
  }

  @Override
  public void injectMembers(BookingFragment instance) {
    // Rejects a null fragment before the provider is asked for a router.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainRouter = mainRouterProvider.get();
  }

  public static void injectMainRouter(
      BookingFragment instance, Provider<MainRouter> mainRouterProvider) {
    instance.mainRouter = mainRouterProvider.get();
  }
}
