/*
 * Saves a new first name through ProfileInteractor and tells the view to finish once the update
 * emits.
 */
package tr.com.sydenor.yolo.presentation.profile.presenters;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.profile.views.ProfileUpdateFirstNameView;

public class ProfileUpdateFirstNamePresenter extends BaseMvpPresenter<ProfileUpdateFirstNameView> {
    private ProfileInteractor profileInteractor;

    public ProfileUpdateFirstNamePresenter(ProfileInteractor profileInteractor) {
        this.profileInteractor = profileInteractor;
    }

    /**
     * The emitted result is ignored, and each emission triggers onFinish. No error callback is
     * passed here, unlike the password presenter.
     */
    public void save(String firstName){
        subscribe(profileInteractor.updateFirstName(firstName),
                res -> getView().onFinish());
    }
}
