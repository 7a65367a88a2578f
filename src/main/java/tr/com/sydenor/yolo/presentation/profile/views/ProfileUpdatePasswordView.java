/*
 * Callbacks for the password presenter: finish on success, or a wrong password error.
 */
package tr.com.sydenor.yolo.presentation.profile.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface ProfileUpdatePasswordView extends BaseMvpView {
    void onFinish();
    void showWrongPasswordError();
}
