/*
 * Checks a password-reset token, passing the returned email to the view, and then submits a new
 * password, both through the base presenter's subscribe helper.
 */
package tr.com.sydenor.yolo.presentation.login.presenters;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.login.views.UpdatePasswordView;

public class UpdatePasswordPresenter extends BaseMvpPresenter<UpdatePasswordView> {

    private LoginInteractor loginInteractor;

    public UpdatePasswordPresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    public void checkResetPasswordToken(String resetPasswordToken) {
        subscribe(loginInteractor.checkResetPasswordToken(resetPasswordToken),
            s -> getView().onCheckSuccess(s),
            t -> {
                String errorMessage = getErrorMessage(t);
                // BADTOKEN shows the link-expired message, a 401 code shows nothing from this
                // handler, and any other error shows its message.
                if ("BADTOKEN".equals(errorMessage)) {
                    getView().showLinkExpiredError();
                } else if (getErrorCode(t) != 401) {
                    getView().showError(errorMessage);
                }
            });
    }

    public void updatePassword(String email, String password) {
        // Only success is handled here, and it moves the view on.
        subscribe(loginInteractor.updatePassword(email, password),
            o -> getView().showNextView());
    }
}
