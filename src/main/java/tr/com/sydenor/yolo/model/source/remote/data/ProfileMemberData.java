package tr.com.sydenor.yolo.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member of a family or business profile. Stored as JSON in the Profile table's members column.
 */
public class ProfileMemberData {

    @Expose
    @SerializedName("phone")
    private String phone;

    public ProfileMemberData(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
