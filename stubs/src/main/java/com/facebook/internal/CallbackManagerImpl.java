// Stand-in for Facebook login (no Facebook app or account here): keeps the callback registered for each request code.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {

    /**
     * The request code of the login activity, as in the SDK (0xface).
     */
    public static final int LOGIN_REQUEST_CODE = 0xface;

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    /**
     * A later callback for the same request code replaces the earlier one.
     */
    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }

    public interface Callback {

        boolean onActivityResult(int resultCode, Intent data);
    }
}
