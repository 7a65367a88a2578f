/*
 * Screen contract for ProfilePresenter: showData gets users from the local and server loads, and
 * the photo calls follow an upload.
 */
package tr.com.sydenor.yolo.presentation.profile.views;

import tr.com.sydenor.yolo.model.source.local.data.User;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface ProfileView extends BaseMvpView {
    void resetUserPhotoCache(String photoUrl);

    void showData(User user);

    void showUserPicture(String photoUrl);
}
