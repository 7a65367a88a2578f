/*
 * Declares the callbacks a presenter uses to fill the settings screen: the user, their profiles,
 * the members of family and business profiles, and location tags. Location tags have two entry
 * points: one hands over a full list, the other carries no data.
 */
package tr.com.sydenor.yolo.presentation.settings.views;

import java.util.List;

import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.User;
import tr.com.sydenor.yolo.model.source.remote.data.ProfileMemberData;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface SettingsView extends BaseMvpView {

    void showUser(User user);

    void showProfiles(List<Profile> profiles);

    void showFamilyMembers(List<ProfileMemberData> familyMembers);

    void showBusinessProfileMembers(List<ProfileMemberData> businessProfileMembers);

    void setLocationTags(List<LocationTag> locationTags);

    /**
     * Takes no argument, so an implementation has to refresh from data it already holds or fetch
     * it itself, unlike setLocationTags, which supplies the list.
     */
    void updateLocationTags();
}
