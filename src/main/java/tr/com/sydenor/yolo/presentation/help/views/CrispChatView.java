/*
 * Receives the combined help model once the presenter has loaded the user's profile.
 */
package tr.com.sydenor.yolo.presentation.help.views;

import tr.com.sydenor.yolo.model.source.local.data.UserHelpModel;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface CrispChatView extends BaseMvpView {
    void setUser(UserHelpModel userHelpModel);
}
