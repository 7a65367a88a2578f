/*
 * Carries one trip record as Gson reads it. It holds ids and status, the Price and Estimate, the
 * RideBegin and RideEnd, and the linked Client, Driver and Vehicle, each mapped from the JSON key
 * in its @SerializedName. Every field is a reference type, so a key absent from the reply leaves
 * that field null rather than zero or false. Getters return the stored object itself and setters
 * replace it, with no other logic.
 */
package tr.com.sydenor.yolo.model.source.remote.data.trip;

import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FutureTripData {

    /**
     * Read from the key _id. Renaming the Java field does not affect parsing, but changing the
     * annotation does.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("price")
    @Expose
    private Price price;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("estimate")
    @Expose
    private Estimate estimate;
    @SerializedName("rideEnd")
    @Expose
    private RideEnd rideEnd;
    @SerializedName("rideBegin")
    @Expose
    private RideBegin rideBegin;
    /**
     * Read as an Integer. A JSON value of 3 or 3.0 parses, but 3.5 or a non-numeric word makes
     * Gson throw a JsonSyntaxException, and the whole record fails.
     */
    @SerializedName("rideStatusCode")
    @Expose
    private Integer rideStatusCode;
    @SerializedName("rideStatus")
    @Expose
    private String rideStatus;
    /**
     * Typed as Object, so Gson stores a String, Double, Boolean, map, list or null depending on
     * the JSON value. Callers must check the type before casting.
     */
    @SerializedName("carId")
    @Expose
    private Object carId;
    @SerializedName("rideMode")
    @Expose
    private Integer rideMode;
    @SerializedName("rideType")
    @Expose
    private String rideType;
    @SerializedName("client")
    @Expose
    private Client client;
    @SerializedName("__v")
    @Expose
    private Integer v;
    @SerializedName("driver")
    @Expose
    private Driver driver;
    @SerializedName("vehicle")
    @Expose
    private Vehicle vehicle;
    @SerializedName("profile")
    private String profile;
    @Nullable
    @SerializedName("isPrepaid")
    private Boolean isPrepaid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Estimate getEstimate() {
        return estimate;
    }

    public void setEstimate(Estimate estimate) {
        this.estimate = estimate;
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

    public Integer getRideStatusCode() {
        return rideStatusCode;
    }

    public void setRideStatusCode(Integer rideStatusCode) {
        this.rideStatusCode = rideStatusCode;
    }

    public String getRideStatus() {
        return rideStatus;
    }

    public void setRideStatus(String rideStatus) {
        this.rideStatus = rideStatus;
    }

    public Object getCarId() {
        return carId;
    }

    public void setCarId(Object carId) {
        this.carId = carId;
    }

    public Integer getRideMode() {
        return rideMode;
    }

    public void setRideMode(Integer rideMode) {
        this.rideMode = rideMode;
    }

    public String getRideType() {
        return rideType;
    }

    public void setRideType(String rideType) {
        this.rideType = rideType;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public Integer getV() {
        return v;
    }

    public void setV(Integer v) {
        this.v = v;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    /**
     * Gson ignores accessor names, so only the field name and annotation matter for JSON. Unboxing
     * this result in a condition throws a NullPointerException when the key was absent.
     */
    @Nullable
    public Boolean getPrepaid() {
        return isPrepaid;
    }

    public void setPrepaid(@Nullable Boolean prepaid) {
        isPrepaid = prepaid;
    }
}
