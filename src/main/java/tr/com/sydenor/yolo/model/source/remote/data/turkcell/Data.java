/*
 * Gson model with a login phone number and token, each mapped to the JSON key of the same name;
 * neither field carries @Expose.
 */
package tr.com.sydenor.yolo.model.source.remote.data.turkcell;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("loginPhoneNo")
    private String loginPhoneNo;

    @SerializedName("token")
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
