package tr.com.sydenor.yolo.model.source.remote.data.trip.book;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pickup of a booked trip: address, coordinates as [lon, lat] strings, and the pickup time.
 */
public class PickUp {

    @Expose
    @SerializedName("place")
    private String place;

    @Expose
    @SerializedName("coordinates")
    private List<String> coordinates;

    @Expose
    @SerializedName("time")
    private String time;

    public PickUp(String place, List<String> coordinates, String time) {
        this.place = place;
        this.coordinates = coordinates;
        this.time = time;
    }
}
