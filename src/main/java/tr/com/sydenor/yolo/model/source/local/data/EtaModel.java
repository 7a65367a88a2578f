/*
 * Carries two doubles that Gson writes as "distance" and "time", and that a Parcel writes and
 * reads back in that same fixed order.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Estimated distance (km) and time (minutes) of the current route. It is sent as "eta" in the
 * cancel request and parceled into fragment arguments.
 */
public class EtaModel implements Parcelable {

    @Expose
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("time")
    private double time;

    public EtaModel(double distance, double time) {
        this.distance = distance;
        this.time = time;
    }

    public double getDistance() {
        return distance;
    }

    public double getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel stores no field names. The Parcel constructor must therefore read in exactly
        // this order, or distance and time would be exchanged without any error.
        dest.writeDouble(this.distance);
        dest.writeDouble(this.time);
    }

    protected EtaModel(Parcel in) {
        this.distance = in.readDouble();
        this.time = in.readDouble();
    }

    /**
     * Android rebuilds instances through this CREATOR, which delegates to the protected Parcel
     * constructor; newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<EtaModel> CREATOR = new Parcelable.Creator<EtaModel>() {
        @Override
        public EtaModel createFromParcel(Parcel source) {
            return new EtaModel(source);
        }

        @Override
        public EtaModel[] newArray(int size) {
            return new EtaModel[size];
        }
    };
}
