/*
 * Wraps the Turkcell login API. getTurkcellToken trades an authorization code for a token, and
 * getUserInfo uses that token to read the user's details. Both run on RxJava's IO scheduler when
 * subscribed.
 */
package tr.com.sydenor.yolo.model.repositories;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import tr.com.sydenor.yolo.model.source.remote.api.TurkcellApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.turkcell.TurkcellTokenRequest;
import tr.com.sydenor.yolo.model.source.remote.data.turkcell.TurkcellTokenResponse;
import tr.com.sydenor.yolo.model.source.remote.data.turkcell.TurkcellUserInfoResponse;

public class TurkcellRepository {

    private TurkcellApiInterface turkcellApiInterface;

    public TurkcellRepository(TurkcellApiInterface turkcellApiInterface) {
        this.turkcellApiInterface = turkcellApiInterface;
    }

    public Observable<TurkcellTokenResponse> getTurkcellToken(TurkcellTokenRequest turkcellTokenRequest) {
        // Credentials.basic joins client id and secret with a colon, Base64-encodes them and
        // prefixes "Basic ", giving the Authorization header value.
        String tk = Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
        // The form body is code, redirect_uri and grant_type joined with &, with each value
        // inserted as given.
        RequestBody body = RequestBody.create(mediaType, "code="+turkcellTokenRequest.getCode()+"&redirect_uri=" + turkcellTokenRequest.getRedirect_uri() + "&grant_type=" + turkcellTokenRequest.getGrant_type());
        return turkcellApiInterface.getTurkcellToken(tk, body).subscribeOn(Schedulers.io());
    }

    public Observable<TurkcellUserInfoResponse> getUserInfo(String access_token) {
        // The token is sent as a Bearer value, so abc becomes "Bearer abc".
        return turkcellApiInterface.getTurkcellUserInfo("Bearer "+access_token).subscribeOn(Schedulers.io());
    }
}
