/*
 * Fare breakdown from the estimate response, mapped by Gson and passed between Android components
 * as a Parcelable. It holds trip measures, fixed/base/per-unit rates, promo code details, tax and
 * the resulting fare totals, plus a nested CancellationFee. The class stores these values as
 * received and computes none of the totals itself. Parcelling relies on `writeToParcel` and the
 * Parcel constructor visiting fields in exactly the same sequence.
 */
package tr.com.sydenor.yolo.model.source.remote.data.estimate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fare implements Parcelable {

    /**
     * Trip measures as sent by the server; the unit is whatever the response uses, since no
     * conversion happens here.
     */
    @Expose
    @SerializedName("distance")
    private Double distance;

    @Expose
    @SerializedName("time")
    private Double time;

    /**
     * Nested Parcelable, written with writeParcelable rather than writeValue.
     */
    @Expose
    @SerializedName("cancellationFee")
    private CancellationFee cancellationFee;

    /**
     * Fixed-fare group: the amount plus the distance and minutes it covers, kept as separate
     * values.
     */
    @Expose
    @SerializedName("fixedFare")
    private Double fixedFare;

    @Expose
    @SerializedName("fixedFareDistance")
    private Double fixedFareDistance;

    @Expose
    @SerializedName("fixedFareMin")
    private Double fixedFareMin;

    @Expose
    @SerializedName("extraDistance")
    private Double extraDistance;

    @Expose
    @SerializedName("extraTime")
    private Double extraTime;

    /**
     * Rate components: base fare plus per-km and per-minute charges, kept separate from the totals
     * below.
     */
    @Expose
    @SerializedName("baseFare")
    private Double baseFare;

    @Expose
    @SerializedName("perKmFare")
    private Double perKmFare;

    @Expose
    @SerializedName("perMinFare")
    private Double perMinFare;

    /**
     * Its presence alone decides `isWithPromocode`.
     */
    @Expose
    @SerializedName("promocodeId")
    private String promocodeId;

    @Expose
    @SerializedName("promocodeTitle")
    private String promocodeTitle;

    @Expose
    @SerializedName("promocodeAmount")
    private Double promocodeAmount;

    /**
     * Fare before tax; `applicableFareWithTax`, `tax` and `finalFare` are separate server values,
     * not recomputed from this one.
     */
    @Expose
    @SerializedName("applicableFare")
    private Double applicableFare;

    @Expose
    @SerializedName("applicableFareWithTax")
    private Double applicableFareWithTax;

    @Expose
    @SerializedName("tax")
    private Double tax;

    @Expose
    @SerializedName("finalFare")
    private Double finalFare;

    @Expose
    @SerializedName("cityId")
    private String cityId;

    /**
     * A Double rather than a flag, so it is carried as a number.
     */
    @Expose
    @SerializedName("minimumFareApplied")
    private Double minimumFareApplied;

    @Expose
    @SerializedName("minimumFare")
    private Double minimumFare;

    @SerializedName("driverPayout")
    private Double driverPayout;

    @SerializedName("appliedToll")
    private AppliedToll appliedToll;

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getTime() {
        return time;
    }

    public void setTime(Double time) {
        this.time = time;
    }

    public CancellationFee getCancellationFee() {
        return cancellationFee;
    }

    public void setCancellationFee(CancellationFee cancellationFee) {
        this.cancellationFee = cancellationFee;
    }

    public Double getFixedFare() {
        return fixedFare;
    }

    public void setFixedFare(Double fixedFare) {
        this.fixedFare = fixedFare;
    }

    public Double getFixedFareDistance() {
        return fixedFareDistance;
    }

    public void setFixedFareDistance(Double fixedFareDistance) {
        this.fixedFareDistance = fixedFareDistance;
    }

    public Double getFixedFareMin() {
        return fixedFareMin;
    }

    public void setFixedFareMin(Double fixedFareMin) {
        this.fixedFareMin = fixedFareMin;
    }

    public Double getExtraDistance() {
        return extraDistance;
    }

    public void setExtraDistance(Double extraDistance) {
        this.extraDistance = extraDistance;
    }

    public Double getExtraTime() {
        return extraTime;
    }

    public void setExtraTime(Double extraTime) {
        this.extraTime = extraTime;
    }

    public Double getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(Double baseFare) {
        this.baseFare = baseFare;
    }

    public Double getPerKmFare() {
        return perKmFare;
    }

    public void setPerKmFare(Double perKmFare) {
        this.perKmFare = perKmFare;
    }

    public Double getPerMinFare() {
        return perMinFare;
    }

    public void setPerMinFare(Double perMinFare) {
        this.perMinFare = perMinFare;
    }

    public String getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(String promocodeId) {
        this.promocodeId = promocodeId;
    }

    public String getPromocodeTitle() {
        return promocodeTitle;
    }

    public void setPromocodeTitle(String promocodeTitle) {
        this.promocodeTitle = promocodeTitle;
    }

    public Double getPromocodeAmount() {
        return promocodeAmount;
    }

    public void setPromocodeAmount(Double promocodeAmount) {
        this.promocodeAmount = promocodeAmount;
    }

    public Double getApplicableFare() {
        return applicableFare;
    }

    public void setApplicableFare(Double applicableFare) {
        this.applicableFare = applicableFare;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(Double finalFare) {
        this.finalFare = finalFare;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Double getApplicableFareWithTax() {
        return applicableFareWithTax;
    }

    public void setApplicableFareWithTax(Double applicableFareWithTax) {
        this.applicableFareWithTax = applicableFareWithTax;
    }

    public Double getMinimumFareApplied() {
        return minimumFareApplied;
    }

    public void setMinimumFareApplied(Double minimumFareApplied) {
        this.minimumFareApplied = minimumFareApplied;
    }

    public Double getMinimumFare() {
        return minimumFare;
    }

    public void setMinimumFare(Double minimumFare) {
        this.minimumFare = minimumFare;
    }

    /**
     * True for any non-null promo code id; `promocodeTitle` and `promocodeAmount` are not checked.
     */
    public boolean isWithPromocode() {
        return promocodeId != null;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 22 values in a fixed order that the Parcel constructor reads back one by one. Any
     * field added or moved must change both methods in the same position, or later values shift
     * into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.distance);
        dest.writeValue(this.time);
        // writeParcelable records the class name before the contents, so a null `cancellationFee`
        // is written as null and read back as null.
        dest.writeParcelable(this.cancellationFee, flags);
        dest.writeValue(this.fixedFare);
        dest.writeValue(this.fixedFareDistance);
        dest.writeValue(this.fixedFareMin);
        dest.writeValue(this.extraDistance);
        dest.writeValue(this.extraTime);
        dest.writeValue(this.baseFare);
        dest.writeValue(this.perKmFare);
        dest.writeValue(this.perMinFare);
        // Strings use writeString, which keeps nulls; the matching reads use readString.
        dest.writeString(this.promocodeId);
        dest.writeString(this.promocodeTitle);
        dest.writeValue(this.promocodeAmount);
        dest.writeValue(this.applicableFare);
        dest.writeValue(this.applicableFareWithTax);
        dest.writeValue(this.tax);
        dest.writeValue(this.finalFare);
        dest.writeString(this.cityId);
        dest.writeValue(this.minimumFareApplied);
        dest.writeValue(this.minimumFare);
        // Written last, so any new field belongs after this line and after its read in the
        // constructor.
        dest.writeValue(this.driverPayout);

    }

    /**
     * No-arg constructor, used by Gson when present and by code that builds a Fare field by field.
     */
    public Fare() {
    }

    /**
     * Reads values in the same order `writeToParcel` wrote them; each readValue casts back to
     * Double and yields null where null was written.
     */
    protected Fare(Parcel in) {
        this.distance = (Double) in.readValue(Double.class.getClassLoader());
        this.time = (Double) in.readValue(Double.class.getClassLoader());
        // Uses CancellationFee's class loader so its CREATOR can be found when unparcelling.
        this.cancellationFee = in.readParcelable(CancellationFee.class.getClassLoader());
        this.fixedFare = (Double) in.readValue(Double.class.getClassLoader());
        this.fixedFareDistance = (Double) in.readValue(Double.class.getClassLoader());
        this.fixedFareMin = (Double) in.readValue(Double.class.getClassLoader());
        this.extraDistance = (Double) in.readValue(Double.class.getClassLoader());
        this.extraTime = (Double) in.readValue(Double.class.getClassLoader());
        this.baseFare = (Double) in.readValue(Double.class.getClassLoader());
        this.perKmFare = (Double) in.readValue(Double.class.getClassLoader());
        this.perMinFare = (Double) in.readValue(Double.class.getClassLoader());
        this.promocodeId = in.readString();
        this.promocodeTitle = in.readString();
        this.promocodeAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.applicableFare = (Double) in.readValue(Double.class.getClassLoader());
        this.applicableFareWithTax = (Double) in.readValue(Double.class.getClassLoader());
        this.tax = (Double) in.readValue(Double.class.getClassLoader());
        this.finalFare = (Double) in.readValue(Double.class.getClassLoader());
        this.cityId = in.readString();
        this.minimumFareApplied = (Double) in.readValue(Double.class.getClassLoader());
        this.minimumFare = (Double) in.readValue(Double.class.getClassLoader());
        this.driverPayout = (Double) in.readValue(Double.class.getClassLoader());

    }

    /**
     * Required by Parcelable; delegates to the protected Parcel constructor and sizes arrays for
     * bulk unparcelling.
     */
    public static final Parcelable.Creator<Fare> CREATOR = new Parcelable.Creator<Fare>() {
        @Override
        public Fare createFromParcel(Parcel source) {
            return new Fare(source);
        }

        @Override
        public Fare[] newArray(int size) {
            return new Fare[size];
        }
    };

    public AppliedToll getAppliedToll() {
        return appliedToll;
    }

    public void setAppliedToll(AppliedToll appliedToll) {
        this.appliedToll = appliedToll;
    }

    public Double getDriverPayout() {
        return driverPayout;
    }

    public void setDriverPayout(Double driverPayout) {
        this.driverPayout = driverPayout;
    }
}
