/*
 * Holds a fare breakdown as Gson reads it: measured distance and time, fixed-fare terms, base and
 * per-unit rates, promocode details, tax and several fare totals, each under the JSON key in its
 * @SerializedName. Fields mix Double, Integer and Object types, and Gson parses each key by its
 * field's type, so changing a type changes which JSON values are accepted. Nothing is computed
 * here: every value is stored as received, and any missing key leaves its field null.
 */
package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {

    /**
     * As a Double, this accepts both 12 and 12.5 from JSON, so fractional distances arrive intact.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("time")
    @Expose
    private Double time;
    /**
     * A nested object parsed by the CancellationFee type. A missing or null cancellationFee key
     * leaves this field null.
     */
    @SerializedName("cancellationFee")
    @Expose
    private CancellationFee cancellationFee;
    /**
     * Integer fields like this one accept only whole JSON numbers. Both 15 and 15.0 read as 15,
     * but 15.5 makes Gson throw a JsonSyntaxException, which fails the whole Price and the reply
     * that contains it.
     */
    @SerializedName("fixedFare")
    @Expose
    private Integer fixedFare;
    @SerializedName("fixedFareDistance")
    @Expose
    private Integer fixedFareDistance;
    @SerializedName("fixedFareMin")
    @Expose
    private Integer fixedFareMin;
    @SerializedName("extraDistance")
    @Expose
    private Integer extraDistance;
    @SerializedName("extraTime")
    @Expose
    private Integer extraTime;
    /**
     * Follows the same Integer rule as fixedFare, so a fractional base fare fails parsing rather
     * than being rounded.
     */
    @SerializedName("baseFare")
    @Expose
    private Integer baseFare;
    @SerializedName("perKmFare")
    @Expose
    private Integer perKmFare;
    @SerializedName("perMinFare")
    @Expose
    private Integer perMinFare;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value. true becomes a Boolean, 5
     * becomes the Double 5.0, text becomes a String and an object becomes a map.
     */
    @SerializedName("minimumFareApplied")
    @Expose
    private Object minimumFareApplied;
    /**
     * Also typed as Object, as is promocodeTitle below, so callers reading the id or title must
     * test instanceof before casting.
     */
    @SerializedName("promocodeId")
    @Expose
    private Object promocodeId;
    @SerializedName("promocodeTitle")
    @Expose
    private Object promocodeTitle;
    /**
     * An Integer like the fare rates, unlike the Double totals below, so a promocode amount of 7.5
     * cannot be read.
     */
    @SerializedName("promocodeAmount")
    @Expose
    private Integer promocodeAmount;
    /**
     * Read as a Double. The class never checks that applicableFare, tax, finalFare and
     * applicableFareWithTax agree with one another.
     */
    @SerializedName("applicableFare")
    @Expose
    private Double applicableFare;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("finalFare")
    @Expose
    private Double finalFare;
    @SerializedName("applicableFareWithTax")
    @Expose
    private Double applicableFareWithTax;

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

    public Integer getFixedFare() {
        return fixedFare;
    }

    public void setFixedFare(Integer fixedFare) {
        this.fixedFare = fixedFare;
    }

    public Integer getFixedFareDistance() {
        return fixedFareDistance;
    }

    public void setFixedFareDistance(Integer fixedFareDistance) {
        this.fixedFareDistance = fixedFareDistance;
    }

    public Integer getFixedFareMin() {
        return fixedFareMin;
    }

    public void setFixedFareMin(Integer fixedFareMin) {
        this.fixedFareMin = fixedFareMin;
    }

    public Integer getExtraDistance() {
        return extraDistance;
    }

    public void setExtraDistance(Integer extraDistance) {
        this.extraDistance = extraDistance;
    }

    public Integer getExtraTime() {
        return extraTime;
    }

    public void setExtraTime(Integer extraTime) {
        this.extraTime = extraTime;
    }

    public Integer getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(Integer baseFare) {
        this.baseFare = baseFare;
    }

    public Integer getPerKmFare() {
        return perKmFare;
    }

    public void setPerKmFare(Integer perKmFare) {
        this.perKmFare = perKmFare;
    }

    public Integer getPerMinFare() {
        return perMinFare;
    }

    public void setPerMinFare(Integer perMinFare) {
        this.perMinFare = perMinFare;
    }

    public Object getMinimumFareApplied() {
        return minimumFareApplied;
    }

    public void setMinimumFareApplied(Object minimumFareApplied) {
        this.minimumFareApplied = minimumFareApplied;
    }

    public Object getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(Object promocodeId) {
        this.promocodeId = promocodeId;
    }

    public Object getPromocodeTitle() {
        return promocodeTitle;
    }

    public void setPromocodeTitle(Object promocodeTitle) {
        this.promocodeTitle = promocodeTitle;
    }

    public Integer getPromocodeAmount() {
        return promocodeAmount;
    }

    public void setPromocodeAmount(Integer promocodeAmount) {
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

    public Double getApplicableFareWithTax() {
        return applicableFareWithTax;
    }

    public void setApplicableFareWithTax(Double applicableFareWithTax) {
        this.applicableFareWithTax = applicableFareWithTax;
    }
}
