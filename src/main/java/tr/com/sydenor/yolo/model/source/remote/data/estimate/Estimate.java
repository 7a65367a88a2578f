/*
 * Gson builds an Estimate from the estimate reply, and as a Parcelable it can travel in an Intent
 * or Bundle: writeToParcel writes both addresses and then the fare list in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package tr.com.sydenor.yolo.model.source.remote.data.estimate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A fare estimate for a route: the resolved start and end addresses and one fare per vehicle type.
 */
public class Estimate implements Parcelable {

    @Expose
    @SerializedName("originAddress")
    private String originAddress;

    @Expose
    @SerializedName("destinationAddress")
    private String destinationAddress;

    @Expose
    @SerializedName("fareArr")
    private List<FareArr> fareArr;

    public String getOriginAddress() {
        return originAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public List<FareArr> getFareArr() {
        return fareArr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originAddress);
        dest.writeString(this.destinationAddress);
        dest.writeTypedList(this.fareArr);
    }

    /**
     * A field added to writeToParcel must be read at the same position here, or every later value
     * comes from the wrong place.
     */
    protected Estimate(Parcel in) {
        this.originAddress = in.readString();
        this.destinationAddress = in.readString();
        // Each element is rebuilt with FareArr.CREATOR, so FareArr must stay Parcelable; a list
        // written as null reads back as null.
        this.fareArr = in.createTypedArrayList(FareArr.CREATOR);
    }

    public static final Parcelable.Creator<Estimate> CREATOR = new Parcelable.Creator<Estimate>() {
        @Override
        public Estimate createFromParcel(Parcel source) {
            return new Estimate(source);
        }

        @Override
        public Estimate[] newArray(int size) {
            return new Estimate[size];
        }
    };
}
