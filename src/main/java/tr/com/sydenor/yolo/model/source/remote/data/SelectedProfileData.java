package tr.com.sydenor.yolo.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the profile switch: the server's profile type name and, except for the personal
 * profile, its id.
 */
public class SelectedProfileData {

    @Expose
    @SerializedName("profileType")
    private String profileType;

    @Expose
    @SerializedName("profileId")
    private String profileId;

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
