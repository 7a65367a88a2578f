/*
 * Loads a profile for the business email screen and saves a new email for it, sending both
 * interactor calls through the base presenter's subscribe helper. Loading hands the profile to
 * showProfile, while saving only signals onSaved and ignores the profile it gets back.
 */
package tr.com.sydenor.yolo.presentation.settings.presenters;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.EnterEmailBusinessProfileView;

public class EnterEmailBusinessProfilePresenter extends BaseMvpPresenter<EnterEmailBusinessProfileView> {

    private ProfileInteractor profileInteractor;

    public EnterEmailBusinessProfilePresenter(ProfileInteractor profileInteractor) {
        this.profileInteractor = profileInteractor;
    }

    public void loadProfile(String profileId) {
        subscribe(false, profileInteractor.getProfile(profileId),
                profile -> getView().showProfile(profile));
    }

    public void saveEmail(String profileId, String email) {
        subscribe(profileInteractor.updateBusinessProfileEmail(profileId, email),
                profile -> getView().onSaved());
    }

}
