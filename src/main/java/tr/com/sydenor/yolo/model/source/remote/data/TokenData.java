package tr.com.sydenor.yolo.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data item of a sign-in reply carrying the session token.
 */
public class TokenData {

    @Expose
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
