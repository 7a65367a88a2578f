// Stand-in for Facebook login (no Facebook app or account here): the token of a logged-in user (see login.LoginManager).
package com.facebook;

public final class AccessToken {

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
