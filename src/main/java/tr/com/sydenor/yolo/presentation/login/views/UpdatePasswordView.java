/*
 * Callbacks for UpdatePasswordPresenter: token accepted with its email, link expired, or password
 * saved.
 */
package tr.com.sydenor.yolo.presentation.login.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface UpdatePasswordView extends BaseMvpView {

    void onCheckSuccess(String email);

    void showLinkExpiredError();

    void showNextView();
}
