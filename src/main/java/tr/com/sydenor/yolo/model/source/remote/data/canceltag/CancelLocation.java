package tr.com.sydenor.yolo.model.source.remote.data.canceltag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the rider was when cancelling. Coordinates are sent longitude first: [lon, lat].
 */
public class CancelLocation {

    @Expose
    @SerializedName("coordinates")
    private double[] coordinates;

    public CancelLocation(double longitude, double latitude) {
        this.coordinates = new double[]{longitude, latitude};
    }
}
