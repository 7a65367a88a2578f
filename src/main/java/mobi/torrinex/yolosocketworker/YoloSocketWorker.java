package mobi.torrinex.yolosocketworker;

import tr.com.sydenor.yolo.utils.Constants;

/**
 * Entry to the ride socket. The shared instance keeps one rider at a time, bound to a user id and
 * to the socket end point read from Constants when the rider is made.
 *
 * The names below are the whole protocol between the rider and the socket server.
 */
public class YoloSocketWorker {

    public static final String NAMESPACE_GLOBAL = "/";
    /** A ride's namespace is this prefix followed by the ride id. */
    public static final String NAMESPACE_RIDE_PREFIX = "/ride/";
    /** Handshake query parameter holding the rider's user id. */
    public static final String QUERY_USER_ID = "userId";
    /** Handshake query parameter naming the ride, on connections to a ride's namespace only. */
    public static final String QUERY_RIDE_ID = "rideId";

    // Sent by the rider; the first two are answered under the same name.
    public static final String EVENT_NEARBY_DRIVERS = "nearby-drivers";
    public static final String EVENT_INITIATE_RIDE_REQUEST = "initiate-ride-request";
    public static final String EVENT_CANCEL_RIDE_REQUEST = "cancel-ride-request";
    public static final String EVENT_ABORT_RIDE_REQUEST = "abort-ride-request";
    public static final String EVENT_CHANGE_DESTINATION = "change-destination";

    // Sent by the server.
    public static final String EVENT_RIDE_STATUS = "ride-status";
    public static final String EVENT_RIDE_REQUEST = "ride-request";
    public static final String EVENT_DRIVER_LOCATION = "driver-location";
    public static final String EVENT_IN_RIDE_DATA = "in-ride-data";

    private static YoloSocketWorker sharedInstance;

    private YoloSocketRider rider;

    private YoloSocketWorker() {
    }

    public static synchronized YoloSocketWorker getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new YoloSocketWorker();
        }
        return sharedInstance;
    }

    /**
     * Returns the rider of this user. The same user on the same end point gets the same rider
     * back, with its streams and connection; any other rider is closed and replaced.
     */
    public synchronized YoloSocketWorkerRiderInterface initRider(String userId) {
        String endPoint = Constants.getSocketEndPoint();
        if (rider == null || !rider.isFor(userId, endPoint)) {
            if (rider != null) {
                rider.close();
            }
            rider = new YoloSocketRider(userId, endPoint);
        }
        return rider;
    }
}
