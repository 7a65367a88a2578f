package tr.com.sydenor.yolo.model.source.remote.data.turkcell;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth 2.0 token reply; only the access token is read.
 */
public class TurkcellTokenResponse {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
