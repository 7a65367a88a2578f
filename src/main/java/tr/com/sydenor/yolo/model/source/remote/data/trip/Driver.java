/*
 * Gson fills a Driver, with its nested Car, from a trip's "driver" object; TripData holds both a
 * Driver and a Driver.Car, so both types are serialized along with it.
 */
package tr.com.sydenor.yolo.model.source.remote.data.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The driver of a trip, with the car they drive. Serializable as part of TripData.
 */
public class Driver implements Serializable {

    /**
     * With no serialVersionUID declared, Java computes one from the class shape, so adding or
     * removing fields makes earlier serialized instances unreadable.
     */
    @SerializedName("fname")
    @Expose
    private String fname;

    @SerializedName("lname")
    @Expose
    private String lname;

    @SerializedName("loginPhoneNo")
    @Expose
    private String loginPhoneNo;

    @SerializedName("picture")
    @Expose
    private String picture;

    /**
     * Car must stay Serializable: Java serialization of a Driver or TripData fails with
     * NotSerializableException on any field whose type is not.
     */
    @SerializedName("car")
    @Expose
    private Car car;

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

    public Car getCar() {
        return car;
    }

    /**
     * Make and model of a car, e.g. "Toyota" and "Corolla".
     */
    public static class Car implements Serializable {

        @SerializedName("make")
        @Expose
        private String make;

        @SerializedName("model")
        @Expose
        private String model;

        public String getMake() {
            return make;
        }

        public String getModel() {
            return model;
        }
    }
}
