/*
 * Sends the old and new passwords through ProfileInteractor. Success finishes the view, and errors
 * are sorted before anything is shown.
 */
package tr.com.sydenor.yolo.presentation.profile.presenters;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.profile.views.ProfileUpdatePasswordView;

public class ProfileUpdatePasswordPresenter extends BaseMvpPresenter<ProfileUpdatePasswordView> {
    private ProfileInteractor profileInteractor;

    public ProfileUpdatePasswordPresenter(ProfileInteractor profileInteractor) {
        this.profileInteractor = profileInteractor;
    }

    public void save(String oldPassword, String newPassword) {
        subscribe(profileInteractor.updatePassword(oldPassword, newPassword),
                res -> getView().onFinish(),
                err -> {
                    // The message is checked before the code. An error with the message
                    // WRONGPASSWORD shows the dedicated error even when its code is 401. Any other
                    // message with code 401 calls no view method, and with code 500 it goes to
                    // showError.
                    String errorMessage = getErrorMessage(err);
                    if ("WRONGPASSWORD".equals(errorMessage)) {
                        getView().showWrongPasswordError();
                    } else if (getErrorCode(err) != 401) {
                        getView().showError(errorMessage);
                    }
                });
    }


}
