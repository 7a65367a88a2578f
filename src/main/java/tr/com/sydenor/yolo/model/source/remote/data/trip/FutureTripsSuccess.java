/*
 * Gson fills data from the future-trips reply's "data" array; getData returns null, not an empty
 * list, when the key is missing.
 */
package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FutureTripsSuccess {

    @SerializedName("data")
    @Expose
    private List<FutureTripData> data;

    public List<FutureTripData> getData() {
        return data;
    }
}
