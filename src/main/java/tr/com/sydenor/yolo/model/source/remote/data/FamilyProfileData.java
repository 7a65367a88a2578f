/*
 * Read-only view of one family profile decoded by Gson from "_id" and "members"; either getter
 * returns null when the server left that key out.
 */
package tr.com.sydenor.yolo.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A family profile as the server returns it.
 */
public class FamilyProfileData {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("members")
    private List<ProfileMemberData> members;

    public String getId() {
        return id;
    }

    public List<ProfileMemberData> getMembers() {
        return members;
    }
}
