/*
 * Declares the callbacks a presenter uses to display a profile and to signal that a save finished.
 */
package tr.com.sydenor.yolo.presentation.settings.views;

import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface EnterEmailBusinessProfileView extends BaseMvpView {

    void showProfile(Profile profile);
    void onSaved();
}
