package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A past trip with its receipt. Serializable so it can be put in fragment arguments. Amounts are
 * in lira; distance and duration are the on-trip parts (km, minutes).
 */
public class TripData implements Serializable {

    @SerializedName("tripDate")
    @Expose
    private String tripDate;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("car")
    @Expose
    private Driver.Car car;

    @SerializedName("driver")
    @Expose
    private Driver driver;

    @SerializedName("rating")
    @Expose
    private float rating;

    @SerializedName("mapUrl")
    @Expose
    private String mapUrl;

    @SerializedName("startLocation")
    @Expose
    private RideBegin startLocation;

    @SerializedName("endLocation")
    @Expose
    private RideEnd endLocation;

    @SerializedName("openingFee")
    @Expose
    private Double openingFee;

    @SerializedName("tripDuration")
    @Expose
    private TripDuration tripDuration;

    @SerializedName("tripDistance")
    @Expose
    private TripDistance tripDistance;

    @SerializedName("tax")
    @Expose
    private Double tax;

    @SerializedName("totalFare")
    @Expose
    private Double totalFare;

    @SerializedName("discount")
    @Expose
    private Double discount;

    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;

    @SerializedName("card")
    @Expose
    private Card card;

    public String getTripDate() {
        return tripDate;
    }

    public String getStatus() {
        return status;
    }

    public Driver.Car getCar() {
        return car;
    }

    public Driver getDriver() {
        return driver;
    }

    public float getRating() {
        return rating;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public RideBegin getStartLocation() {
        return startLocation;
    }

    public RideEnd getEndLocation() {
        return endLocation;
    }

    public Double getOpeningFee() {
        return openingFee;
    }

    /**
     * Minutes spent on the trip itself; null when the server sent no duration.
     */
    public Double getTripDuration() {
        return tripDuration != null ? tripDuration.getOnTrip() : null;
    }

    /**
     * Kilometres driven on the trip itself; null when the server sent no distance.
     */
    public Double getTripDistance() {
        return tripDistance != null ? tripDistance.getOnTrip() : null;
    }

    public Double getTax() {
        return tax;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public Card getCard() {
        return card;
    }
}
