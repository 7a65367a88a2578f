/*
 * Fills the fragment's router field from a provider, either through injectMembers on an instance
 * or through the static injectRouter helper.
 */
package tr.com.sydenor.yolo.presentation.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.LoginRouter;

public final class CheckPasswordFragment_MembersInjector implements MembersInjector<CheckPasswordFragment> {
    private final Provider<LoginRouter> routerProvider;

    public CheckPasswordFragment_MembersInjector(Provider<LoginRouter> routerProvider) {
        // The assert runs only when assertions are enabled, so otherwise a null provider is stored
        // and fails at the first get.
        assert routerProvider != null;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<CheckPasswordFragment> create(Provider<LoginRouter> routerProvider) {
        return new CheckPasswordFragment_MembersInjector(routerProvider);
    }

    @Override
    public void injectMembers(CheckPasswordFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.router = this.routerProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this does not check instance for null.
     */
    public static void injectRouter(CheckPasswordFragment instance, Provider<LoginRouter> routerProvider) {
        instance.router = routerProvider.get();
    }
}
