/*
 * Holds the distance, arrival time and price of an estimate as boxed Doubles read from the
 * matching JSON keys. A missing key leaves its field null.
 */
package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Estimate {

    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("arrivalTime")
    @Expose
    private Double arrivalTime;
    @SerializedName("price")
    @Expose
    private Double price;

    /**
     * Returns null when the reply had no distance, so callers doing arithmetic must check the
     * value before unboxing it.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(Double arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

}
