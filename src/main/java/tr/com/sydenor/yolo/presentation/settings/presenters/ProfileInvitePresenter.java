/*
 * Sends invitations by phone number. Creating a family profile returns the new profile to the
 * view, while adding a family or business member only reports onMemberInvited and ignores the
 * response. All three calls go through the base presenter's subscribe helper.
 */
package tr.com.sydenor.yolo.presentation.settings.presenters;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.ProfileInviteView;

public class ProfileInvitePresenter extends BaseMvpPresenter<ProfileInviteView> {

    private ProfileInteractor profileInteractor;

    public ProfileInvitePresenter(ProfileInteractor profileInteractor) {
        this.profileInteractor = profileInteractor;
    }

    public void createFamilyProfile(String phone) {
        subscribe(profileInteractor.createFamilyProfile(phone),
                profile -> getView().onFamilyCreated(profile));
    }

    public void addFamilyMember(String phone) {
        subscribe(profileInteractor.addFamilyMember(phone),
                response -> getView().onMemberInvited());
    }

    public void addBusinessMember(String phone) {
        subscribe(profileInteractor.addBusinessMember(phone),
                response -> getView().onMemberInvited());
    }
}
