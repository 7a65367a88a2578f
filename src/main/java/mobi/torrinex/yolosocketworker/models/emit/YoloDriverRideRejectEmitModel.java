/*
 * Carries a ride id, a driver id and a location for a driver ride rejection, with an optional ETA.
 * The ETA is attached by setEta, which returns this so it can be chained onto the constructor.
 */
package mobi.torrinex.yolosocketworker.models.emit;

import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class YoloDriverRideRejectEmitModel extends YoloSocketBaseModel {
    private String rideId;
    private String driverId;
    private YoloLocationModel location;
    private YoloEtaModel eta;

    public YoloDriverRideRejectEmitModel(String userId, String rideId, YoloLocationModel location) {
        this.rideId = rideId;
        this.driverId = userId;
        this.location = location;
    }

    public YoloDriverRideRejectEmitModel setEta(YoloEtaModel eta) {
        this.eta = eta;
        return this;
    }
}
