// Stand-in for Facebook login (no Facebook app or account here): a "me" Graph request answered from settings.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the /me request on the main looper with the user's "id" (the token's user id) and the
 * asked-for fields ("fields" parameter) from the system properties yolo.facebook.email,
 * yolo.facebook.firstName and yolo.facebook.lastName (defaults rider@example.com, Test, Rider).
 * A property set to the empty string leaves its field out, like a user who shares no e-mail.
 */
public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = buildMe();
            if (callback != null) {
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }

    private JSONObject buildMe() {
        JSONObject me = new JSONObject();
        try {
            me.put("id", accessToken.getUserId());
            String fields = parameters.getString("fields", "");
            for (String field : fields.split(",")) {
                String value = null;
                switch (field.trim()) {
                    case "email":
                        value = System.getProperty("yolo.facebook.email", "rider@example.com");
                        break;
                    case "first_name":
                        value = System.getProperty("yolo.facebook.firstName", "Test");
                        break;
                    case "last_name":
                        value = System.getProperty("yolo.facebook.lastName", "Rider");
                        break;
                }
                if (value != null && !value.isEmpty()) {
                    me.put(field.trim(), value);
                }
            }
        } catch (JSONException e) {
            throw new FacebookException("cannot build the Graph answer: " + e.getMessage());
        }
        return me;
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
