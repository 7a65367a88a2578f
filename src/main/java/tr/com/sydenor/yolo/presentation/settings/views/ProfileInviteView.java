/*
 * Declares the callbacks a presenter uses to report that a family profile was created, handing
 * back the resulting profile, and that a member was invited.
 */
package tr.com.sydenor.yolo.presentation.settings.views;

import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface ProfileInviteView extends BaseMvpView {
    void onFamilyCreated(Profile profile);
    void onMemberInvited();
}
