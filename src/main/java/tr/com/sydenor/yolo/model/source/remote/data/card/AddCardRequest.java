/*
 * Filled only through setters with the card details and the owning profile, then written by Gson
 * under each field's key. Unset string fields stay null and are left out by Gson's default.
 */
package tr.com.sydenor.yolo.model.source.remote.data.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the add-card request. The card is tied to the profile given by type and id.
 */
public class AddCardRequest {

    @Expose
    @SerializedName("cardAlias")
    private String cardAlias;

    @Expose
    @SerializedName("cardHolderName")
    private String cardHolderName;

    @Expose
    @SerializedName("cardNumber")
    private String cardNumber;

    /**
     * Expiry month and year are strings, so a value such as "03" reaches the server exactly as
     * typed, leading zero included.
     */
    @Expose
    @SerializedName("expireMonth")
    private String expireMonth;

    @Expose
    @SerializedName("expireYear")
    private String expireYear;

    /**
     * A string for the same reason: "042" keeps its leading zero.
     */
    @Expose
    @SerializedName("cvc")
    private String cvc;

    /**
     * Primitive boolean, so it is always sent, as false unless setIsDefault(true) is called.
     */
    @Expose
    @SerializedName("isDefault")
    private boolean isDefault;

    /**
     * Type name and id of the profile the card belongs to, the same pair of values
     * SelectedProfileData carries.
     */
    @Expose
    @SerializedName("associatedProfileType")
    private String associatedProfileType;

    @Expose
    @SerializedName("associatedProfileId")
    private String associatedProfileId;

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setExpireMonth(String expireMonth) {
        this.expireMonth = expireMonth;
    }

    public void setExpireYear(String expireYear) {
        this.expireYear = expireYear;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setAssociatedProfileType(String associatedProfileType) {
        this.associatedProfileType = associatedProfileType;
    }

    public void setAssociatedProfileId(String associatedProfileId) {
        this.associatedProfileId = associatedProfileId;
    }
}
