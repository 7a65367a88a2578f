/*
 * Request body for cancelling a ride, holding the reason, ride id, admin-approval flag, cancel
 * location and an ETA model. Each field is marked @Expose, so it is also kept by a Gson instance
 * that excludes fields without that annotation.
 */
package tr.com.sydenor.yolo.model.source.remote.data.canceltag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tr.com.sydenor.yolo.model.source.local.data.EtaModel;

public class CancelTagRequest {

    @Expose
    @SerializedName("reason")
    private String reason;

    @Expose
    @SerializedName("rideId")
    private String rideId;

    /**
     * Boxed Boolean, so it can stay unset; Gson's default settings leave null fields out of the
     * JSON.
     */
    @Expose
    @SerializedName("adminApproval")
    private Boolean adminApproval;

    @Expose
    @SerializedName("cancelLocation")
    private CancelLocation cancelLocation;

    /**
     * ETA model sent along with the cancellation under the key eta.
     */
    @Expose
    @SerializedName("eta")
    private EtaModel eta;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRideId() {
        return rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public Boolean getAdminApproval() {
        return adminApproval;
    }

    public void setAdminApproval(Boolean adminApproval) {
        this.adminApproval = adminApproval;
    }

    public CancelLocation getCancelLocation() {
        return cancelLocation;
    }

    public void setCancelLocation(CancelLocation cancelLocation) {
        this.cancelLocation = cancelLocation;
    }

    public EtaModel getEta() {
        return eta;
    }

    public void setEta(EtaModel eta) {
        this.eta = eta;
    }
}
