// Stand-in backend hook: the plain HTTP side of StandInServer; every request outside /socket.io/ is handed to one of these.
package standin;

import java.util.Map;

/**
 * Answers one HTTP request. The path is decoded and has no query; query holds the first value of
 * each parameter; header names are matched without regard to case. Returning null answers 404.
 */
public interface HttpRoutes {

    Response handle(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body);
}
