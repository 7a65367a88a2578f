// Stand-in for Google sign-in (no Google account or Play services here): the outcome of a sign-in (see Auth).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {

    private final GoogleSignInAccount account;

    /**
     * @param account the signed-in account, or null if the sign-in failed or was cancelled
     */
    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
