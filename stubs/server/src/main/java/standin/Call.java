// Stand-in backend: one request to the stand-in REST API as its routes see it (method, path below api/v2.0/, query, headers, JSON body, signed-in user).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Call {

    final String method;
    /** Below api/v2.0/, without leading or trailing slash, e.g. "cards/rider/delete/42". */
    final String path;
    final Map<String, String> query;
    final Map<String, String> headers;
    final byte[] body;
    /** The rider whose token came in the Authorization header, or null. */
    Store.User user;

    private final List<String> params = new ArrayList<>();
    private JsonObject json;

    Call(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body == null ? new byte[0] : body;
    }

    /**
     * True when the method is the one given and the path matches the pattern, where each "*"
     * stands for one path segment; the matched segments are then read with param(i).
     */
    boolean is(String method, String pattern) {
        if (!this.method.equalsIgnoreCase(method)) {
            return false;
        }
        String[] want = pattern.split("/");
        String[] have = path.split("/");
        if (want.length != have.length) {
            return false;
        }
        List<String> matched = new ArrayList<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].equals("*")) {
                matched.add(have[i]);
            } else if (!want[i].equals(have[i])) {
                return false;
            }
        }
        params.clear();
        params.addAll(matched);
        return true;
    }

    String param(int index) {
        return params.get(index);
    }

    /**
     * The body as a JSON object; an empty body gives an empty object, anything else that is not
     * a JSON object is wrong input.
     */
    JsonObject json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                json = new JsonObject();
            } else {
                try {
                    JsonElement element = new JsonParser().parse(text);
                    if (!element.isJsonObject()) {
                        throw new Failure(400, "WRONGINPUT");
                    }
                    json = element.getAsJsonObject();
                } catch (JsonSyntaxException e) {
                    throw new Failure(400, "WRONGINPUT");
                }
            }
        }
        return json;
    }

    String str(String key) {
        return Json.str(json(), key);
    }

    /**
     * A member that must be there and not blank; otherwise the call fails with WRONGINPUT.
     */
    String required(String key) {
        String value = str(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(400, "WRONGINPUT");
        }
        return value.trim();
    }

    /**
     * "http://host:port" as the client addressed this server, for links in answers.
     */
    String origin() {
        String host = headers.get("Host");
        return "http://" + (host != null ? host : "127.0.0.1");
    }

    /**
     * A failed call: HTTP status and the error message ErrorData carries.
     */
    static final class Failure extends RuntimeException {

        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
