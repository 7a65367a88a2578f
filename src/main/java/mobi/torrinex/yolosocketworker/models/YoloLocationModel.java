package mobi.torrinex.yolosocketworker.models;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

/**
 * A point as the socket server writes it: {"location": [longitude, latitude]}.
 */
public class YoloLocationModel extends YoloSocketBaseModel {

    private double[] location;

    public YoloLocationModel(double longitude, double latitude) {
        // Longitude first, then latitude, the same order as the parameters.
        this.location = new double[]{longitude, latitude};
    }

    public double[] getLocation() {
        return location;
    }
}
