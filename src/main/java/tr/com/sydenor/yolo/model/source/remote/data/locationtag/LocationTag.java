package tr.com.sydenor.yolo.model.source.remote.data.locationtag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A place shortcut of the rider (home, work, or a campaign place). location is [longitude,
 * latitude], or null while the tag has not been placed yet. Serializable so it can be put in
 * fragment arguments; also the body of the add and edit calls.
 */
public class LocationTag implements Serializable {

    @Expose
    @SerializedName("_id")
    private String tagId;

    @Expose
    @SerializedName("tagName")
    private String tagName;

    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("isCampaign")
    private Boolean isCampaign;

    @Expose
    @SerializedName("location")
    private Double[] location;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getLogo() {
        return logo;
    }

    public Boolean getIsCampaign() {
        return isCampaign;
    }

    public Double[] getLocation() {
        return location;
    }

    public void setLocation(Double[] location) {
        this.location = location;
    }
}
