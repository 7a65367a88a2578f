// Stand-in for Google Play services (their services can't run here): a failed call the user could fix in a system dialog.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

/**
 * No stand-in service fails, so nothing throws it; it is here for the app's failure handling.
 */
public class ResolvableApiException extends ApiException {

    public ResolvableApiException(int statusCode) {
        super(statusCode);
    }

    /**
     * There is no system dialog here to fix anything, so this always throws.
     */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("no resolution for status " + getStatusCode());
    }
}
