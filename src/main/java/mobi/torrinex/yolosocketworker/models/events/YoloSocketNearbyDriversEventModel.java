/*
 * Holds a nearby-drivers reply with a success part listing drivers and an error part; whichever
 * was never set stays null, so callers test both. Unlike the other event models here, its success
 * part has no code field.
 */
package mobi.torrinex.yolosocketworker.models.events;

import java.util.List;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketErrorModel;

/**
 * The free drivers around a point:
 * {"success": {"code": 200, "data": [{"driverId": ..., "location": [longitude, latitude]}]}}, or an
 * error.
 */
public class YoloSocketNearbyDriversEventModel {

    private YoloSocketNearbyDriversEventSuccessModel success;
    private YoloSocketErrorModel error;

    public YoloSocketNearbyDriversEventSuccessModel getSuccess() {
        return success;
    }

    public YoloSocketErrorModel getError() {
        return error;
    }

    public static class YoloSocketNearbyDriversEventSuccessModel {

        /**
         * An empty list holds no drivers, while null means the success part never got a list.
         */
        private List<YoloSocketNearbyDriversModel> data;

        public List<YoloSocketNearbyDriversModel> getData() {
            return data;
        }

        public static class YoloSocketNearbyDriversModel {

            private String driverId;
            private double[] location;

            public String getDriverId() {
                return driverId;
            }

            /**
             * [longitude, latitude].
             */
            public double[] getLocation() {
                // Returns the stored array itself, so a caller's writes change this model.
                return location;
            }
        }
    }
}
