/*
 * Gson fills tollAmount from the "tollAmount" key; being a boxed Double, getTollAmount returns
 * null rather than 0 when the key is missing.
 */
package tr.com.sydenor.yolo.model.source.remote.data.estimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Toll included in a fare estimate.
 */
public class AppliedToll {

    @Expose
    @SerializedName("tollAmount")
    private Double tollAmount;

    public Double getTollAmount() {
        return tollAmount;
    }
}
