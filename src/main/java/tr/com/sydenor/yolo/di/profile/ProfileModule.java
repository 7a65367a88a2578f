/*
 * Supplies the profile graph as a chain: two user data sources build a ProfileRepository, which
 * together with PreferencesRepository builds a ProfileInteractor, which every presenter here
 * takes. Because the repository, the interactor and most presenters are profile-scoped, one
 * component instance creates each of them once, so all profile screens share one interactor and
 * one repository. Inputs such as Context, the data sources, PreferencesRepository and
 * CardInteractor are not made here and must be bound elsewhere in the graph, or Dagger fails at
 * compile time.
 */
package tr.com.sydenor.yolo.di.profile;

import android.content.Context;

import dagger.Provides;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.repositories.ProfileRepository;
import tr.com.sydenor.yolo.model.source.local.UserLocalDataSource;
import tr.com.sydenor.yolo.model.source.remote.UserRemoteDataSource;
import tr.com.sydenor.yolo.presentation.booking.presenters.ProfilePaymentMethodPresenter;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfilePresenter;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdateEmailPresenter;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdateFirstNamePresenter;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdateLastNamePresenter;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdatePasswordPresenter;
import tr.com.sydenor.yolo.utils.CameraManager;

@dagger.Module
public class ProfileModule {

    // Provide ProfileRepository instance
    @Provides
    @ProfileScope
    ProfileRepository provideProfileRepository(
            UserLocalDataSource userLocalDataSource,
            UserRemoteDataSource userRemoteDataSource) {

        // Cached per component, so every interactor request gets this same repository.
        return new ProfileRepository(userLocalDataSource, userRemoteDataSource);
    }

    // Provide ProfileInteractor instance
    @Provides
    @ProfileScope
    ProfileInteractor provideProfileInteractor(
            ProfileRepository profileRepository,
            PreferencesRepository preferencesRepository) {

        // Each presenter below receives this one shared instance rather than its own.
        return new ProfileInteractor(profileRepository, preferencesRepository);
    }

    @Provides
    @ProfileScope
    ProfilePresenter provideProfilePresenter(ProfileInteractor profileInteractor) {

        return new ProfilePresenter(profileInteractor);
    }

    @Provides
    @ProfileScope
    ProfileUpdateFirstNamePresenter provideProfileUpdateFirstNamePresenter(
            ProfileInteractor profileInteractor) {

        return new ProfileUpdateFirstNamePresenter(profileInteractor);
    }

    @Provides
    @ProfileScope
    ProfileUpdateLastNamePresenter provideProfileUpdateLastNamePresenter(
            ProfileInteractor profileInteractor) {
        return new ProfileUpdateLastNamePresenter(profileInteractor);
    }

    @Provides
    @ProfileScope
    ProfileUpdateEmailPresenter provideProfileUpdateEmailPresenter(
            ProfileInteractor profileInteractor) {
        return new ProfileUpdateEmailPresenter(profileInteractor);
    }

    @Provides
    @ProfileScope
    ProfileUpdatePasswordPresenter provideProfileUpdatePasswordPresenter(
            ProfileInteractor profileInteractor) {
        return new ProfileUpdatePasswordPresenter(profileInteractor);
    }

    @Provides
    @ProfileScope
    CameraManager provideCameraManager(Context context) {
        // Takes the Context bound in the graph; cached, so each component holds one camera
        // manager.
        return new CameraManager(context);
    }

    /**
     * No scope here: each injection or accessor call builds a new presenter, though it still gets
     * the shared profile-scoped interactor.
     */
    @Provides
    ProfilePaymentMethodPresenter providePaymentMethodPresenter(
            ProfileInteractor profileInteractor, CardInteractor cardInteractor) {
        return new ProfilePaymentMethodPresenter(profileInteractor, cardInteractor);
    }
}
