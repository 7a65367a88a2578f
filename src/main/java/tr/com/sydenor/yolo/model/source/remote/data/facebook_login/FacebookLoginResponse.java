/*
 * Gson maps the Facebook login reply's "success" key onto a SuccessData typed with Data;
 * getSuccess returns null when the key is absent.
 */
package tr.com.sydenor.yolo.model.source.remote.data.facebook_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tr.com.sydenor.yolo.model.source.remote.data.SuccessData;

public class FacebookLoginResponse {

    @SerializedName("success")
    @Expose
    private SuccessData<Data> success;

    public SuccessData<Data> getSuccess() {
        return success;
    }
}
