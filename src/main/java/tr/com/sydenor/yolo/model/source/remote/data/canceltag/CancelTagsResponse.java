/*
 * Top-level reply carrying cancellation reasons: Gson puts its "success" object here, and
 * getSuccess returns null when the reply has none.
 */
package tr.com.sydenor.yolo.model.source.remote.data.canceltag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tr.com.sydenor.yolo.model.source.remote.data.SuccessData;

public class CancelTagsResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<CancelTagsData> success;

    public SuccessData<CancelTagsData> getSuccess() {
        return success;
    }
}
