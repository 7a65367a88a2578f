// Stand-in backend: JSON helpers for the answers of the stand-in REST API ({"success":{message,data}} and {"error":{message}}).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;

final class Json {

    static final Gson GSON = new Gson();

    private Json() {
    }

    /**
     * An object from key/value pairs; null values are left out. Values may be strings, numbers,
     * booleans, characters or JSON elements.
     */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            JsonElement value = element(keysAndValues[i + 1]);
            if (!value.isJsonNull()) {
                object.add((String) keysAndValues[i], value);
            }
        }
        return object;
    }

    static JsonArray array(Collection<?> values) {
        JsonArray array = new JsonArray();
        for (Object value : values) {
            array.add(element(value));
        }
        return array;
    }

    static JsonElement element(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof String) {
            return new JsonPrimitive((String) value);
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Collection) {
            return array((Collection<?>) value);
        }
        return GSON.toJsonTree(value);
    }

    /**
     * The success envelope the app reads through ResponseData and the *Response classes.
     */
    static Response success(String message, Collection<?> data) {
        JsonObject success = new JsonObject();
        success.addProperty("message", message);
        success.add("data", array(data));
        return Response.json(200, obj("success", success).toString());
    }

    static Response success(String message, Object... data) {
        return success(message, java.util.Arrays.asList(data));
    }

    /**
     * The error envelope ErrorData reads.
     */
    static Response error(int status, String message) {
        return Response.json(status, obj("error", obj("message", message)).toString());
    }

    /**
     * A string member, or null when absent, null or not a primitive.
     */
    static String str(JsonObject object, String key) {
        if (object == null) {
            return null;
        }
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    static Double num(JsonObject object, String key) {
        String value = str(object, key);
        if (value == null) {
            return null;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean bool(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean() && value.getAsBoolean();
    }

    static JsonObject child(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    static JsonArray list(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : null;
    }

    static double round2(double value) {
        return Math.round(value * 100.0) / 100.0;
    }
}
