/*
 * Gson request body for booking a trip, naming the rider profile, card, city and vehicle type plus
 * pickup and drop-off points and the estimated distance, arrival time, price and driver payout.
 * Values come in through the constructor, and the accessors let callers read or change them before
 * the object is serialized.
 */
package tr.com.sydenor.yolo.model.source.remote.data.trip.book;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookTripRequest {

    @Expose
    @SerializedName("riderProfile")
    private String riderProfile;

    @Expose
    @SerializedName("riderProfileId")
    private String riderProfileId;

    @Expose
    @SerializedName("cardId")
    private String cardId;

    @Expose
    @SerializedName("cityId")
    private String cityId;

    @Expose
    @SerializedName("vehicleTypeId")
    private String vehicleTypeId;

    @Expose
    @SerializedName("pickUp")
    private PickUp pickUp;

    @Expose
    @SerializedName("dropOff")
    private DropOff dropOff;

    /**
     * Numeric estimates are boxed Doubles, so each can be left null, and a default Gson omits null
     * fields from the JSON instead of writing a number.
     */
    @Expose
    @SerializedName("distance")
    private Double distance;

    @Expose
    @SerializedName("arrivalTime")
    private Double arrivalTime;

    @Expose
    @SerializedName("price")
    private Double price;

    @SerializedName("driverPayout")
    private Double driverPayout;

    /**
     * Takes all eleven values by position, and the first five are adjacent Strings, so swapping
     * two arguments still compiles but puts IDs under the wrong JSON keys.
     */
    public BookTripRequest(String riderProfile, String riderProfileId, String cardId, String cityId, String vehicleTypeId, PickUp pickUp, DropOff dropOff, Double distance, Double arrivalTime, Double price, Double driverPayout) {
        this.riderProfile = riderProfile;
        this.riderProfileId = riderProfileId;
        this.cardId = cardId;
        this.cityId = cityId;
        this.vehicleTypeId = vehicleTypeId;
        this.pickUp = pickUp;
        this.dropOff = dropOff;
        this.distance = distance;
        this.arrivalTime = arrivalTime;
        this.price = price;
        this.driverPayout = driverPayout;
    }

    public String getRiderProfile() {
        return riderProfile;
    }

    public void setRiderProfile(String riderProfile) {
        this.riderProfile = riderProfile;
    }

    public String getRiderProfileId() {
        return riderProfileId;
    }

    public void setRiderProfileId(String riderProfileId) {
        this.riderProfileId = riderProfileId;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public PickUp getPickUp() {
        return pickUp;
    }

    public void setPickUp(PickUp pickUp) {
        this.pickUp = pickUp;
    }

    public DropOff getDropOff() {
        return dropOff;
    }

    public void setDropOff(DropOff dropOff) {
        this.dropOff = dropOff;
    }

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

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Double getDriverPayout() {
        return driverPayout;
    }

    public void setDriverPayout(Double driverPayout) {
        this.driverPayout = driverPayout;
    }
}
