package mobi.torrinex.yolosocketworker.models.emit;

import mobi.torrinex.yolosocketworker.models.YoloDestinationPlaceModel;
import mobi.torrinex.yolosocketworker.models.YoloPickupPlaceModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

/**
 * A rider's request for a ride now. The rider is known to the server from the connection, so the
 * model carries no user id. Null strings are left out of the JSON.
 */
public class YoloRiderRideRequestEmitModel extends YoloSocketBaseModel {
    private YoloPickupPlaceModel start;
    private YoloDestinationPlaceModel destination;
    private float distance;
    private float arrivalTime;
    private float price;
    private String vehicleTypeId;
    private String cardId;
    private String cityId;
    private String riderProfile;
    private String riderProfileId;

    public YoloRiderRideRequestEmitModel(YoloPickupPlaceModel start, YoloDestinationPlaceModel destination, float distance, float arrivalTime, float price, String vehicleTypeId, String cardId, String cityId, String riderProfile, String riderProfileId) {
        this.start = start;
        this.destination = destination;
        this.distance = distance;
        this.arrivalTime = arrivalTime;
        this.price = price;
        this.vehicleTypeId = vehicleTypeId;
        this.cardId = cardId;
        this.cityId = cityId;
        this.riderProfile = riderProfile;
        this.riderProfileId = riderProfileId;
    }
}
