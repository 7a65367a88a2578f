package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * End of a ride: the drop-off address and its [longitude, latitude].
 */
public class RideEnd implements Serializable {

    @SerializedName("place")
    @Expose
    private String place;

    @SerializedName("location")
    @Expose
    private Double[] location;

    public String getPlace() {
        return place;
    }

    public Double[] getLocation() {
        return location;
    }
}
