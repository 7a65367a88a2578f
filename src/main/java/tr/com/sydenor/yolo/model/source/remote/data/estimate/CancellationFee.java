/*
 * Parcelable pair of tax and applicable fare for a cancellation, filled by Gson from the tax and
 * applicableFare keys. It is written to and read from a Parcel in a fixed order.
 */
package tr.com.sydenor.yolo.model.source.remote.data.estimate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancellationFee implements Parcelable {

    @Expose
    @SerializedName("tax")
    private Double tax;

    @Expose
    @SerializedName("applicableFare")
    private Double applicableFare;

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getApplicableFare() {
        return applicableFare;
    }

    public void setApplicableFare(Double applicableFare) {
        this.applicableFare = applicableFare;
    }


    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses writeValue so that null Doubles are preserved; the read order in the Parcel constructor
     * must match this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.tax);
        dest.writeValue(this.applicableFare);
    }

    public CancellationFee() {
    }

    /**
     * Reads tax then applicableFare, mirroring `writeToParcel`; swapping the two lines would swap
     * the values.
     */
    protected CancellationFee(Parcel in) {
        this.tax = (Double) in.readValue(Double.class.getClassLoader());
        this.applicableFare = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Required by Parcelable so Android can rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CancellationFee> CREATOR = new Parcelable.Creator<CancellationFee>() {
        @Override
        public CancellationFee createFromParcel(Parcel source) {
            return new CancellationFee(source);
        }

        @Override
        public CancellationFee[] newArray(int size) {
            return new CancellationFee[size];
        }
    };
}
