// Stand-in servers for the tests and the start: one StandInServer with the Backend, started once per JVM.
package standin;

/**
 * Start it before the app talks to a server: the address setting yolo.server then points every
 * server of the app at it. Tests read and seed its state through backend() and rides().
 */
public final class StandIns {

    private static StandInServer server;
    private static Backend backend;

    private StandIns() {
    }

    public static synchronized StandInServer start() {
        if (server == null) {
            backend = new Backend();
            server = new StandInServer(backend).start();
        }
        return server;
    }

    public static Backend backend() {
        start();
        return backend;
    }

    public static RideDispatch rides() {
        return start().getRideDispatch();
    }
}
