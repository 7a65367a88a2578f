package tr.com.sydenor.yolo.model.source.remote.data.trip.book;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson request body for moving a booked trip: the ride's id and its new pickup time, as the
 * server's date string that a booking's PickUp carries.
 */
public class EditFutureTripTimeRequest {

    @Expose
    @SerializedName("rideId")
    private String rideId;

    @Expose
    @SerializedName("time")
    private String time;

    public EditFutureTripTimeRequest(String rideId, String time) {
        this.rideId = rideId;
        this.time = time;
    }
}
