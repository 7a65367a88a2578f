/*
 * Sets a password for the account tied to a phone number, then moves to the next view.
 */
package tr.com.sydenor.yolo.presentation.login.presenters;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.login.views.EnterPasswordView;

public class EnterPasswordPresenter extends BaseMvpPresenter<EnterPasswordView> {

    private LoginInteractor loginInteractor;

    public EnterPasswordPresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    public void addPassword(String phone, String password) {
        // Only a success handler is passed, so this class handles no error itself.
        subscribe(
                loginInteractor.addPassword(phone, password),
                response -> getView().showNextView()
        );
    }
}
