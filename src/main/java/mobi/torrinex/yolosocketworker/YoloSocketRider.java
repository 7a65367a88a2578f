/*
 * Keeps one rider's socket session: a single current connection, to the global namespace or to one
 * ride's namespace, and six event streams that outlive it. The constructor makes an unopened
 * global connection, and both connect methods go through switchTo, which replaces the connection
 * only when the namespace changes. newConnection wires every fresh connection to the same subjects
 * before it is opened, so subscribers see one continuous stream across namespaces. Emits, switches
 * and namespace checks all lock this object, so each call sees the connection that is current at
 * that moment.
 */
package mobi.torrinex.yolosocketworker;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import mobi.torrinex.yolosocketworker.models.YoloDestinationPlaceModel;
import mobi.torrinex.yolosocketworker.models.YoloEtaModel;
import mobi.torrinex.yolosocketworker.models.YoloLocationModel;
import mobi.torrinex.yolosocketworker.models.YoloPickupPlaceModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;
import mobi.torrinex.yolosocketworker.models.base.YoloSocketConnection;
import mobi.torrinex.yolosocketworker.models.emit.YoloRiderRideEmitModel;
import mobi.torrinex.yolosocketworker.models.emit.YoloRiderRideRequestEmitModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverLocationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloInitiateRideRequestEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRideRequestEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRideStatusEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloRiderInRideDataEvent;
import mobi.torrinex.yolosocketworker.models.events.YoloSocketNearbyDriversEventModel;

/**
 * The rider side of the socket. It holds one connection at a time, to the global namespace or to a
 * ride's namespace, and feeds every incoming event, parsed with Gson, into one stream per event.
 * The streams outlive the connections, so a subscriber keeps getting events across namespaces.
 */
class YoloSocketRider implements YoloSocketWorkerRiderInterface {

    private static final Logger LOG = Logger.getLogger(YoloSocketRider.class.getName());

    /**
     * One Gson instance is shared by all listener callbacks; Gson holds no per-call state, so
     * concurrent fromJson calls from socket threads do not interfere.
     */
    private final Gson gson = new Gson();
    private final String userId;
    private final String endPoint;

    /**
     * toSerialized is used because onNext can be called from the event threads of more than one
     * connection, and a Subject needs its calls made one at a time.
     */
    private final Subject<YoloDriverLocationEventModel> driverLocationSubject = PublishSubject.<YoloDriverLocationEventModel>create().toSerialized();
    private final Subject<YoloRideRequestEventModel> rideRequestSubject = PublishSubject.<YoloRideRequestEventModel>create().toSerialized();
    private final Subject<YoloInitiateRideRequestEventModel> initiateRideRequestSubject = PublishSubject.<YoloInitiateRideRequestEventModel>create().toSerialized();
    private final Subject<YoloRiderInRideDataEvent> inRideDataSubject = PublishSubject.<YoloRiderInRideDataEvent>create().toSerialized();
    private final Subject<YoloRideStatusEventModel> rideStatusSubject = PublishSubject.<YoloRideStatusEventModel>create().toSerialized();
    private final Subject<YoloSocketNearbyDriversEventModel> nearbyDriversSubject = PublishSubject.<YoloSocketNearbyDriversEventModel>create().toSerialized();

    /**
     * Starts as an unopened global connection, so requests made before connect() are buffered and
     * sent once it is up.
     */
    private YoloSocketConnection connection;

    YoloSocketRider(String userId, String endPoint) {
        this.userId = userId;
        this.endPoint = endPoint;
        // A null ride id gives the global namespace. The connection is not opened here; open() is
        // only called from switchTo.
        this.connection = newConnection(null);
    }

    boolean isFor(String userId, String endPoint) {
        // Null user ids match each other, so a rider made without a user stays in use for another
        // null-user request to the same end point.
        return this.endPoint.equals(endPoint) && (this.userId == null ? userId == null : this.userId.equals(userId));
    }

