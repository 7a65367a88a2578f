/*
 * Gson reads the rating reply's "success" key as SuccessData<Object>, so its payload comes back as
 * untyped maps, lists or primitives.
 */
package tr.com.sydenor.yolo.model.source.remote.data.tag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tr.com.sydenor.yolo.model.source.remote.data.SuccessData;

public class RateDriverResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<Object> success;

    public SuccessData<Object> getSuccess() {
        return success;
    }
}
