/*
 * Setters fill the three fields, which Gson writes under their JSON keys; version is a primitive
 * int, so it is always sent, as 0 when never set.
 */
package tr.com.sydenor.yolo.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The rider's device, sent with sign-in requests.
 */
public class DeviceData {

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("version")
    private int version;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