    synchronized void close() {
        // Only the connection is closed; the subjects never complete, so existing subscribers stay
        // subscribed but receive nothing more.
        connection.close();
    }

    @Override
    public Observable<YoloSocketConnection.State> connect() {
        return switchTo(null);
    }

    @Override
    public Observable<YoloSocketConnection.State> connect(String rideId) {
        return switchTo(rideId);
    }

    /**
     * Asking again for the namespace already held keeps its connection. A null ride id is the
     * global namespace.
     */
    private synchronized Observable<YoloSocketConnection.State> switchTo(String rideId) {
        // For example, holding "/" and asking for ride "r1" compares "/" with "/ride/r1", so the
        // old connection is closed and replaced. Asking for "r1" again finds the names equal and
        // keeps the connection.
        if (!connection.getNamespace().equals(namespaceOf(rideId))) {
            // Closing first stops the old connection's listeners and completes its state stream
            // before the new one starts pushing into the shared subjects.
            connection.close();
            connection = newConnection(rideId);
        }
        // On a connection that is already open, open() only returns its state stream; the
        // BehaviorSubject replays the latest state, and the stream ends at CONNECTED.
        return connection.open();
    }

    @Override
    public synchronized boolean isGlobalNamespace() {
        // Locked so this read cannot race a switchTo that is replacing the connection.
        return YoloSocketWorker.NAMESPACE_GLOBAL.equals(connection.getNamespace());
    }

    @Override
    public Observable<YoloDriverLocationEventModel> getDriverLocationObservable() {
        // hide() stops callers from casting the stream back to a Subject and pushing their own
        // events into it.
        return driverLocationSubject.hide();
    }

    @Override
    public Observable<YoloRideRequestEventModel> getRideRequestObservable() {
        return rideRequestSubject.hide();
    }

    @Override
    public Observable<YoloInitiateRideRequestEventModel> getInitiateRideRequestObservable() {
        return initiateRideRequestSubject.hide();
    }

    @Override
    public Observable<YoloRiderInRideDataEvent> getInRideDataEventObservable() {
        return inRideDataSubject.hide();
    }

    @Override
    public Observable<YoloRideStatusEventModel> getRideStatusObservable() {
        return rideStatusSubject.hide();
    }

    @Override
    public Observable<YoloSocketNearbyDriversEventModel> getNearbyDriversObservable() {
        return nearbyDriversSubject.hide();
    }

    @Override
    public void initiateRideRequest(YoloPickupPlaceModel start, YoloDestinationPlaceModel destination, float distance, float arrivalTime, float price, String vehicleTypeId, String cardId, String cityId, String riderProfile, String riderProfileId) {
        emit(YoloSocketWorker.EVENT_INITIATE_RIDE_REQUEST, new YoloRiderRideRequestEmitModel(start, destination,
                distance, arrivalTime, price, vehicleTypeId, cardId, cityId, riderProfile, riderProfileId));
    }

    @Override
    public void cancelRideRequest(String rideId, YoloLocationModel location) {
        emit(YoloSocketWorker.EVENT_CANCEL_RIDE_REQUEST, new YoloRiderRideEmitModel(rideId, location));
    }

    @Override
    public void abortRideRequest(String rideId, String driverId, boolean cancelFee, YoloLocationModel location, YoloEtaModel eta) {
        emit(YoloSocketWorker.EVENT_ABORT_RIDE_REQUEST, new YoloRiderRideEmitModel(rideId, driverId, cancelFee, location, eta));
    }

    @Override
    public void getNearbyDrivers(double longitude, double latitude) {
        emit(YoloSocketWorker.EVENT_NEARBY_DRIVERS, new YoloLocationModel(longitude, latitude));
    }

    @Override
    public void changeDestination(String rideId, String placeTitle, double longitude, double latitude) {
        // The destination model takes latitude before longitude, the reverse of this method's
        // parameters; its array still ends up as [longitude, latitude].
        emit(YoloSocketWorker.EVENT_CHANGE_DESTINATION, new YoloRiderRideEmitModel(rideId,
                new YoloDestinationPlaceModel(placeTitle, latitude, longitude)));
    }

