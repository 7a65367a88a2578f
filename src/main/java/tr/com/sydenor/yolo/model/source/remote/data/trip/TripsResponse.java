/*
 * Top-level reply with a TripsSuccess payload under success and a Boolean error flag, each left
 * null when its key is absent.
 */
package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Declared Serializable, but Java serialization of an instance succeeds only if the TripsSuccess
 * object it holds is serializable as well.
 */
public class TripsResponse implements Serializable {

    @SerializedName("success")
    @Expose
    private TripsSuccess success;
    @SerializedName("error")
    @Expose
    private Boolean error;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public TripsSuccess getSuccess() {
        return success;
    }

    public void setSuccess(TripsSuccess success) {
        this.success = success;
    }

}
