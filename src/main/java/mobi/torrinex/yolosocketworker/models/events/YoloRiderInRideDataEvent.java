package mobi.torrinex.yolosocketworker.models.events;

/**
 * Sent when a rider connects while one of their rides is under way:
 * {"success": {"code": 200, "data": {"rideId": ...}}}.
 */
public class YoloRiderInRideDataEvent {

    private YoloRiderInRideDataSuccessModel success;

    public YoloRiderInRideDataSuccessModel getSuccess() {
        return success;
    }

    public static class YoloRiderInRideDataSuccessModel {

        private int code;
        private YoloRiderInRideDataModel data;

        public int getCode() {
            return code;
        }

        public YoloRiderInRideDataModel getData() {
            return data;
        }
    }

    public static class YoloRiderInRideDataModel {

        private String rideId;

        public String getRideId() {
            return rideId;
        }
    }
}
