package tr.com.sydenor.yolo.model.source.remote.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import tr.com.sydenor.yolo.model.source.remote.data.turkcell.TurkcellTokenResponse;
import tr.com.sydenor.yolo.model.source.remote.data.turkcell.TurkcellUserInfoResponse;

/**
 * Turkcell Mobile Connect (OAuth 2.0 / OpenID Connect). Paths resolve under the Turkcell base URL.
 */
public interface TurkcellApiInterface {

    /**
     * Exchanges an authorization code for tokens. authorization is the client's Basic credentials;
     * body is the form-encoded code, redirect_uri and grant_type.
     */
    @POST("token")
    Observable<TurkcellTokenResponse> getTurkcellToken(@Header("Authorization") String authorization,
                                                       @Body RequestBody body);

    /**
     * authorization is "Bearer " followed by the access token.
     */
    @GET("userinfo")
    Observable<TurkcellUserInfoResponse> getTurkcellUserInfo(@Header("Authorization") String authorization);
}
