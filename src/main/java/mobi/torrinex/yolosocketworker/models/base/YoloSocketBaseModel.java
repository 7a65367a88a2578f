package mobi.torrinex.yolosocketworker.models.base;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Base of the models the worker sends. Its fields, as Gson names them, become the JSON object that
 * goes out with a socket event.
 */
public class YoloSocketBaseModel implements Serializable {

    private static final Gson GSON = new Gson();

    public JSONObject toJSONObject() {
        try {
            return new JSONObject(GSON.toJson(this));
        } catch (JSONException e) {
            // Gson always writes a JSON object for a model, so this cannot happen.
            throw new IllegalStateException(e);
        }
    }
}
