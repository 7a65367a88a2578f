/*
 * Builds request bodies for the phone, password, social and operator-based login and registration
 * flows, sends them through restApiInterface or turkcellRepository, and stores the session token
 * in preferencesRepository when a response grants one. Token writes happen in doOnNext, so they
 * take effect only when the returned Observable is subscribed and emits, and before the subscriber
 * sees the response. Some chains pin the work to Schedulers.io(); others leave scheduling to the
 * caller. The fixed value 256 is sent as the version wherever a version is set.
 */
package tr.com.sydenor.yolo.model.interactors;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.repositories.TurkcellRepository;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.DeviceData;
import tr.com.sydenor.yolo.model.source.remote.data.PhoneCodeData;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;
import tr.com.sydenor.yolo.model.source.remote.data.TokenData;
import tr.com.sydenor.yolo.model.source.remote.data.UserData;
import tr.com.sydenor.yolo.model.source.remote.data.facebook_login.FacebookLoginResponse;
import tr.com.sydenor.yolo.model.source.remote.data.turkcell.Data;
import tr.com.sydenor.yolo.model.source.remote.data.turkcell.TurkcellAuthRequest;
import tr.com.sydenor.yolo.model.source.remote.data.turkcell.TurkcellLoginUserResponse;
import tr.com.sydenor.yolo.model.source.remote.data.turkcell.TurkcellTokenRequest;
import tr.com.sydenor.yolo.model.source.remote.data.turkcell.TurkcellTokenResponse;
import tr.com.sydenor.yolo.model.source.remote.data.turkcell.TurkcellUserInfoResponse;
import tr.com.sydenor.yolo.utils.Utils;

public class LoginInteractor {

    private PreferencesRepository preferencesRepository;
    private RestApiInterface restApiInterface;
    private TurkcellRepository turkcellRepository;

    public LoginInteractor(RestApiInterface restApiInterface,
                           PreferencesRepository preferencesRepository,
                           TurkcellRepository turkcellRepository) {
        this.restApiInterface = restApiInterface;
        this.preferencesRepository = preferencesRepository;
        this.turkcellRepository = turkcellRepository;
    }

    /**
     * Sends phone, country and device data (type "android", version 256) but no clientAppVersion;
     * the response is returned as is and no token is stored.
     */
    public Observable<ResponseData> checkPhone(String phone, String countryCode, String countryName, String deviceId) {
        UserData user = new UserData();
        user.setPhone(phone);
        user.setCountryCode(countryCode);
        user.setCountryName(countryName);
        DeviceData device = new DeviceData();
        device.setDeviceId(deviceId);
        device.setVersion(256);
        device.setType("android");
        user.setDevice(device);
        return restApiInterface.checkPhone(user);
    }

    /**
     * The token is saved before the subscriber gets the response. If the response has no data, the
     * NullPointerException thrown in doOnNext reaches the subscriber as onError. subscribeOn moves
     * both the call and the token write to an io thread.
     */
    public Observable<ResponseData<TokenData>> checkPassword(String phone, String password, String deviceId) {
        UserData user = new UserData();
        user.setPhone(phone);
        user.setPassword(password);
        DeviceData device = new DeviceData();
        device.setDeviceId(deviceId);
        device.setType("android");
        user.setDevice(device);
        device.setVersion(256);
        user.setClientAppVersion(256);
        return restApiInterface.checkPassword(user).subscribeOn(Schedulers.io())
                .doOnNext(response -> preferencesRepository.updateToken(response.getData().getToken()));
    }

    /**
     * facebookId and googleId are attached only when Utils.empty reports them non-empty, so one,
     * both or neither may be sent. No version is set on the device here.
     */
    public Observable<?> checkSocial(String facebookId, String googleId, String phone, String countryCode,
                                     String countryName, String deviceId, String email,
                                     String firstName, String lastName) {
        UserData user = new UserData();
        user.setPhone(phone);
        user.setEmail(email);
        user.setFirstName(firstName);
        user.setLastName(lastName);
        user.setCountryCode(countryCode);
        user.setCountryName(countryName);
        DeviceData device = new DeviceData();
        device.setDeviceId(deviceId);
        device.setType("android");
        user.setDevice(device);
        if (!Utils.empty(facebookId)) {
            user.setFacebook(facebookId);
        }
        if (!Utils.empty(googleId)) {
            user.setGoogle(googleId);
        }
        return restApiInterface.checkSocial(user);
    }

    /**
     * Unlike googleLogin, nothing is stored here; the caller handles the response.
     */
    public Observable<FacebookLoginResponse> facebookLogin(String facebookId) {
        UserData user = new UserData();
        user.setFacebookId(facebookId);
        user.setClientAppVersion(256);
        return restApiInterface.facebookLogin(user);
    }

