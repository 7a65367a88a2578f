/*
 * Saves a first name and surname for the account tied to a phone number, then moves to the next
 * view.
 */
package tr.com.sydenor.yolo.presentation.login.presenters;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.login.views.EnterNameView;

public class EnterNamePresenter extends BaseMvpPresenter<EnterNameView> {

    private LoginInteractor loginInteractor;

    public EnterNamePresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    public void addProfileInfo(String phone, String name, String surname) {
        // Only a success handler is passed, so this class handles no error itself.
        subscribe(
                loginInteractor.addProfileInfo(phone, name, surname),
                response -> getView().showNextView()
        );
    }
}
