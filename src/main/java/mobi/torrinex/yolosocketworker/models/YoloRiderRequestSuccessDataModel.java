package mobi.torrinex.yolosocketworker.models;

import java.util.List;

/**
 * The data of a ride request the server accepted: the ride it built, under "rideModel".
 */
public class YoloRiderRequestSuccessDataModel {

    private RideModel rideModel;

    public RideModel getRideModel() {
        return rideModel;
    }

    /**
     * A ride as the server sends it. driverId holds the whole driver, and stays null until a
     * driver takes the ride. Begin and end locations are [longitude, latitude].
     */
    public static class RideModel {

        private String id;
        private DriverUserModel driverId;
        private CarModel car;
        private RidePlaceModel rideBegin;
        private RidePlaceModel rideEnd;

        public String getId() {
            return id;
        }

        public DriverUserModel getDriverId() {
            return driverId;
        }

        public CarModel getCar() {
            return car;
        }

        public RidePlaceModel getRideBegin() {
            return rideBegin;
        }

        public RidePlaceModel getRideEnd() {
            return rideEnd;
        }
    }

    public static class DriverUserModel {

        private String id;
        private String fname;
        private String lname;
        private String loginPhoneNo;
        private String picture;
        private float rating;
        private YoloLocationModel location;

        public String getId() {
            return id;
        }

        public String getFname() {
            return fname;
        }

        public String getLname() {
            return lname;
        }

        public String getLoginPhoneNo() {
            return loginPhoneNo;
        }

        public String getPicture() {
            return picture;
        }

        public float getRating() {
            return rating;
        }

        /**
         * The driver's position when the ride was sent; getLocation().getLocation() is
         * [longitude, latitude].
         */
        public YoloLocationModel getLocation() {
            return location;
        }
    }

    public static class CarModel {

        private String make;
        private String model;
        private String plateNo;

        public String getMake() {
            return make;
        }

        public String getModel() {
            return model;
        }

        public String getPlateNo() {
            return plateNo;
        }
    }

    /**
     * Where the ride begins or ends. The location list is mutable, so a changed destination can
     * be written into it.
     */
    public static class RidePlaceModel {

        private String place;
        private List<Double> location;

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public List<Double> getLocation() {
            return location;
        }
    }
}
