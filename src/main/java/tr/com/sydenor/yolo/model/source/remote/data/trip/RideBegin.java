package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Start of a ride: the pickup address, its [longitude, latitude] and the pickup time as the
 * server's date string.
 */
public class RideBegin implements Serializable {

    @SerializedName("place")
    @Expose
    private String place;

    @SerializedName("location")
    @Expose
    private Double[] location;

    @SerializedName("time")
    @Expose
    private String time;

    public String getPlace() {
        return place;
    }

    public Double[] getLocation() {
        return location;
    }

    public String getTime() {
        return time;
    }
}
