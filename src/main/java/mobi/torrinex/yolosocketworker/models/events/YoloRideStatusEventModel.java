/*
 * Holds a ride-change message that carries the full ride object rather than just its id, read
 * through success, data and rideObj in turn; any level never set stays null.
 */
package mobi.torrinex.yolosocketworker.models.events;

import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;

/**
 * A change of a ride with the whole ride: {"success": {"code": 102, "data": {"rideObj": {...}}}}.
 */
public class YoloRideStatusEventModel {

    private YoloRideStatusSuccessModel success;

    public YoloRideStatusSuccessModel getSuccess() {
        return success;
    }

    public static class YoloRideStatusSuccessModel {

        private int code;
        private YoloRideStatusDataModel data;

        public int getCode() {
            return code;
        }

        public YoloRideStatusDataModel getData() {
            return data;
        }
    }

    public static class YoloRideStatusDataModel {

        /**
         * Typed as the rider-request model's RideModel, so a status update and that response share
         * one ride shape.
         */
        private YoloRiderRequestSuccessDataModel.RideModel rideObj;

        public YoloRiderRequestSuccessDataModel.RideModel getRideObj() {
            return rideObj;
        }
    }
}
