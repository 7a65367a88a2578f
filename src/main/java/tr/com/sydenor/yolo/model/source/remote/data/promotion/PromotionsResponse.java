/*
 * Gson maps the promotions reply's "success" key onto a SuccessData typed with PromotionData;
 * getSuccess returns null when the key is absent.
 */
package tr.com.sydenor.yolo.model.source.remote.data.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tr.com.sydenor.yolo.model.source.remote.data.SuccessData;

public class PromotionsResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<PromotionData> success;

    public SuccessData<PromotionData> getSuccess() {
        return success;
    }
}
