// Stand-in for Facebook login (no Facebook app or account here): a failed login or request.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
