/*
 * Declares display callbacks for location tags, a profile, separate route directions to the
 * destination and to the pick-up point, and a driver phone number to call.
 */
package tr.com.sydenor.yolo.presentation.initial.views;

import java.util.List;

import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.remote.data.GoogleDirection;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface InitialRiderView extends BaseMvpView {


    void setLocationTags(List<LocationTag> locationTags);
    void showProfile(Profile profile);
    void showDirectionToDestination(GoogleDirection direction);
    void showDirectionToPickUp(GoogleDirection direction);
    void onCallDriver(String phone);
}
