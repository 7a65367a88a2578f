/*
 * Shows the profile for a ProfileView in two passes through ProfileInteractor: first the locally
 * stored user, then a server refresh. It also uploads a new photo and passes the returned URL back
 * to the view.
 */
package tr.com.sydenor.yolo.presentation.profile.presenters;

import java.io.File;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.profile.views.ProfileView;

public class ProfilePresenter extends BaseMvpPresenter<ProfileView> {
    private ProfileInteractor profileInteractor;

    public ProfilePresenter(ProfileInteractor profileInteractor) {
        this.profileInteractor = profileInteractor;
    }

    /**
     * Both subscriptions start one after the other, so showData can be called once per source and
     * must accept a second, newer user. Only the first call passes an extra false flag.
     */
    public void loadData(){
        //сначала отображаем локальные данные
        subscribe(false,
                profileInteractor.getUser(),
                user -> getView().showData(user));
        //потом с сервера
        subscribe(profileInteractor.refreshProfile(),
                user -> getView().showData(user));
    }

    public void uploadPhoto(File file) {
        subscribe(profileInteractor.uploadPhoto(file),
                photoUrl -> {
                    // The view resets its cache for the returned URL before showing the picture,
                    // so the display does not reuse an entry cached earlier.
                    getView().resetUserPhotoCache(photoUrl);
                    getView().showUserPicture(photoUrl);
                });
    }
}
