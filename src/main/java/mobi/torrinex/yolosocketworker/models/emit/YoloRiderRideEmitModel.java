package mobi.torrinex.yolosocketworker.models.emit;

import mobi.torrinex.yolosocketworker.models.YoloDestinationPlaceModel;
import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

/**
 * What a rider sends about a ride already requested: a cancel (ride id and location), an abort
 * (also the driver, the cancel fee and the ETA) or a new destination. Unset fields are left out of
 * the JSON.
 */
public class YoloRiderRideEmitModel extends YoloSocketBaseModel {
    private String rideId;
    private String driverId;
    private Boolean cancelFee;
    private YoloLocationModel location;
    private YoloEtaModel eta;
    private YoloDestinationPlaceModel destination;

    public YoloRiderRideEmitModel(String rideId, YoloLocationModel location) {
        this.rideId = rideId;
        this.location = location;
    }

    public YoloRiderRideEmitModel(String rideId, String driverId, boolean cancelFee, YoloLocationModel location, YoloEtaModel eta) {
        this.rideId = rideId;
        this.driverId = driverId;
        this.cancelFee = cancelFee;
        this.location = location;
        this.eta = eta;
    }

    public YoloRiderRideEmitModel(String rideId, YoloDestinationPlaceModel destination) {
        this.rideId = rideId;
        this.destination = destination;
    }
}
