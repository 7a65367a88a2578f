/*
 * Wraps a business profile so it serialises under the JSON key updateParams; the constructor
 * stores it through `setProfile`.
 */
package tr.com.sydenor.yolo.model.source.remote.data;

import com.google.gson.annotations.SerializedName;

public class UpdatedBusinessProfileData {

    @SerializedName("updateParams")
    private BusinessProfileData profile;

    public UpdatedBusinessProfileData(BusinessProfileData profileData) {
        setProfile(profileData);
    }

    public BusinessProfileData getProfile() {
        return profile;
    }

    public void setProfile(BusinessProfileData profile) {
        this.profile = profile;
    }
}
