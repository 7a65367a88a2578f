package tr.com.sydenor.yolo.utils;

/**
 * Addresses of the servers the app talks to. All of them come from one setting, the system
 * property yolo.server (e.g. "http://127.0.0.1:8080/"): when it is set, every server lives under
 * that address; when it is unset, each getter returns its own default address. The property is
 * read on every call.
 */
public class Constants {

    public static final String SERVER_PROPERTY = "yolo.server";

    private Constants() {
    }

    /**
     * Backend REST API: &lt;server&gt; itself (its paths start with api/).
     */
    public static String getApiEndPoint() {
        return getEndPoint("", "https://api.yolo.example/");
    }

    /**
     * The app's Google web API proxy: &lt;server&gt;proxy/.
     */
    public static String getProxyEndPoint() {
        return getEndPoint("proxy/", "https://yolo-proxy.example/");
    }

    /**
     * Google web API (directions, places): &lt;server&gt;google/.
     */
    public static String getGoogleApiEndPoint() {
        return getEndPoint("google/", "https://maps.googleapis.com/");
    }

    /**
     * Turkcell Mobile Connect: &lt;server&gt;turkcell/.
     */
    public static String getTurkcellEndPoint() {
        return getEndPoint("turkcell/", "https://mobcon.turkcell.com.tr/mobileconnect/");
    }

    /**
     * Ride socket server: &lt;server&gt; itself (socket.io path /socket.io/).
     */
    public static String getSocketEndPoint() {
        return getEndPoint("", "https://socket.yolo.example/");
    }

    private static String getEndPoint(String path, String defaultAddress) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return defaultAddress;
        }
        server = server.trim();
        return (server.endsWith("/") ? server : server + "/") + path;
    }
}
