/*
 * Attaches an email address to a phone-identified account and moves the view on when this
 * succeeds. An "EMAILEXISTS" error marks the email field. Other errors show their message, except
 * those with code 401, which show nothing.
 */
package tr.com.sydenor.yolo.presentation.login.presenters;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.login.views.EnterEmailView;

public class EnterEmailPresenter extends BaseMvpPresenter<EnterEmailView> {

    private LoginInteractor loginInteractor;

    public EnterEmailPresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    public void attachEmail(String phone, String email) {
        // The interactor call, success handler and error handler are passed together to the base
        // class's subscribe helper.
        subscribe(
                loginInteractor.attachEmail(phone, email),
                response -> getView().showNextView(),
                throwable -> {
                    String errorMessage = getErrorMessage(throwable);
                    if ("EMAILEXISTS".equals(errorMessage)) {
                        getView().showEmailError();
                    } else if (getErrorCode(throwable) != 401) {
                        getView().showError(errorMessage);
                    }
                }
        );
    }
}
