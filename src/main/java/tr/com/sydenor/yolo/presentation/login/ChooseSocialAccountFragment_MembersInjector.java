/*
 * Sets the fragment's router from a provider, either via injectMembers on a given instance or via
 * the static injectRouter.
 */
package tr.com.sydenor.yolo.presentation.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.utils.LoginRouter;

public final class ChooseSocialAccountFragment_MembersInjector implements MembersInjector<ChooseSocialAccountFragment> {
    private final Provider<LoginRouter> routerProvider;

    public ChooseSocialAccountFragment_MembersInjector(Provider<LoginRouter> routerProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider is stored and
        // fails at the first get.
        assert routerProvider != null;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<ChooseSocialAccountFragment> create(Provider<LoginRouter> routerProvider) {
        return new ChooseSocialAccountFragment_MembersInjector(routerProvider);
    }

    @Override
    public void injectMembers(ChooseSocialAccountFragment instance) {
        // A null instance is rejected with a NullPointerException; injectRouter below has no such
        // check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.router = this.routerProvider.get();
        }
    }

    public static void injectRouter(ChooseSocialAccountFragment instance, Provider<LoginRouter> routerProvider) {
        instance.router = routerProvider.get();
    }
}
