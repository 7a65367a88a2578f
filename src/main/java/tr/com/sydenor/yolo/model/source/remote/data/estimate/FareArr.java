/*
 * Gson fills one FareArr per entry of the estimate's "fareArr" array, and Estimate's parcel
 * carries each one as id, name, then the nested fare.
 */
package tr.com.sydenor.yolo.model.source.remote.data.estimate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One vehicle type of an estimate with its fare. The id is the vehicle type id sent when booking.
 */
public class FareArr implements Parcelable {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("fare")
    private Fare fare;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Fare getFare() {
        return fare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // writeParcelable records Fare's class name before its contents, so Fare must be
        // Parcelable; a null fare is written as a marker that reads back as null.
        dest.writeParcelable(this.fare, flags);
    }

    protected FareArr(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Fare's class loader lets the parcel resolve that recorded class name; the three reads
        // follow the write order exactly.
        this.fare = in.readParcelable(Fare.class.getClassLoader());
    }

    public static final Parcelable.Creator<FareArr> CREATOR = new Parcelable.Creator<FareArr>() {
        @Override
        public FareArr createFromParcel(Parcel source) {
            return new FareArr(source);
        }

        @Override
        public FareArr[] newArray(int size) {
            return new FareArr[size];
        }
    };
}
