package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * End of a ride: the drop-off address.
 */
public class RideEnd implements Serializable {

    @SerializedName("place")
    @Expose
    private String place;

    public String getPlace() {
        return place;
    }
}
