/*
 * Gson fills one PromotionData per promo code, reading the nested "promocodeId" object into the
 * static Promocode class for its title and logo.
 */
package tr.com.sydenor.yolo.model.source.remote.data.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A promo code the rider holds. enable marks the active one; promocodeId carries the promotion's
 * title and logo.
 */
public class PromotionData {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("enable")
    private Boolean enable;

    @Expose
    @SerializedName("promocodeId")
    private Promocode promocodeId;

    public String getId() {
        return id;
    }

    /**
     * Returns null when "enable" is omitted, and unboxing that null throws a NullPointerException.
     */
    public Boolean getEnable() {
        return enable;
    }

    public Promocode getPromocodeId() {
        return promocodeId;
    }

    /**
     * Static so Gson can create it without an enclosing PromotionData instance.
     */
    public static class Promocode {

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("logo")
        private String logo;

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }
    }
}
