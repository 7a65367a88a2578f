/*
 * Single callback that lets the password step move to the next screen.
 */
package tr.com.sydenor.yolo.presentation.login.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface EnterPasswordView extends BaseMvpView {

    void showNextView();
}
