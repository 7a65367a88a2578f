/*
 * Declares the callbacks a presenter uses to display a profile and to move on to the next step
 * with an email string.
 */
package tr.com.sydenor.yolo.presentation.settings.views;

import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface EnterFullInfoBusinessProfileView extends BaseMvpView {
    void showProfile(Profile profile);
    void showNextView(String email);
}
