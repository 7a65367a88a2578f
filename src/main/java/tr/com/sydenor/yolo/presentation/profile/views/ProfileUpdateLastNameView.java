/*
 * Callback for the last name presenter, called when the save emits.
 */
package tr.com.sydenor.yolo.presentation.profile.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface ProfileUpdateLastNameView extends BaseMvpView {
    void onFinish();
}
