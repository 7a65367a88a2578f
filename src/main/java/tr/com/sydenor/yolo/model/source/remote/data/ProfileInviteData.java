/*
 * One body class serves two requests: the creation call sets only the invitees list and the
 * add-member call sets only inviteePhone, leaving the other field null. getInviteePhone reads back
 * the single number set earlier.
 */
package tr.com.sydenor.yolo.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the family-profile creation (invitees) and of adding one member (inviteePhone).
 */
public class ProfileInviteData {

    @Expose
    @SerializedName("invitees")
    private List<String> invitees;

    @Expose
    @SerializedName("inviteePhone")
    private String inviteePhone;

    public void setInvitees(List<String> invitees) {
        this.invitees = invitees;
    }

    public String getInviteePhone() {
        return inviteePhone;
    }

    public void setInviteePhone(String inviteePhone) {
        this.inviteePhone = inviteePhone;
    }
}
