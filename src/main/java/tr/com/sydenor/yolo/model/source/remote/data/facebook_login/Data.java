/*
 * Holds the phone number and token from a login reply. Gson reads each value from the JSON key
 * named in its @SerializedName, and a key missing from the reply leaves its field null.
 */
package tr.com.sydenor.yolo.model.source.remote.data.facebook_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("loginPhoneNo")
    @Expose
    private String loginPhoneNo;
    @SerializedName("token")
    @Expose
    private String token;

    public String getLoginPhoneNo() {
        return loginPhoneNo;
    }

    public void setLoginPhoneNo(String loginPhoneNo) {
        this.loginPhoneNo = loginPhoneNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
