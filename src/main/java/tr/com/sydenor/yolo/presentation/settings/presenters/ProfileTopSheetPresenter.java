/*
 * Lists the user's profiles and switches the active one. A switch first asks the server to select
 * the profile and, only if that succeeds, selects it locally before telling the view. The
 * two-argument selectProfile adds an earlier step that moves a trip's card to the chosen profile
 * and then runs the same switch.
 */
package tr.com.sydenor.yolo.presentation.settings.presenters;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.model.source.remote.data.card.changecard.ChangeCardRequest;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.ProfileTopSheetView;

public class ProfileTopSheetPresenter extends BaseMvpPresenter<ProfileTopSheetView> {

    private ProfileInteractor profileInteractor;
    private CardInteractor cardInteractor;

    public ProfileTopSheetPresenter(ProfileInteractor profileInteractor, CardInteractor cardInteractor) {
        this.profileInteractor = profileInteractor;
        this.cardInteractor = cardInteractor;
    }

    public void loadData() {
        subscribe(false, profileInteractor.getProfiles(),
                profiles -> getView().showProfiles(profiles));
    }

    public void selectProfile(Profile profile) {
        addSubscription(profileInteractor.selectProfileOnServer(profile)
                .flatMap(responseData -> {
                    if (responseData.isSuccess()) {
                        return profileInteractor.selectProfileLocaly(profile);
                    } else {
                        return Observable.error(new Throwable(responseData.getMessage()));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> getView().profileSwitched(), throwable -> {

                    // Shows throwable.getMessage() directly, which for a refusal is the server
                    // message wrapped above; 401 errors are skipped.
                    if (getErrorCode(throwable) != 401) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    public void selectProfile(Profile profile, String tripId) {
        String selectedProfileId = profile.getId();
        // Personal profiles send the literal NODATA in place of their id, and other types send
        // their own id, so a business profile with id b1 sends b1.
        if (profile.getType() == ProfileType.PERSONAL) {
            selectedProfileId = "NODATA";
        }
        addSubscription(cardInteractor.changeCard(new ChangeCardRequest(tripId, selectedProfileId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseData -> {
                    // Any non-null success part triggers the server-then-local switch. Otherwise
                    // nothing more happens and the view gets no callback.
                    if (responseData.getSuccess() != null) {
                        selectProfile(profile);
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401) {
                        getView().showError(getErrorMessage(throwable));
                    }
                }));
    }

}
