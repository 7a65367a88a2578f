package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The vehicle type a future trip is booked for.
 */
public class Vehicle {

    @SerializedName("vehicleTypeName")
    @Expose
    private String vehicleTypeName;

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }
}
