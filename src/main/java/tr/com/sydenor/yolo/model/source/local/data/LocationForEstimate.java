package tr.com.sydenor.yolo.model.source.local.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the fare estimate calls: the trip's start and end points.
 */
public class LocationForEstimate {

    @Expose
    @SerializedName("origin")
    private Location origin;

    @Expose
    @SerializedName("destination")
    private Location destination;

    public void setOrigin(Location origin) {
        this.origin = origin;
    }

    public void setDestination(Location destination) {
        this.destination = destination;
    }
}
