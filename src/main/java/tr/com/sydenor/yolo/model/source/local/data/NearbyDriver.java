/*
 * Mutable holder that ties a driver id to a Google Maps Marker, a removal flag and a driver record
 * of the nearby-drivers socket event type. It has only the default constructor, so every field
 * starts null or false until a setter runs. No method reads one field to change another.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import com.google.android.gms.maps.model.Marker;

import mobi.torrinex.yolosocketworker.models.events.YoloSocketNearbyDriversEventModel;

public class NearbyDriver {

    private String driverId;
    /**
     * Kept by reference; clearing this field does not take the marker off the map, which needs
     * Marker.remove().
     */
    private Marker driverMarker;
    /**
     * False until set.
     */
    private boolean needToRemoveFromMap;

    /**
     * Null until setDriverFromServerForUpdate is called.
     */
    private YoloSocketNearbyDriversEventModel.YoloSocketNearbyDriversEventSuccessModel.YoloSocketNearbyDriversModel driverFromServerForUpdate;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public Marker getDriverMarker() {
        return driverMarker;
    }

    public void setDriverMarker(Marker driverMarker) {
        this.driverMarker = driverMarker;
    }

    public boolean isNeedToRemoveFromMap() {
        return needToRemoveFromMap;
    }

    public void setNeedToRemoveFromMap(boolean needToRemoveFromMap) {
        this.needToRemoveFromMap = needToRemoveFromMap;
    }

    public YoloSocketNearbyDriversEventModel.YoloSocketNearbyDriversEventSuccessModel.YoloSocketNearbyDriversModel getDriverFromServerForUpdate() {
        return driverFromServerForUpdate;
    }

    public void setDriverFromServerForUpdate(YoloSocketNearbyDriversEventModel.YoloSocketNearbyDriversEventSuccessModel.YoloSocketNearbyDriversModel driverFromServerForUpdate) {
        this.driverFromServerForUpdate = driverFromServerForUpdate;
    }
}
