/*
 * Carries the data for aborting a ride between Android components as a Parcelable: ride id, driver
 * id, a cancel-fee flag, a Location and an EtaModel. writeToParcel and the protected Parcel
 * constructor must handle the fields in the same order. CREATOR calls that constructor when the
 * platform rebuilds an instance.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AbortRideModel implements Parcelable {

    private String rideId;
    private String driverId;
    /**
     * Travels through the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean cancelFee;

    /**
     * Both objects are nested Parcelables, so each is written by its own writeToParcel inside this
     * parcel.
     */
    private Location location;
    private EtaModel etaModel;

    public AbortRideModel(String rideId, String driverId, boolean cancelFee, Location location, EtaModel etaModel) {
        this.rideId = rideId;
        this.driverId = driverId;
        this.cancelFee = cancelFee;
        this.location = location;
        this.etaModel = etaModel;
    }

    public String getRideId() {
        return rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public boolean isCancelFee() {
        return cancelFee;
    }

    public void setCancelFee(boolean cancelFee) {
        this.cancelFee = cancelFee;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public EtaModel getEtaModel() {
        return etaModel;
    }

    public void setEtaModel(EtaModel etaModel) {
        this.etaModel = etaModel;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the platform the parcel holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rideId);
        dest.writeString(this.driverId);
        dest.writeByte(this.cancelFee ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.location, flags);
        dest.writeParcelable(this.etaModel, flags);
    }

    protected AbortRideModel(Parcel in) {
        this.rideId = in.readString();
        this.driverId = in.readString();
        // Any non-zero byte reads as true, matching the 1/0 written above.
        this.cancelFee = in.readByte() != 0;
        // The class loader of the nested type is passed so the platform can find that type's
        // CREATOR; a null written above reads back as null.
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.etaModel = in.readParcelable(EtaModel.class.getClassLoader());
    }

    /**
     * The platform finds this field by the exact name CREATOR, so it must stay public, static and
     * named this way.
     */
    public static final Parcelable.Creator<AbortRideModel> CREATOR = new Parcelable.Creator<AbortRideModel>() {
        @Override
        public AbortRideModel createFromParcel(Parcel source) {
            return new AbortRideModel(source);
        }

        @Override
        public AbortRideModel[] newArray(int size) {
            return new AbortRideModel[size];
        }
    };
}
