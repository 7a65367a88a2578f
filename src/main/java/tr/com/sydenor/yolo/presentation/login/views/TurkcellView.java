/*
 * Callbacks the sign-in presenter above uses to open the main screen or the registration email
 * step.
 */
package tr.com.sydenor.yolo.presentation.login.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface TurkcellView extends BaseMvpView {

    void showMainFragment();

    void showTurkcellEmailFragment();
}
