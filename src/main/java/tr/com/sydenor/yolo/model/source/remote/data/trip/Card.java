/*
 * Describes a payment card by its gateway, last four digits, type, BIN and profile, each read by
 * Gson from the matching JSON key. Implementing Serializable lets a Card go through Java object
 * serialization. That succeeds only if the runtime values held in its Object fields are
 * serializable too.
 */
package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Card implements Serializable {

    @SerializedName("gateway")
    @Expose
    private String gateway;
    @SerializedName("lastFourDigits")
    @Expose
    private String lastFourDigits;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON value is: a String, a Double for
     * any number, a Boolean, a map for an object, a list for an array, or null.
     */
    @SerializedName("cardType")
    @Expose
    private Object cardType;
    /**
     * Also typed as Object, so a number such as 453281 arrives as the Double 453281.0. Callers
     * must check the runtime type before they cast it.
     */
    @SerializedName("binNumber")
    @Expose
    private Object binNumber;
    @SerializedName("profile")
    @Expose
    private String profile;

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public Object getCardType() {
        return cardType;
    }

    public void setCardType(Object cardType) {
        this.cardType = cardType;
    }

    public Object getBinNumber() {
        return binNumber;
    }

    public void setBinNumber(Object binNumber) {
        this.binNumber = binNumber;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
