/*
 * Holds three strings that Gson reads from the keys riderProfile, riderProfileId and cardId. The
 * class declares no constructor, so the default one leaves all three fields null until they are
 * parsed or set.
 */
package tr.com.sydenor.yolo.model.source.remote.data.illegibility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("riderProfile")
    @Expose
    private String riderProfile;
    @SerializedName("riderProfileId")
    @Expose
    private String riderProfileId;
    @SerializedName("cardId")
    @Expose
    private String cardId;

    /**
     * These getters and setters each touch only their own field and do no checking, so null or
     * empty strings pass through unchanged.
     */
    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getRiderProfile() {
        return riderProfile;
    }

    public void setRiderProfile(String riderProfile) {
        this.riderProfile = riderProfile;
    }

    public String getRiderProfileId() {
        return riderProfileId;
    }

    public void setRiderProfileId(String riderProfileId) {
        this.riderProfileId = riderProfileId;
    }

}
