package tr.com.sydenor.yolo.model.source.local.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

import tr.com.sydenor.yolo.presentation.places.interfaces.PlaceItem;

/**
 * A place the rider picked or searched: Room row of the Place table, and Serializable so a Trip
 * holding it can be put in fragment arguments. Columns are the field names; type is stored by
 * name through YoloDatabase.Converters.
 */
@Entity
public class Place implements PlaceItem, Serializable {

    @PrimaryKey
    private String id;

    private String title;

    private String subTitle;

    private String googlePlaceId;

    private PlaceType type;

    private double lat;

    private double lon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getGooglePlaceId() {
        return googlePlaceId;
    }

    public void setGooglePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
    }

    public PlaceType getType() {
        return type;
    }

    public void setType(PlaceType type) {
        this.type = type;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
