/*
 * Fills profileInteractor on a MyFirebaseMessagingService from a Provider. Each injectMembers call
 * asks the provider again, so whether services share one ProfileInteractor depends on the
 * provider's scoping.
 */
package tr.com.sydenor.yolo.fcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
    private final Provider<ProfileInteractor> profileInteractorProvider;

    public MyFirebaseMessagingService_MembersInjector(Provider<ProfileInteractor> profileInteractorProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider surfaces
        // later, when get() is called.
        assert profileInteractorProvider != null;
        this.profileInteractorProvider = profileInteractorProvider;
    }

    public static MembersInjector<MyFirebaseMessagingService> create(Provider<ProfileInteractor> profileInteractorProvider) {
        return new MyFirebaseMessagingService_MembersInjector(profileInteractorProvider);
    }

    @Override
    public void injectMembers(MyFirebaseMessagingService instance) {
        // A null instance is rejected with an exception rather than skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.profileInteractor = this.profileInteractorProvider.get();
        }
    }

    /**
     * Static form with no null check on instance; a null instance fails when the field is
     * assigned.
     */
    public static void injectProfileInteractor(MyFirebaseMessagingService instance, Provider<ProfileInteractor> profileInteractorProvider) {
        instance.profileInteractor = profileInteractorProvider.get();
    }
}
