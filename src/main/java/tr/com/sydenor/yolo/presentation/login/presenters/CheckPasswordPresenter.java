/*
 * Checks a phone number and password with the login interactor and moves the view forward on
 * success. The view shows a loading state before the request, and both outcomes hide it on the
 * main thread. Errors become either a wrong-password message, a general error message, or nothing
 * for HTTP 401.
 */
package tr.com.sydenor.yolo.presentation.login.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.login.views.CheckPasswordView;

public class CheckPasswordPresenter extends BaseMvpPresenter<CheckPasswordView> {

    private static final String MESSAGE_WRONG_INPUT = "WRONGINPUT";

    private LoginInteractor loginInteractor;

    public CheckPasswordPresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    public void checkPassword(String phone, String password, String deviceId) {
        getView().showLoading();
        // observeOn moves the result callbacks to the main thread, because they touch the view.
        addSubscription(loginInteractor.checkPassword(phone, password, deviceId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(user -> checkPasswordSuccess(), this::checkPasswordError)
        );
    }

    private void checkPasswordSuccess() {
        getView().hideLoading();
        getView().showNextView();
    }

    /**
     * The server message "WRONGINPUT" gets its own view method; any other error is shown as text
     * unless its code is 401, which shows nothing here.
     */
    private void checkPasswordError(Throwable throwable) {
        getView().hideLoading();
        String errorMessage = getErrorMessage(throwable);
        if (MESSAGE_WRONG_INPUT.equals(errorMessage)) {
            getView().showWrongPasswordError();
        } else if (getErrorCode(throwable) != 401) {
            getView().showError(errorMessage);
        }
    }

}
