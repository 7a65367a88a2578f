/*
 * Callback for the email update presenter, called when the save emits.
 */
package tr.com.sydenor.yolo.presentation.profile.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface ProfileUpdateEmailView extends BaseMvpView {
    void onFinish();
}
