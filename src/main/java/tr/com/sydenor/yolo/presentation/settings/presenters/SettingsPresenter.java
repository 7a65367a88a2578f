/*
 * Feeds the settings screen. loadData starts four independent profile requests (user, own family
 * profile, business profile, profile list) plus the location tag fetch, each delivering to its own
 * view method, so results can arrive in any order. Location tags can also be refetched on their
 * own, and deleting a tag asks the view to refresh its list on success. signOut fires the
 * interactor call and ignores its result.
 */
package tr.com.sydenor.yolo.presentation.settings.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.LocationTagsInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.interactors.SpecifyPlaceInteractor;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.SettingsView;

public class SettingsPresenter extends BaseMvpPresenter<SettingsView> {

    private ProfileInteractor profileInteractor;
    private SpecifyPlaceInteractor specifyPlaceInteractor;
    private LocationTagsInteractor locationTagsInteractor;

    public SettingsPresenter(ProfileInteractor profileInteractor, SpecifyPlaceInteractor specifyPlaceInteractor, LocationTagsInteractor locationTagsInteractor) {
        this.profileInteractor = profileInteractor;
        this.specifyPlaceInteractor = specifyPlaceInteractor;
        this.locationTagsInteractor = locationTagsInteractor;
    }

    public void loadData() {
        subscribe(false, profileInteractor.getUser(),
                user -> getView().showUser(user));

        subscribe(false, profileInteractor.getOwnFamilyProfile(),
                profile -> getView().showFamilyMembers(profile.getMembers()));

        subscribe(false, profileInteractor.getBusinessProfile(),
                profile -> getView().showBusinessProfileMembers(profile.getMembers()));

        subscribe(false, profileInteractor.getProfiles(),
                profiles -> getView().showProfiles(profiles));

        // Tag loading goes through addSubscription with its own loading indicator instead of the
        // subscribe helper.
        getLocationTags();
    }

    /**
     * Success is ignored, so the view gets no callback from this method.
     */
    public void signOut() {
        subscribe(false, profileInteractor.signOut(),
                o -> {
                });
    }

    public void getLocationTags() {
        addSubscription(locationTagsInteractor.getLocationTags()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showLoading())
                .doOnEach(tokenDataResponseData -> {
                    // Attachment is checked before hiding the loading indicator because this runs
                    // for every signal, including ones that may arrive after the view is detached;
                    // the other callbacks here do not check.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(locationTagsResponse -> {
                    // A null success part leaves the shown list as it was and reports no error.
                    if (locationTagsResponse.getSuccess() != null) {
                        getView().setLocationTags(locationTagsResponse.getSuccess().getData());
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    public void deleteLocationTag(LocationTag tag) {
        addSubscription(locationTagsInteractor.deleteLocationTag(tag.getTagId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showLoading())
                .doOnEach(tokenDataResponseData -> getView().hideLoading())
                .subscribe(locationTagDeleteResponse -> {
                    if (locationTagDeleteResponse.getSuccess() != null) {
                        // On success the view is asked to update its tags rather than being handed
                        // a new list; the presenter does not remove the tag itself.
                        getView().updateLocationTags();
                    }
                }, throwable -> {
                    // 401 errors are skipped; any other error shows the throwable's own message.
                    if (getErrorCode(throwable) != 401) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
