/*
 * Asks the backend to send a password reset for an email, then moves the view forward on success.
 * A "NOEMAIL" error marks the email field, and every other error, 401 included, is shown as text.
 */
package tr.com.sydenor.yolo.presentation.login.presenters;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.login.views.ResetPasswordView;

public class ResetPasswordPresenter extends BaseMvpPresenter<ResetPasswordView> {

    private LoginInteractor loginInteractor;

    public ResetPasswordPresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    public void resetPassword(String email) {
        subscribe(
                loginInteractor.resetPassword(email),
                response -> getView().showNextView(),
                throwable -> {
                    String errorMessage = getErrorMessage(throwable);
                    // The error message is matched by value here; for instance "NOEMAIL" goes to
                    // the field error and any other message to the general error display.
                    switch (errorMessage) {
                        case "NOEMAIL":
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
