/*
 * Declares the callbacks a presenter uses to display a profile and to report a finished save along
 * with the saved profile.
 */
package tr.com.sydenor.yolo.presentation.settings.views;

import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface SetBusinessProfileReportView extends BaseMvpView {

    void showProfile(Profile profile);
    void onSaved(Profile profile);
}
