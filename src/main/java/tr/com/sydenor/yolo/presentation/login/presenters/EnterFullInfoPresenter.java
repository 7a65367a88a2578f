/*
 * Sends the social-login profile, phone and device details to the backend for checking, then moves
 * the view forward on success. An "EMAILEXISTS" error marks the email field.
 */
package tr.com.sydenor.yolo.presentation.login.presenters;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.login.views.EnterFullInfoView;

public class EnterFullInfoPresenter extends BaseMvpPresenter<EnterFullInfoView> {

    private LoginInteractor loginInteractor;

    public EnterFullInfoPresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    public void sendInfo(String facebookId, String googleId, String phone, String countryCode,
                         String countryName, String deviceId, String email, String firstName, String lastName) {
        subscribe(
                loginInteractor.checkSocial(facebookId, googleId, phone, countryCode, countryName, deviceId, email, firstName, lastName),
                response -> getView().showNextView(),
                throwable -> {
                    String errorMessage = getErrorMessage(throwable);
                    // Unlike the other presenters here, this one has no 401 exception: every error
                    // other than "EMAILEXISTS" is shown as text.
                    switch (errorMessage) {
                        case "EMAILEXISTS":
                            getView().showEmailError();
                            break;
                        default:
                            getView().showError(errorMessage);
                            break;
                    }
                }
        );
    }

}
