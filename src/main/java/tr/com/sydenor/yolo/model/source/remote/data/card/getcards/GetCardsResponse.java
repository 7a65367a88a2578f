/*
 * Gson maps the get-cards reply's "success" key onto a SuccessData typed with CardData; getSuccess
 * returns null when the key is absent.
 */
package tr.com.sydenor.yolo.model.source.remote.data.card.getcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tr.com.sydenor.yolo.model.source.remote.data.SuccessData;

public class GetCardsResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<CardData> success;

    public SuccessData<CardData> getSuccess() {
        return success;
    }
}
