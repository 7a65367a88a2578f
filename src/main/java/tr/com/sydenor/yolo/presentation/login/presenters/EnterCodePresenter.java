/*
 * Verifies an SMS code and resends it on request. The result message decides which screen follows:
 * registration, login, name entry or password entry. Loading is shown on subscribe and hidden on
 * each emitted notification, with both steps guarded by whether a view is attached.
 */
package tr.com.sydenor.yolo.presentation.login.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.login.views.EnterCodeView;

public class EnterCodePresenter extends BaseMvpPresenter<EnterCodeView> {

    private LoginInteractor loginInteractor;

    public EnterCodePresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    public void verifyPhoneCode(String phoneCode, boolean isSocialLogin) {
        // Every view call in the chain runs on the main thread because of observeOn.
        addSubscription(loginInteractor.verifyPhoneCode(phoneCode, isSocialLogin)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(notification -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(response -> {
                    // Messages other than these four are ignored, leaving the user on the code
                    // screen.
                    switch (response.getMessage()) {
                        case "RIGHTVCODE":
                            getView().showRegisterNextView();
                            break;
                        case "RIDERLOGIN":
                            getView().showLoginNextView();
                            break;
                        case "NONAME":
                            getView().showNameNextView();
                            break;
                        case "NOPASSWORD":
                            getView().showPasswordNextView();
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    String errorMessage = getErrorMessage(throwable);
                    // A wrong code gets a fixed English message; other errors show their server
                    // text, except those with code 401, which show nothing.
                    if ("WRONGVCODE".equals(errorMessage)) {
                        getView().showError("Wrong code");
                    } else if (getErrorCode(throwable) != 401) {
                        getView().showError(errorMessage);
                    }
                }));
    }

    public void resendCode(String phone) {
        // Only success is handled here; on success the view shows a fixed confirmation text.
        subscribe(loginInteractor.resendCode(phone), response -> {
            getView().showMessage("SMS sent");
        });
    }
}
