/*
 * Callbacks after a phone number is sent: go to code entry or to the password check.
 */
package tr.com.sydenor.yolo.presentation.login.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface EnterPhoneView extends BaseMvpView {

    void showEnterCodeView();
    void showCheckPasswordView();
}
