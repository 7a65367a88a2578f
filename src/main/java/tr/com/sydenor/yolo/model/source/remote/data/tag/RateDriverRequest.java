/*
 * Callers fill a RateDriverRequest through its setters, and Gson turns it into the rating call's
 * JSON body.
 */
package tr.com.sydenor.yolo.model.source.remote.data.tag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the trip rating: who rates, the ride, the stars, a comment and the chosen tag names.
 */
public class RateDriverRequest {

    @Expose
    @SerializedName("issuer")
    private String issuer;

    @Expose
    @SerializedName("rideId")
    private String rideId;

    /**
     * A primitive float, so it always has a value, 0 if setRating is never called, while unset
     * String and list fields stay null.
     */
    @Expose
    @SerializedName("rating")
    private float rating;

    @Expose
    @SerializedName("comments")
    private String comments;

    @Expose
    @SerializedName("tags")
    private List<String> tags;

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in the body.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
