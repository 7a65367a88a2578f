/*
 * Gson maps the estimate reply's "success" object here; its data list holds Estimate items, and
 * getSuccess returns null when the key is absent.
 */
package tr.com.sydenor.yolo.model.source.remote.data.estimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tr.com.sydenor.yolo.model.source.remote.data.SuccessData;

public class EstimateResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<Estimate> success;

    public SuccessData<Estimate> getSuccess() {
        return success;
    }
}
