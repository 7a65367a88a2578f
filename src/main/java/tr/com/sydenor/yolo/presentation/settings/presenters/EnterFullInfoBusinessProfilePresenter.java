/*
 * Backs the full business profile form: loadProfile fetches an existing profile for display, and
 * saveBusinessProfile sends all eight form fields to the interactor in one call. Both go through
 * the base presenter's subscribe helper. loadProfile passes false as its first argument, while the
 * save uses the overload without it.
 */
package tr.com.sydenor.yolo.presentation.settings.presenters;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.EnterFullInfoBusinessProfileView;

public class EnterFullInfoBusinessProfilePresenter extends BaseMvpPresenter<EnterFullInfoBusinessProfileView> {

    private ProfileInteractor profileInteractor;

    public EnterFullInfoBusinessProfilePresenter(ProfileInteractor profileInteractor) {
        this.profileInteractor = profileInteractor;
    }

    public void saveBusinessProfile(String profileId,
                                    String email,
                                    String phone,
                                    String companyTitle,
                                    String fullName,
                                    String companyAddress,
                                    String taxDepartment,
                                    String taxNumber) {
        // On success the view moves on with the id of the profile the interactor returns, not the
        // profileId passed in.
        subscribe(profileInteractor.saveBusinessProfile(profileId, email, phone, companyTitle,
                fullName, companyAddress, taxDepartment, taxNumber),
                profile -> getView().showNextView(profile.getId()));
    }

    public void loadProfile(String profileId) {
        subscribe(false, profileInteractor.getProfile(profileId),
                profile -> getView().showProfile(profile));
    }

}
