/*
 * Top-level reply that pairs a FutureTripsSuccess payload under success with a Boolean error flag.
 * Gson leaves a field null when its key is absent, so both getters can return null.
 */
package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FutureTripsResponse {

    @SerializedName("success")
    @Expose
    private FutureTripsSuccess success;
    @SerializedName("error")
    @Expose
    private Boolean error;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public FutureTripsSuccess getSuccess() {
        return success;
    }

    public void setSuccess(FutureTripsSuccess success) {
        this.success = success;
    }
}
