package mobi.torrinex.yolosocketworker.models.events;

/**
 * The assigned driver's position during a ride:
 * {"success": {"code": 200, "data": {"location": [longitude, latitude], "bearing": 90.0, "frequency": 1}}}.
 */
public class YoloDriverLocationEventModel {

    private YoloDriverLocationModel success;

    public YoloDriverLocationModel getSuccess() {
        return success;
    }

    public static class YoloDriverLocationModel {

        private YoloDriverLocationDataModel data;

        public YoloDriverLocationDataModel getData() {
            return data;
        }
    }

    public static class YoloDriverLocationDataModel {

        private double[] location;
        private float bearing;
        private int frequency;

        /**
         * [longitude, latitude].
         */
        public double[] getLocation() {
            return location;
        }

        /**
         * Degrees clockwise from north.
         */
        public float getBearing() {
            return bearing;
        }

        /**
         * Seconds until the next position is due.
         */
        public int getFrequency() {
            return frequency;
        }
    }
}
