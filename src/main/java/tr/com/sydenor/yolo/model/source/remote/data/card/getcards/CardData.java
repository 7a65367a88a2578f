package tr.com.sydenor.yolo.model.source.remote.data.card.getcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A saved card of the rider. Serializable so it can be put in fragment arguments. The expiry
 * values are strings, e.g. "04" and "2027".
 */
public class CardData implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("lastFourDigits")
    @Expose
    private String lastFourDigits;

    @SerializedName("cardAssociation")
    @Expose
    private String cardAssociation;

    @SerializedName("expireMonth")
    @Expose
    private String expireMonth;

    @SerializedName("expireYear")
    @Expose
    private String expireYear;

    public String getId() {
        return id;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public String getCardAssociation() {
        return cardAssociation;
    }

    public String getExpireMonth() {
        return expireMonth;
    }

    public String getExpireYear() {
        return expireYear;
    }
}
