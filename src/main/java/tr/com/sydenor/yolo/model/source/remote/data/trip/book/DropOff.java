package tr.com.sydenor.yolo.model.source.remote.data.trip.book;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Drop-off of a booked trip: address and coordinates as [lon, lat] strings.
 */
public class DropOff {

    @Expose
    @SerializedName("place")
    private String place;

    @Expose
    @SerializedName("coordinates")
    private List<String> coordinates;

    public DropOff(String place, List<String> coordinates) {
        this.place = place;
        this.coordinates = coordinates;
    }
}
