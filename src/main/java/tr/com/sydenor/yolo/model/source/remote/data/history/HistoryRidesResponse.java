/*
 * Top-level reply that holds a HistoryRidesSuccess payload under success and a Boolean error flag.
 * Gson leaves either field null when its key is absent.
 */
package tr.com.sydenor.yolo.model.source.remote.data.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryRidesResponse {

    @SerializedName("success")
    @Expose
    private HistoryRidesSuccess success;
    @SerializedName("error")
    @Expose
    private Boolean error;

    public HistoryRidesResponse() {
    }

    /**
     * Returns a boxed Boolean, so a caller that unboxes it, as in if (getError()), gets a
     * NullPointerException when the key was missing.
     */
    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public HistoryRidesSuccess getSuccess() {
        return success;
    }

    public void setSuccess(HistoryRidesSuccess success) {
        this.success = success;
    }
}
