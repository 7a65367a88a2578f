/*
 * Holds the fields emitted for a driver's ride event: ride and driver ids, plus either a location
 * model or a named pickup place with coordinates. Each constructor fills only its own subset and
 * leaves the other fields null. An ETA can be attached afterwards through the chained setter.
 */
package mobi.torrinex.yolosocketworker.models.emit;

import java.util.Date;

import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloDriverRideEmitModel extends YoloSocketBaseModel {
    private String rideId;
    private String driverId;
    private PlaceModel actualLocation;
    private YoloLocationModel location;
    private YoloEtaModel eta;

    public YoloDriverRideEmitModel(String userId, String rideId, YoloLocationModel location) {
        this.rideId = rideId;
        this.driverId = userId;
        this.location = location;
    }

    /**
     * The coordinates arrive longitude first. When pickUpPlaceName is null, actualLocation stays
     * null and the coordinates are not kept.
     */
    public YoloDriverRideEmitModel(String userId, String rideId, String pickUpPlaceName, double longitude, double latitude ) {
        this.rideId = rideId;
        this.driverId = userId;
        if (pickUpPlaceName != null)
            actualLocation = new PlaceModel(pickUpPlaceName, latitude, longitude);
    }

    /**
     * Returns this so the call can be chained onto a constructor.
     */
    public YoloDriverRideEmitModel setEta(YoloEtaModel eta) {
        this.eta = eta;
        return this;
    }

    /**
     * An inner (non-static) class, so each instance needs an enclosing YoloDriverRideEmitModel.
     */
    public class PlaceModel extends YoloSocketBaseModel {
        private String place;
        private double[] location;
        private long time;

        public PlaceModel(String placeName, double latitude, double longitude) {
            this.place = placeName;
            // Stored as [longitude, latitude]: longitude 29.0 and latitude 41.0 give {29.0, 41.0}.
            this.location = new double[2];
            this.location[0] = longitude;
            this.location[1] = latitude;
            // Creation time in milliseconds since the epoch.
            this.time = new Date().getTime();
        }
    }
}
