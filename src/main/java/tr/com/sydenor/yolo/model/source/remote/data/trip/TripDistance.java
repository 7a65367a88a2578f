/*
 * Holds two distances, en route and on trip, as nullable Doubles read from the keys enRoute and
 * onTrip. It is Serializable, so it can go through Java object serialization.
 */
package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripDistance implements Serializable {

    @SerializedName("enRoute")
    @Expose
    private Double enRoute;
    @SerializedName("onTrip")
    @Expose
    private Double onTrip;

    public Double getEnRoute() {
        return enRoute;
    }

    public void setEnRoute(Double enRoute) {
        this.enRoute = enRoute;
    }

    public Double getOnTrip() {
        return onTrip;
    }

    public void setOnTrip(Double onTrip) {
        this.onTrip = onTrip;
    }

}
