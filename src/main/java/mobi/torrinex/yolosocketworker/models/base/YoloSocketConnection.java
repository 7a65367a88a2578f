package mobi.torrinex.yolosocketworker.models.base;

import org.json.JSONObject;

import java.net.URI;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * One socket.io connection to one namespace of the socket server. Each connection has its own
 * engine connection, so closing it never touches another namespace. The query (the rider's user
 * id) goes with the engine handshake.
 */
public class YoloSocketConnection {

    public enum State {
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }

    private final String namespace;
    private final Socket socket;
    private final BehaviorSubject<State> stateSubject = BehaviorSubject.createDefault(State.DISCONNECTED);
    private boolean opened;
    private boolean closed;

    public YoloSocketConnection(String endPoint, String namespace, String query) {
        this.namespace = namespace;
        Manager.Options options = new Manager.Options();
        options.query = query;
        // The path of the end point is not used: the namespace alone picks the channel.
        socket = new Manager(URI.create(endPoint), options).socket(namespace);
        socket.on(Socket.EVENT_CONNECT, args -> setState(State.CONNECTED));
        socket.on(Socket.EVENT_RECONNECTING, args -> setState(State.CONNECTING));
        socket.on(Socket.EVENT_DISCONNECT, args -> setState(State.DISCONNECTED));
        socket.on(Socket.EVENT_CONNECT_ERROR, args -> setState(State.DISCONNECTED));
        socket.on(Socket.EVENT_ERROR, args -> setState(State.DISCONNECTED));
    }

    public String getNamespace() {
        return namespace;
    }

    /**
     * Listeners must be added before open(); they are called on the socket's event thread.
     */
    public void on(String event, Emitter.Listener listener) {
        socket.on(event, listener);
    }

    /**
     * Opens the connection once. The returned states end with the first CONNECTED, or when the
     * connection is closed.
     */
    public synchronized Observable<State> open() {
        if (!opened && !closed) {
            opened = true;
            stateSubject.onNext(State.CONNECTING);
            socket.connect();
        }
        return stateSubject.takeUntil(state -> state == State.CONNECTED);
    }

    /**
     * Data emitted before the connection is up is buffered by the socket and sent once connected.
     */
    public void emit(String event, JSONObject data) {
        socket.emit(event, data);
    }

    public synchronized void close() {
        if (!closed) {
            closed = true;
            socket.off();
            socket.disconnect();
            stateSubject.onNext(State.DISCONNECTED);
            stateSubject.onComplete();
        }
    }

    private synchronized void setState(State state) {
        if (!closed) {
            stateSubject.onNext(state);
        }
    }
}
