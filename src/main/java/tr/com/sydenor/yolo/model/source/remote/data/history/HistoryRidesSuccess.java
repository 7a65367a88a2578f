/*
 * Gson fills data from the ride-history reply's "data" array; getData returns null, not an empty
 * list, when the key is missing.
 */
package tr.com.sydenor.yolo.model.source.remote.data.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryRidesSuccess {

    @SerializedName("data")
    @Expose
    private List<HistoryRidesData> data;

    public List<HistoryRidesData> getData() {
        return data;
    }
}
