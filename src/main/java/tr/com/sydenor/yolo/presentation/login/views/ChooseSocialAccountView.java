/*
 * Callbacks for picking a social account: register with the provider's id, type and profile
 * fields, or go to login.
 */
package tr.com.sydenor.yolo.presentation.login.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface ChooseSocialAccountView extends BaseMvpView {

    void showRegisterNextView(String providerId, String providerType, String firstname, String lastname, String email);
    void showLoginNextView();
}
