/*
 * Gson maps the reply's "success" key onto a SuccessData typed with ChangedCardData; getSuccess
 * returns null when that key is absent.
 */
package tr.com.sydenor.yolo.model.source.remote.data.card.changecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tr.com.sydenor.yolo.model.source.remote.data.SuccessData;

public class ChangeCardResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<ChangedCardData> success;

    public SuccessData<ChangedCardData> getSuccess() {
        return success;
    }
}
