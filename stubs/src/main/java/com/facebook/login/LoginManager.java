// Stand-in for Facebook login (no Facebook app or account here): a login service that hands back a token from settings.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Facebook login as the app uses it: logInWithReadPermissions starts the SDK's login activity for
 * a result (request code 0xface), which nothing here resolves, so under Robolectric the started
 * intent is only recorded. A test plays the user by handing a result back to the activity, e.g.
 * shadowOf(activity).receiveResult(loginIntent, Activity.RESULT_OK, new Intent()); the app passes
 * it on to CallbackManager.onActivityResult, which calls the registered callback: RESULT_OK is a
 * login with the user id of the system property yolo.facebook.id (default 1000000000000001),
 * RESULT_CANCELED is onCancel, any other code is onError. GraphRequest answers the profile.
 */
public class LoginManager {

    private static LoginManager instance;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent intent = new Intent()
                .setClassName(fragment.getContext(), "com.facebook.FacebookActivity")
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        fragment.startActivityForResult(intent, CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        String userId = System.getProperty("yolo.facebook.id", "1000000000000001");
                        callback.onSuccess(new LoginResult(new AccessToken(userId)));
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        callback.onCancel();
                    } else {
                        callback.onError(new FacebookException("Facebook login ended with result code " + resultCode));
                    }
                    return true;
                });
    }
}
