package mobi.torrinex.yolosocketworker.models;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

/**
 * The destination of a ride request: {"place": address, "location": [longitude, latitude]}. It is
 * Serializable (through the base model), since RequestRideModel writes it to a Parcel that way.
 */
public class YoloDestinationPlaceModel extends YoloSocketBaseModel {

    private String place;
    private double[] location;

    public YoloDestinationPlaceModel(String address, double latitude, double longitude) {
        this.place = address;
        // The array holds longitude first, the reverse of the parameter order.
        this.location = new double[]{longitude, latitude};
    }
}
