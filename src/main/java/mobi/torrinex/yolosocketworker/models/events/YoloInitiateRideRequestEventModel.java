package mobi.torrinex.yolosocketworker.models.events;

import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketErrorModel;

/**
 * The answer to a ride request: {"success": {"code": 100, "data": {"rideModel": {...}}}} when the
 * request is taken, or {"error": {"code": 404, "message": ...}} when no driver can serve it.
 */
public class YoloInitiateRideRequestEventModel {

    private YoloInitiateRideRequestSuccessModel success;
    private YoloSocketErrorModel error;

    public YoloInitiateRideRequestSuccessModel getSuccess() {
        return success;
    }

    public YoloSocketErrorModel getError() {
        return error;
    }

    public static class YoloInitiateRideRequestSuccessModel {

        private int code;
        private YoloRiderRequestSuccessDataModel data;

        public int getCode() {
            return code;
        }

        public YoloRiderRequestSuccessDataModel getData() {
            return data;
        }
    }
}
