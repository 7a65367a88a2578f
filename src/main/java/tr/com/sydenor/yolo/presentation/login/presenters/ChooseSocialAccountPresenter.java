/*
 * Runs Facebook and Google sign-in for the social-account screen and maps the backend's reply to a
 * login or registration screen. Facebook results arrive through the CallbackManager, which the
 * host must feed from onActivityResult via onFacebookLoginResult. Google sign-in starts an
 * activity with a fixed request code, and the host passes the result to onGoogleLoginResult. Both
 * paths send the provider's user id to the login interactor: "RIDERLOGIN" means an existing user,
 * and "NEWSREG" means a new user who must register with the profile data collected here. The
 * Google API client is built lazily and disconnected when the view detaches.
 */
package tr.com.sydenor.yolo.presentation.login.presenters;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Arrays;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.login.views.ChooseSocialAccountView;

public class ChooseSocialAccountPresenter extends BaseMvpPresenter<ChooseSocialAccountView> {

    /**
     * Request code for the Google sign-in activity; onGoogleLoginResult ignores results carrying
     * any other code.
     */
    private static final int GOOGLE_LOGIN_CODE = 5001;

    private LoginInteractor loginInteractor;
    private LoginManager loginManager;
    private CallbackManager facebookCallbackManager;
    private GoogleApiClient googleApiClient;

    public ChooseSocialAccountPresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
        this.loginManager = LoginManager.getInstance();
        // Created once per presenter, so registered callbacks and forwarded activity results share
        // one manager.
        this.facebookCallbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Releases the Google connection when the screen goes away; it is rebuilt or reconnected
        // by the next loginWithGoogle call.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    public void loginWithFacebook() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The view is cast to a support Fragment, so this presenter can only drive views that are
        // Fragments.
        loginManager.logInWithReadPermissions((Fragment) getView(), Arrays.asList("public_profile", "email"));
        loginManager.registerCallback(facebookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Fetch the profile fields needed for registration of a new user
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                                (object, response) -> {
                                    String facebookId = loginResult.getAccessToken().getUserId();
                                    subscribe(loginInteractor.facebookLogin(facebookId),
                                            facebookLoginResponse -> {
                                                getView().hideLoading();
                                                // The loading state is hidden before this switch, so
                                                // an unrecognised message simply leaves the user on
                                                // the current screen.
                                                switch (facebookLoginResponse.getSuccess().getMessage()) {
                                                    case "RIDERLOGIN":
                                                        // The first entry's token is stored only when the
                                                        // data list is non-empty, so a login is still shown
                                                        // if the list is empty.
                                                        if (!facebookLoginResponse.getSuccess().getData().isEmpty()) {
                                                            loginInteractor.updateToken(facebookLoginResponse.getSuccess().getData().get(0).getToken());
                                                        }
                                                        getView().showLoginNextView();
                                                        break;
                                                    case "NEWSREG":
                                                        // New Facebook users have no Google id, so null is
                                                        // passed in that position; a missing email
                                                        // permission yields an empty email string.
                                                        getView().showRegisterNextView(facebookId, null,
                                                                object.has("email") ? object.getString("email") : "",
                                                                object.getString("first_name"), object.getString("last_name"));
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            });
                                });
                        Bundle parameters = new Bundle();
                        // Limits the Graph response to the three fields read in the callback
                        // above.
                        parameters.putString("fields", "email,first_name,last_name");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(FacebookException e) {
                        getView().showError(e.getMessage());
                        getView().hideLoading();
                        e.printStackTrace();
                    }
                });
    }

    public void onFacebookLoginResult(int requestCode, int resultCode, Intent data) {
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void loginWithGoogle(Fragment fragment) {
        // The client is built and connected on the first call only, using the given fragment's
        // context.
        if (googleApiClient == null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            googleApiClient = new GoogleApiClient.Builder(fragment.getContext())
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            googleApiClient.connect();
        }
        // A client that has since been disconnected, for example by detachView, is reconnected
        // before its sign-in intent is requested.
        if (!googleApiClient.isConnected()) {
            googleApiClient.reconnect();
        }
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        fragment.startActivityForResult(signInIntent, GOOGLE_LOGIN_CODE);
    }

    public void onGoogleLoginResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GOOGLE_LOGIN_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A failed or cancelled sign-in only hides the loading state; no error message is
            // shown.
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                if (acct != null) {
                    String googleId = acct.getId();
                    subscribe(loginInteractor.googleLogin(googleId),
                            response -> {
                                switch (response.getMessage()) {
                                    case "RIDERLOGIN":
                                        getView().showLoginNextView();
                                        break;
                                    case "NEWSREG":
                                        // The mirror of the Facebook case: the Facebook id is
                                        // null, and the name and email come from the Google
                                        // account.
                                        getView().showRegisterNextView(null, googleId, acct.getEmail(),
                                                acct.getGivenName(), acct.getFamilyName());
                                        break;
                                    default:
                                        break;
                                }
                            });
                }
            } else {
                getView().hideLoading();
            }
        }
    }
}
