/*
 * Callbacks for a password check: move on after success or show a wrong-password error.
 */
package tr.com.sydenor.yolo.presentation.login.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface CheckPasswordView extends BaseMvpView {

    void showNextView();
    void showWrongPasswordError();
}
