/*
 * Request body pairing a ride id with an associated profile id for changing the card on a ride;
 * both fields are set together by the constructor.
 */
package tr.com.sydenor.yolo.model.source.remote.data.card.changecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeCardRequest {

    @Expose
    @SerializedName("rideId")
    private String rideId;

    @Expose
    @SerializedName("associatedProfileId")
    private String associatedProfileId;


    /**
     * Sets both fields at once; there is no no-arg constructor, so callers must supply both ids.
     */
    public ChangeCardRequest(String rideId, String associatedProfileId) {
        this.rideId = rideId;
        this.associatedProfileId = associatedProfileId;
    }

    public String getRideId() {
        return rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public String getAssociatedProfileId() {
        return associatedProfileId;
    }

    public void setAssociatedProfileId(String associatedProfileId) {
        this.associatedProfileId = associatedProfileId;
    }
}
