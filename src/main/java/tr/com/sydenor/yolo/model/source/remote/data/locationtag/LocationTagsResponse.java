/*
 * Gson maps the location-tags reply's "success" key onto a SuccessData typed with LocationTag;
 * getSuccess returns null when the key is absent.
 */
package tr.com.sydenor.yolo.model.source.remote.data.locationtag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tr.com.sydenor.yolo.model.source.remote.data.SuccessData;

public class LocationTagsResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<LocationTag> success;

    public SuccessData<LocationTag> getSuccess() {
        return success;
    }
}
