/*
 * Models a ride in one of two shapes: a start and end place pair, or a flat summary of id, date,
 * vehicle, price, status, coordinates, addresses, driver and rating. Each constructor fills only
 * its own group and leaves the other at null, 0 or 0.0. To move between components the object is
 * flattened into a Parcel, where writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, and CREATOR rebuilds it on the receiving side.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A trip from a start place to an end place, as chosen for booking. The long constructor builds a
 * finished trip summary from plain values (help screen, trip item) instead of places.
 * Parcelable for RequestRideModel and Serializable for fragment arguments.
 */
public class Trip implements Parcelable, Serializable {

    /**
     * Null on a trip built from the long constructor, and written to the parcel as null
     * serializables.
     */
    private Place startPlace;
    private Place endPlace;

    private String id;
    private String date;
    private String vehicle;
    private String price;
    private String status;
    /**
     * Stay 0.0 on a trip built from two places, so the coordinate getters then return 0.0 and not
     * the places' positions.
     */
    private double latitudeFrom;
    private double longitudeFrom;
    private double latitudeTo;
    private double longitudeTo;
    private String addressFrom;
    private String addressTo;
    private String driver;
    private float rating;

    /**
     * Only the places are set; every summary field keeps its default.
     */
    public Trip(Place startPlace, Place endPlace) {
        this.startPlace = startPlace;
        this.endPlace = endPlace;
    }

    public Trip(String id, String date, String vehicle, String price, String status,
                double latitudeFrom, double longitudeFrom, double latitudeTo, double longitudeTo,
                String addressFrom, String addressTo, String driver, float rating) {
        this.id = id;
        this.date = date;
        this.vehicle = vehicle;
        this.price = price;
        this.status = status;
        this.latitudeFrom = latitudeFrom;
        this.longitudeFrom = longitudeFrom;
        this.latitudeTo = latitudeTo;
        this.longitudeTo = longitudeTo;
        this.addressFrom = addressFrom;
        this.addressTo = addressTo;
        this.driver = driver;
        this.rating = rating;
    }

    public Place getStartPlace() {
        return startPlace;
    }

    public Place getEndPlace() {
        return endPlace;
    }

    public String getDate() {
        return date;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public double getLatitudeFrom() {
        return latitudeFrom;
    }

    public double getLongitudeFrom() {
        return longitudeFrom;
    }

    public double getLatitudeTo() {
        return latitudeTo;
    }

    public double getLongitudeTo() {
        return longitudeTo;
    }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Place is Serializable, not Parcelable.
        dest.writeSerializable(this.startPlace);
        dest.writeSerializable(this.endPlace);
        // Parcel.writeString accepts null, so summary fields left unset by the place constructor
        // come back as null after the round trip.
        dest.writeString(this.id);
        dest.writeString(this.date);
        dest.writeString(this.vehicle);
        dest.writeString(this.price);
        dest.writeString(this.status);
        dest.writeDouble(this.latitudeFrom);
        dest.writeDouble(this.longitudeFrom);
        dest.writeDouble(this.latitudeTo);
        dest.writeDouble(this.longitudeTo);
        dest.writeString(this.addressFrom);
        dest.writeString(this.addressTo);
        dest.writeString(this.driver);
        dest.writeFloat(this.rating);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; swapping the date and vehicle reads,
     * for example, would give each field the other's text with no error raised.
     */
    protected Trip(Parcel in) {
        this.startPlace = (Place) in.readSerializable();
        this.endPlace = (Place) in.readSerializable();
        this.id = in.readString();
        this.date = in.readString();
        this.vehicle = in.readString();
        this.price = in.readString();
        this.status = in.readString();
        this.latitudeFrom = in.readDouble();
        this.longitudeFrom = in.readDouble();
        this.latitudeTo = in.readDouble();
        this.longitudeTo = in.readDouble();
        this.addressFrom = in.readString();
        this.addressTo = in.readString();
        this.driver = in.readString();
        this.rating = in.readFloat();
    }

    /**
     * Android looks up this public static field by its name when it unparcels a Trip, so the name
     * must stay CREATOR.
     */
    public static final Parcelable.Creator<Trip> CREATOR = new Parcelable.Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel source) {
            return new Trip(source);
        }

        @Override
        public Trip[] newArray(int size) {
            // Returns an array of nulls of the requested size, for typed Parcel arrays.
            return new Trip[size];
        }
    };
}
