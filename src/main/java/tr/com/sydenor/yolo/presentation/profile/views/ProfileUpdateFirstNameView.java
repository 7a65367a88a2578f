/*
 * Callback for the first name presenter, called when the save emits.
 */
package tr.com.sydenor.yolo.presentation.profile.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface ProfileUpdateFirstNameView extends BaseMvpView {
    void onFinish();
}
