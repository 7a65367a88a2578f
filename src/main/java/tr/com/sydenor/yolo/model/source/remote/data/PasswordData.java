/*
 * Filled only through its two setters and encoded by Gson under oldPassword and newPassword; a
 * field never set stays null, and Gson by default leaves null fields out.
 */
package tr.com.sydenor.yolo.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the password change of a signed-in rider.
 */
public class PasswordData {

    @Expose
    @SerializedName("oldPassword")
    private String oldPassword;

    @Expose
    @SerializedName("newPassword")
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
