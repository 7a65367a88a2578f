/*
 * Holds a latitude and longitude that Gson serializes under those names, and that a Parcel writes
 * and reads as two doubles in a fixed order.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A latitude and longitude pair. Parcelable so it can travel inside RequestRideModel and
 * AbortRideModel; also sent as origin and destination of an estimate request.
 */
public class Location implements Parcelable {

    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional. The Parcel constructor must read latitude, then longitude, in
        // this same order, or the coordinates would be swapped without any error.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    protected Location(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * Android unparcels a Location through this CREATOR field; newArray just allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
