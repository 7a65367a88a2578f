package tr.com.sydenor.yolo.model.source.remote.data.turkcell;

import com.google.gson.annotations.SerializedName;

/**
 * OpenID Connect userinfo reply; only the phone number is read.
 */
public class TurkcellUserInfoResponse {

    @SerializedName("phone_number")
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
