/*
 * Holds a ride-change message that names the ride only by its id, reached through
 * getSuccess().getData().getRideId(). A field never set stays null, so callers check each level
 * before reading the id.
 */
package mobi.torrinex.yolosocketworker.models.events;

/**
 * A change of a ride named by its id: {"success": {"code": 256, "data": {"rideId": ...}}}.
 */
public class YoloRideRequestEventModel {

    private YoloRideRequestSuccessModel success;

    public YoloRideRequestSuccessModel getSuccess() {
        return success;
    }

    public static class YoloRideRequestSuccessModel {

        /**
         * Left at 0 when never set.
         */
        private int code;
        private YoloRideRequestDataModel data;

        public int getCode() {
            return code;
        }

        public YoloRideRequestDataModel getData() {
            return data;
        }
    }

    public static class YoloRideRequestDataModel {

        private String rideId;

        public String getRideId() {
            return rideId;
        }
    }
}