    private synchronized void emit(String event, YoloSocketBaseModel model) {
        // Locked together with switchTo, so the event goes to the current connection rather than
        // to one being closed. A connection that is not up yet buffers the data until it connects.
        connection.emit(event, model.toJSONObject());
    }

    private static String namespaceOf(String rideId) {
        // For example, "r1" gives "/ride/r1" and null gives "/".
        return rideId == null ? YoloSocketWorker.NAMESPACE_GLOBAL : YoloSocketWorker.NAMESPACE_RIDE_PREFIX + rideId;
    }

    private YoloSocketConnection newConnection(String rideId) {
        YoloSocketConnection newConnection = new YoloSocketConnection(endPoint, namespaceOf(rideId), query(rideId));
        // Listeners are added here, before switchTo opens the connection, as YoloSocketConnection
        // requires.
        listen(newConnection, YoloSocketWorker.EVENT_DRIVER_LOCATION, YoloDriverLocationEventModel.class, driverLocationSubject);
        listen(newConnection, YoloSocketWorker.EVENT_RIDE_REQUEST, YoloRideRequestEventModel.class, rideRequestSubject);
        listen(newConnection, YoloSocketWorker.EVENT_INITIATE_RIDE_REQUEST, YoloInitiateRideRequestEventModel.class, initiateRideRequestSubject);
        listen(newConnection, YoloSocketWorker.EVENT_IN_RIDE_DATA, YoloRiderInRideDataEvent.class, inRideDataSubject);
        listen(newConnection, YoloSocketWorker.EVENT_RIDE_STATUS, YoloRideStatusEventModel.class, rideStatusSubject);
        listen(newConnection, YoloSocketWorker.EVENT_NEARBY_DRIVERS, YoloSocketNearbyDriversEventModel.class, nearbyDriversSubject);
        return newConnection;
    }

    /**
     * An event whose data does not parse is logged and dropped, so one bad event does not end the
     * stream.
     */
    private <T> void listen(YoloSocketConnection connection, String event, Class<T> modelClass, Subject<T> subject) {
        connection.on(event, args -> {
            // An event with no data is ignored instead of reaching Gson.
            if (args.length == 0 || args[0] == null) {
                return;
            }
            try {
                // String.valueOf turns a JSONObject argument into its JSON text for Gson to read.
                T model = gson.fromJson(String.valueOf(args[0]), modelClass);
                // fromJson returns null for empty input; in that case nothing is pushed.
                if (model != null) {
                    subject.onNext(model);
                }
            } catch (JsonParseException e) {
                // Both the event name and the raw data are logged, so a malformed payload can be
                // traced back to its event.
                LOG.log(Level.WARNING, "Unreadable " + event + " event: " + args[0], e);
            }
        });
    }

    /**
     * The user id, and on a ride's connection the ride id too, e.g. "userId=u1&rideId=r1".
     */
    private String query(String rideId) {
        StringBuilder query = new StringBuilder();
        appendParameter(query, YoloSocketWorker.QUERY_USER_ID, userId);
        appendParameter(query, YoloSocketWorker.QUERY_RIDE_ID, rideId);
        // For example, user "u 1" on the global namespace gives "userId=u+1". When both ids are
        // null the result is null, so no query is sent.
        return query.length() == 0 ? null : query.toString();
    }

    private static void appendParameter(StringBuilder query, String name, String value) {
        // A null value drops the parameter entirely; it never appears as an empty "name=".
        if (value == null) {
            return;
        }
        try {
            // Only the first parameter has no leading "&". URLEncoder turns spaces into "+" and
            // escapes "&" and "=", so values cannot break the query.
            query.append(query.length() == 0 ? "" : "&").append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this exception is not expected here.
            throw new IllegalStateException(e);
        }
    }
}
