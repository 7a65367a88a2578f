/*
 * Reads and updates a business profile's reporting interval, passing separate weekly and monthly
 * flags to the interactor. Both requests use the base subscribe helper. Saving returns the updated
 * profile to onSaved, and loading passes the fetched profile to showProfile.
 */
package tr.com.sydenor.yolo.presentation.settings.presenters;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.SetBusinessProfileReportView;

public class SetBusinessProfileReportPresenter extends BaseMvpPresenter<SetBusinessProfileReportView> {

    private ProfileInteractor profileInteractor;

    public SetBusinessProfileReportPresenter(ProfileInteractor profileInteractor) {
        this.profileInteractor = profileInteractor;
    }

    public void saveReportingInterval(String profileId,
                                      boolean weekly,
                                      boolean monthly) {
        subscribe(profileInteractor.updateBusinessProfileReportingInterval(profileId,
                weekly, monthly),
                profile -> getView().onSaved(profile));
    }

    public void loadProfile(String profileId) {
        subscribe(false, profileInteractor.getProfile(profileId),
                profile -> getView().showProfile(profile));
    }

}