    public Observable<ResponseData> googleLogin(String googleId) {
        UserData user = new UserData();
        user.setGoogleId(googleId);
        user.setClientAppVersion(256);
        // A token is stored only when the message is "RIDERLOGIN"; any other message passes
        // through untouched, so the caller can branch on it.
        return restApiInterface.googleLogin(user).doOnNext(response -> {
            if ("RIDERLOGIN".equals(response.getMessage())) {
                // The data field is untyped, so it is written to JSON and read back as TokenData
                // to reach the token.
                Gson gson = new Gson();
                preferencesRepository.updateToken(gson.fromJson(gson.toJson(response.getData()), TokenData.class).getToken());
            }
        });
    }

    /**
     * subscribeOn applies to the whole chain wherever it is placed, so the request and the token
     * write both run on an io thread.
     */
    public Observable<ResponseData> verifyPhoneCode(String code, boolean isSocialLogin) {
        PhoneCodeData phoneCode = new PhoneCodeData();
        phoneCode.setCode(code);
        phoneCode.setSocialLogin(isSocialLogin);
        return restApiInterface.verifyPhoneCode(phoneCode).doOnNext(response -> {
            if ("RIDERLOGIN".equals(response.getMessage())) {
                Gson gson = new Gson();
                TokenData tokenData = gson.fromJson(gson.toJson(response.getData()), TokenData.class);
                preferencesRepository.updateToken(tokenData.getToken());
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<?> attachEmail(String phone, String email) {
        UserData user = new UserData();
        user.setPhone(phone);
        user.setEmail(email);
        return restApiInterface.attachEmail(user);
    }

    public Observable<?> addProfileInfo(String phone, String firstName, String lastName) {
        UserData user = new UserData();
        user.setPhone(phone);
        user.setFirstName(firstName);
        user.setLastName(lastName);
        return restApiInterface.addProfileInfo(user);
    }

    /**
     * Stores the returned token on every response, with no message check and no scheduler set.
     */
    public Observable<ResponseData<TokenData>> addPassword(String phone, String password) {
        UserData user = new UserData();
        user.setPhone(phone);
        user.setPassword(password);
        return restApiInterface.addPassword(user).doOnNext(response -> preferencesRepository.updateToken(response.getData().getToken()));
    }

    public Observable<?> resendCode(String phone) {
        UserData user = new UserData();
        user.setPhone(phone);
        return restApiInterface.resendPhoneCode(user);
    }

    public Observable<?> resetPassword(String email) {
        UserData user = new UserData();
        user.setEmail(email);
        return restApiInterface.resetPassword(user);
    }

    public Observable<String> checkResetPasswordToken(String passwordResetToken) {
        UserData user = new UserData();
        user.setPasswordResetToken(passwordResetToken);
        // Emits only the data field. In RxJava 2, a map that returns null becomes a
        // NullPointerException error.
        return restApiInterface.checkResetPasswordToken(user).map(ResponseData::getData);
    }

    public Observable<?> updatePassword(String email, String password) {
        UserData user = new UserData();
        user.setEmail(email);
        user.setPassword(password);
        return restApiInterface.updatePassword(user);
    }

    public void updateToken(String token) {
        preferencesRepository.updateToken(token);
    }

    /**
     * turkcellLogin also writes this value, with the phone number returned by getUserInfo.
     */
    public void updateLoginNumber(String number) {
        preferencesRepository.updateLoginNumber(number);
    }

    public String getLoginNumber() {
        return preferencesRepository.getLoginNumber();
    }

    public Observable<TurkcellTokenResponse> getTurkcellToken(TurkcellTokenRequest turkcellTokenRequest) {
        return turkcellRepository.getTurkcellToken(turkcellTokenRequest);
    }

    public Observable<TurkcellUserInfoResponse> getUserInfo(String token) {
        return turkcellRepository.getUserInfo(token);
    }

    /**
     * A token is stored only when success is present and its message is "RIDERLOGIN". It is taken
     * from the first element of the success data, cast to Data; an empty list makes doOnNext throw
     * and the Observable error.
     */
    public Observable<TurkcellLoginUserResponse> turkcellUserRegistration(TurkcellAuthRequest turkcellAuthRequest) {
        return restApiInterface.turkcellUserRegistration(turkcellAuthRequest)
                .doOnNext(response -> {
                    if (response.getSuccess() != null && "RIDERLOGIN".equals(response.getSuccess().getMessage())) {
                        preferencesRepository.updateToken(((Data) response.getSuccess().getData().get(0)).getToken());
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * The authorization code is exchanged for tokens with grant type "authorization_code" and a
     * fixed redirect address. flatMap then makes one getUserInfo call per token response, using
     * its access token, and the returned phone number is saved as the login number. No session
     * token is stored here.
     */
    public Observable<TurkcellUserInfoResponse> turkcellLogin(String code) {
        TurkcellTokenRequest model = new TurkcellTokenRequest(code, "authorization_code", "https://auth-redirect.example/turkcell-response.html");
        return getTurkcellToken(model)
                .flatMap(response -> getUserInfo(response.getAccessToken()))
                .doOnNext(response -> updateLoginNumber(response.getPhoneNumber()));
    }

}
