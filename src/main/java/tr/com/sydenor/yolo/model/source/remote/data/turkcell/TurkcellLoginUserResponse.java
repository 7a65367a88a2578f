package tr.com.sydenor.yolo.model.source.remote.data.turkcell;

import com.google.gson.annotations.SerializedName;

import tr.com.sydenor.yolo.model.source.remote.data.SuccessData;

/**
 * Reply to the Turkcell registration. The success message is RIDERLOGIN (data holds the token),
 * REG (sign-up details needed) or NOPASSWORD.
 */
public class TurkcellLoginUserResponse {

    @SerializedName("success")
    private SuccessData<Data> success;

    public SuccessData<Data> getSuccess() {
        return success;
    }
}
