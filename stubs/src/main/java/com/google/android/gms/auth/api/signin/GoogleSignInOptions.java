// Stand-in for Google sign-in (no Google account or Play services here): what the app asks the sign-in for.
package com.google.android.gms.auth.api.signin;

/**
 * Kept as asked; the stand-in sign-in always hands back the whole account (see Auth).
 */
public final class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    private final boolean emailRequested;

    private GoogleSignInOptions(boolean emailRequested) {
        this.emailRequested = emailRequested;
    }

    @Override
    public String toString() {
        return "GoogleSignInOptions{emailRequested=" + emailRequested + "}";
    }

    public static final class Builder {

        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            this.emailRequested = options.emailRequested;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(emailRequested);
        }
    }
}
