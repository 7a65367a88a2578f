/*
 * Collects a ride request while it is being built: pickup and destination place models, start and
 * end Locations, the chosen FareArr, an Estimate, an ETA, a Trip, three floats, ids for vehicle
 * type, card, city and rider profile, and a future-trip flag. It starts empty through the public
 * no-arg constructor and is filled by setters. Nothing checks that a field is set, so any of them
 * may still be null or 0 when parcelled. writeToParcel and the protected Parcel constructor handle
 * all seventeen fields in one fixed order, and CREATOR uses that constructor to rebuild the
 * object.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import android.os.Parcel;
import android.os.Parcelable;

import mobi.torrinex.yolosocketworker.models.YoloDestinationPlaceModel;
import mobi.torrinex.yolosocketworker.models.YoloPickupPlaceModel;

import tr.com.sydenor.yolo.model.source.remote.data.estimate.Estimate;
import tr.com.sydenor.yolo.model.source.remote.data.estimate.FareArr;

public class RequestRideModel implements Parcelable {

    /**
     * These two go through Java serialization rather than Parcelable; writeSerializable accepts
     * them, so their types implement Serializable.
     */
    private YoloPickupPlaceModel start;
    private YoloDestinationPlaceModel destination;
    private Location locationStart;
    private Location locationEnd;
    /**
     * Holds one FareArr from the remote estimate data, parcelled as a nested Parcelable.
     */
    private FareArr car;
    private Estimate estimate;
    private EtaModel eta;
    private Trip trip;
    /**
     * These three floats stay 0 until set; the class attaches no unit to them.
     */
    private float distance;
    private float arrivalTime;
    private float price;
    private String vehicleTypeId;
    private String cardId;
    private String cityId;
    private String riderProfile;
    private String riderProfileId;
    /**
     * Parcelled as one byte; its accessors are isFutureTrip and setFutureTrip.
     */
    private boolean isFutureTrip;

    /**
     * Leaves every object field null and every number 0 until the setters run.
     */
    public RequestRideModel() {
    }

    public YoloPickupPlaceModel getStart() {
        return start;
    }

    public void setStart(YoloPickupPlaceModel start) {
        this.start = start;
    }

    public YoloDestinationPlaceModel getDestination() {
        return destination;
    }

    public void setDestination(YoloDestinationPlaceModel destination) {
        this.destination = destination;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(float arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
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

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public Location getLocationStart() {
        return locationStart;
    }

    public void setLocationStart(Location locationStart) {
        this.locationStart = locationStart;
    }

    public Location getLocationEnd() {
        return locationEnd;
    }

    public void setLocationEnd(Location locationEnd) {
        this.locationEnd = locationEnd;
    }

    public FareArr getCar() {
        return car;
    }

    public void setCar(FareArr car) {
        this.car = car;
    }

    public Estimate getEstimate() {
        return estimate;
    }

    public void setEstimate(Estimate estimate) {
        this.estimate = estimate;
    }

    public boolean isFutureTrip() {
        return isFutureTrip;
    }

    public void setFutureTrip(boolean futureTrip) {
        isFutureTrip = futureTrip;
    }

    public EtaModel getEta() {
        return eta;
    }

    public void setEta(EtaModel eta) {
        this.eta = eta;
    }

    public Trip getTrip() {
        return trip;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null place is allowed here and reads back as null.
        dest.writeSerializable(this.start);
        dest.writeSerializable(this.destination);
        dest.writeParcelable(this.locationStart, flags);
        dest.writeParcelable(this.locationEnd, flags);
        dest.writeParcelable(this.car, flags);
        dest.writeParcelable(this.estimate, flags);
        dest.writeParcelable(this.eta, flags);
        dest.writeParcelable(this.trip, flags);
        dest.writeFloat(this.distance);
        dest.writeFloat(this.arrivalTime);
        dest.writeFloat(this.price);
        dest.writeString(this.vehicleTypeId);
        dest.writeString(this.cardId);
        dest.writeString(this.cityId);
        dest.writeString(this.riderProfile);
        dest.writeString(this.riderProfileId);
        // Written as 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.isFutureTrip ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    protected RequestRideModel(Parcel in) {
        // readSerializable returns Serializable, so a cast is needed; a parcel holding another
        // type throws ClassCastException here.
        this.start = (YoloPickupPlaceModel) in.readSerializable();
        this.destination = (YoloDestinationPlaceModel) in.readSerializable();
        // Each nested read is given its own type's class loader so the platform can find that
        // type's CREATOR.
        this.locationStart = in.readParcelable(Location.class.getClassLoader());
        this.locationEnd = in.readParcelable(Location.class.getClassLoader());
        this.car = in.readParcelable(FareArr.class.getClassLoader());
        this.estimate = in.readParcelable(Estimate.class.getClassLoader());
        this.eta = in.readParcelable(EtaModel.class.getClassLoader());
        this.trip = in.readParcelable(Trip.class.getClassLoader());
        // Floats come back exactly as written, with no rounding.
        this.distance = in.readFloat();
        this.arrivalTime = in.readFloat();
        this.price = in.readFloat();
        this.vehicleTypeId = in.readString();
        this.cardId = in.readString();
        this.cityId = in.readString();
        this.riderProfile = in.readString();
        this.riderProfileId = in.readString();
        this.isFutureTrip = in.readByte() != 0;
    }

    /**
     * The platform finds this field by the exact name CREATOR to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<RequestRideModel> CREATOR = new Parcelable.Creator<RequestRideModel>() {
        @Override
        public RequestRideModel createFromParcel(Parcel source) {
            return new RequestRideModel(source);
        }

        @Override
        public RequestRideModel[] newArray(int size) {
            return new RequestRideModel[size];
        }
    };
}
