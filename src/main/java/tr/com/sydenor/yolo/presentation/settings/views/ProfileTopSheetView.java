/*
 * Declares the callbacks a presenter uses to fill a list of profiles and to report that the active
 * profile was switched.
 */
package tr.com.sydenor.yolo.presentation.settings.views;

import java.util.List;

import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface ProfileTopSheetView extends BaseMvpView {

    void showProfiles(List<Profile> profiles);
    void profileSwitched();

}
