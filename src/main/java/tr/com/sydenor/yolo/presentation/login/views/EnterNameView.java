/*
 * Single callback that lets the name step move to the next screen.
 */
package tr.com.sydenor.yolo.presentation.login.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface EnterNameView extends BaseMvpView {

    void showNextView();
}
