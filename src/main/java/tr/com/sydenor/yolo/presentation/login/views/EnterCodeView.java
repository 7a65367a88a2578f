/*
 * Callbacks after a code is checked, each opening the next screen (login, name, password or
 * registration) or showing a message.
 */
package tr.com.sydenor.yolo.presentation.login.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface EnterCodeView extends BaseMvpView {

    void showLoginNextView();
    void showNameNextView();
    void showPasswordNextView();
    void showRegisterNextView();
    void showMessage(String message);
}
