/*
 * Response payload for a card change, holding the card id plus rider profile values, each read
 * from the JSON key of the same name.
 */
package tr.com.sydenor.yolo.model.source.remote.data.card.changecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangedCardData {

    @Expose
    @SerializedName("cardId")
    private String cardId;

    /**
     * Kept as a plain String alongside `riderProfileId`; both are read as given, with no parsing.
     */
    @Expose
    @SerializedName("riderProfile")
    private String riderProfile;

    @Expose
    @SerializedName("riderProfileId")
    private String riderProfileId;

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
