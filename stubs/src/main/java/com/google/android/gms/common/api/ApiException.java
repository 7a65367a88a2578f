// Stand-in for Google Play services (their services can't run here): a failed call with its status code.
package com.google.android.gms.common.api;

/**
 * No stand-in service fails, so nothing throws it; it is here for the app's failure handling.
 */
public class ApiException extends Exception {

    private final int statusCode;

    public ApiException(int statusCode) {
        super(statusCode + ": ");
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
