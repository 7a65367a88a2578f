/*
 * Pairs an id with a RideBegin and a RideEnd, which Gson fills from the keys _id, rideBegin and
 * rideEnd. Because it implements PlaceItem, an instance can be passed to any code that takes a
 * PlaceItem.
 */
package tr.com.sydenor.yolo.model.source.remote.data.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tr.com.sydenor.yolo.model.source.remote.data.trip.RideBegin;
import tr.com.sydenor.yolo.model.source.remote.data.trip.RideEnd;
import tr.com.sydenor.yolo.presentation.places.interfaces.PlaceItem;

public class HistoryRidesData implements PlaceItem {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("rideEnd")
    @Expose
    private RideEnd rideEnd;
    @SerializedName("rideBegin")
    @Expose
    private RideBegin rideBegin;

    /**
     * Gson can build instances through this no-argument constructor. Every field starts null until
     * parsing or a setter fills it.
     */
    public HistoryRidesData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RideEnd getRideEnd() {
        return rideEnd;
    }

    public void setRideEnd(RideEnd rideEnd) {
        this.rideEnd = rideEnd;
    }

    public RideBegin getRideBegin() {
        return rideBegin;
    }

    public void setRideBegin(RideBegin rideBegin) {
        this.rideBegin = rideBegin;
    }
}
