// Stand-in backend: Turkcell Mobile Connect's token and user-info calls (OAuth 2.0 code exchange; the user info carries the phone number the code was issued for).
package standin;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class TurkcellRoutes {

    private final Store store;
    /** Authorization code → the phone number of the subscriber who logged in with it. */
    private final Map<String, String> codes = new LinkedHashMap<>();
    /** Authorization code → the redirect_uri of the authorization request it answered, if known. */
    private final Map<String, String> redirects = new HashMap<>();
    /** Access token → phone number. */
    private final Map<String, String> accessTokens = new LinkedHashMap<>();

    TurkcellRoutes(Store store) {
        this.store = store;
    }

    /**
     * What the operator's login page does for a subscriber: an authorization code for the number.
     * Given the authorization request's redirect_uri, the code is exchanged only with that same
     * redirect_uri (OAuth 2.0, RFC 6749 4.1.3).
     */
    String issueCode(String phoneNumber, String redirectUri) {
        String code = store.newCode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", 32);
        codes.put(code, phoneNumber);
        if (redirectUri != null) {
            redirects.put(code, redirectUri);
        }
        return code;
    }

    /**
     * Answers a path below the Turkcell root: "token" and "userinfo".
     */
    Response handle(String method, String path, Map<String, String> headers, byte[] body) {
        String authorization = headers.get("Authorization");
        if (method.equals("POST") && path.equals("token")) {
            if (authorization == null || !authorization.startsWith("Basic ") || authorization.length() <= 6) {
                return oauthError(401, "invalid_client");
            }
            Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
            if (!"authorization_code".equals(form.get("grant_type"))) {
                return oauthError(400, "unsupported_grant_type");
            }
            String phone = form.get("code") == null ? null : codes.remove(form.get("code"));
            String redirect = form.get("code") == null ? null : redirects.remove(form.get("code"));
            if (phone == null || redirect != null && !redirect.equals(form.get("redirect_uri"))) {
                return oauthError(400, "invalid_grant");
            }
            String token = store.newToken();
            accessTokens.put(token, phone);
            return Response.json(200, Json.obj("access_token", token, "token_type", "Bearer", "expires_in", 3600,
                    "scope", "openid phone").toString());
        } else if (method.equals("GET") && path.equals("userinfo")) {
            String phone = authorization != null && authorization.startsWith("Bearer ")
                    ? accessTokens.get(authorization.substring("Bearer ".length()).trim()) : null;
            if (phone == null) {
                return oauthError(401, "invalid_token");
            }
            return Response.json(200, Json.obj("sub", Integer.toHexString(phone.hashCode()), "phone_number", phone,
                    "phone_number_verified", true).toString());
        }
        return null;
    }

    private static Response oauthError(int status, String error) {
        return Response.json(status, Json.obj("error", error).toString());
    }

    /**
     * An application/x-www-form-urlencoded body; the app sends the redirect_uri unencoded, which
     * decoding leaves as it is.
     */
    private static Map<String, String> form(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, split), "UTF-8"), URLDecoder.decode(pair.substring(split + 1), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    form.put(pair.substring(0, split), pair.substring(split + 1));
                }
            }
        }
        return form;
    }
}
