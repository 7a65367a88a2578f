// Stand-in for Google sign-in (no Google account or Play services here): a sign-in service that hands back an account from settings.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Google sign-in as the app uses it: getSignInIntent makes an intent for the SDK's sign-in
 * activity, which nothing here resolves, so under Robolectric the started intent is only
 * recorded. A test plays the user by handing a result back to the activity, e.g.
 * shadowOf(activity).receiveResult(signInIntent, Activity.RESULT_OK, new Intent()).
 * getSignInResultFromIntent then reads the result intent: any intent means the user signed in,
 * with the account of the system properties yolo.google.id, yolo.google.email,
 * yolo.google.givenName and yolo.google.familyName (defaults 100000000000000000001,
 * rider@example.com, Test, Rider); a null intent (e.g. RESULT_CANCELED with no data) means the
 * user backed out, and the result is unsuccessful.
 */
public final class Auth {

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {

        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                    .setClassName(client.getContext(), "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null) {
                return new GoogleSignInResult(null);
            }
            return new GoogleSignInResult(new GoogleSignInAccount(
                    System.getProperty("yolo.google.id", "100000000000000000001"),
                    System.getProperty("yolo.google.email", "rider@example.com"),
                    System.getProperty("yolo.google.givenName", "Test"),
                    System.getProperty("yolo.google.familyName", "Rider")));
        }
    };

    private Auth() {
    }
}
