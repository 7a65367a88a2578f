/*
 * Gson fills data from the "data" array; serialization works only because TripData and the
 * ArrayList Gson builds are Serializable too.
 */
package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable because TripsResponse is.
 */
public class TripsSuccess implements Serializable {

    @SerializedName("data")
    @Expose
    private List<TripData> data;

    public List<TripData> getData() {
        return data;
    }
}
