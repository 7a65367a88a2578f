/*
 * Holds the en route and on trip durations that Gson reads from the keys enRoute and onTrip. It is
 * Serializable.
 */
package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripDuration implements Serializable {

    /**
     * This field is an Integer while onTrip is a Double, so an enRoute value like 90.5 makes Gson
     * throw, whereas onTrip accepts it.
     */
    @SerializedName("enRoute")
    @Expose
    private Integer enRoute;
    @SerializedName("onTrip")
    @Expose
    private Double onTrip;

    public Integer getEnRoute() {
        return enRoute;
    }

    public void setEnRoute(Integer enRoute) {
        this.enRoute = enRoute;
    }

    public Double getOnTrip() {
        return onTrip;
    }

    public void setOnTrip(Double onTrip) {
        this.onTrip = onTrip;
    }

}
