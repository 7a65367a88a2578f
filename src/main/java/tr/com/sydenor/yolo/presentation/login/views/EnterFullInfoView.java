/*
 * Callbacks for a full-info form: flag the email as invalid or move on.
 */
package tr.com.sydenor.yolo.presentation.login.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface EnterFullInfoView extends BaseMvpView {

    void showEmailError();
    void showNextView();
}
