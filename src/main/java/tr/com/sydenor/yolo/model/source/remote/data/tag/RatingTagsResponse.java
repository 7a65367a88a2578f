/*
 * Gson maps the rating-tags reply's "success" key onto a SuccessData typed with TagData;
 * getSuccess returns null when the key is absent.
 */
package tr.com.sydenor.yolo.model.source.remote.data.tag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tr.com.sydenor.yolo.model.source.remote.data.SuccessData;

public class RatingTagsResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<TagData> success;

    public SuccessData<TagData> getSuccess() {
        return success;
    }
}
