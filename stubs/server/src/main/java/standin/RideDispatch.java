// Stand-in for the ride dispatch server: answers the rider's socket events with drivers of its own and moves each ride through its statuses on short timers.
package standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.ClientListeners;
import com.corundumstudio.socketio.namespace.Namespace;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import mobi.torrinex.yolosocketworker.YoloSocketWorker;

/**
 * The event names, namespaces and handshake query are those of YoloSocketWorker. A rider's events
 * are answered in either namespace. Each ride gets the namespace "/ride/ID" when it is created.
 *
 * A ride goes: initiate (100 to the requester) -> one step -> accepted (ride-status 102 with the
 * ride, then ride-request 256 with its id) -> legSteps driver-location events toward the pickup ->
 * one step -> began (ride-status 105 with the ride) -> legSteps driver-location events toward the
 * destination -> one step -> ended (ride-request 106). Cancel and abort answer ride-request 104; a
 * new destination answers ride-status 107 with the changed ride. Every step lasts stepMillis.
 *
 * All state changes run on one thread; tests read it through the getters.
 */
public class RideDispatch {

    public static final int CODE_OK = 200;
    public static final int CODE_INITIATED = 100;
    public static final int CODE_ACCEPTED = 102;
    public static final int CODE_ABORTED_BY_RIDER = 104;
    public static final int CODE_BEGAN = 105;
    public static final int CODE_ENDED = 106;
    public static final int CODE_DESTINATION_CHANGED = 107;
    public static final int CODE_RIDE_REQUEST_ACCEPTED = 256;
    public static final int CODE_IN_RIDE = 200;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_NO_DRIVER = 404;

    /** Vehicle types the default fleet serves; any other type id gets no driver (404). */
    public static final String VEHICLE_TYPE_STANDARD = "standard";
    public static final String VEHICLE_TYPE_XL = "xl";

    /** How far from the pickup the assigned driver starts. */
    private static final double DRIVER_START_METERS = 1200;
    private static final double METERS_PER_DEGREE = 111320.0;

    public enum Status {
        SEARCHING, ACCEPTED, BEGAN, ENDED, CANCELED, ABORTED
    }

    private final Gson gson = new Gson();
    private final List<Driver> drivers = new CopyOnWriteArrayList<>(Arrays.asList(
            new Driver("driver-1", "Ahmet", "Yılmaz", "+905550000001", null, 4.8f, "Fiat", "Egea", "34YL101", VEHICLE_TYPE_STANDARD),
            new Driver("driver-2", "Elif", "Demir", "+905550000002", null, 4.6f, "Renault", "Clio", "34YL202", VEHICLE_TYPE_STANDARD),
            new Driver("driver-3", "Murat", "Kaya", "+905550000003", null, 4.9f, "Ford", "Tourneo", "34YL303", VEHICLE_TYPE_XL)));
    private final List<Ride> rides = new CopyOnWriteArrayList<>();
    private final List<String> journal = new CopyOnWriteArrayList<>();

    private volatile long stepMillis = 300;
    private volatile int legSteps = 4;

    private SocketIOServer server;
    private ScheduledExecutorService executor;

    /** Length of every step of a ride, read at each step. */
    public void setStepMillis(long stepMillis) {
        this.stepMillis = stepMillis;
    }

    public long getStepMillis() {
        return stepMillis;
    }

    /** Number of driver-location events on the way to the pickup, and again to the destination. */
    public void setLegSteps(int legSteps) {
        this.legSteps = Math.max(1, legSteps);
    }

    public int getLegSteps() {
        return legSteps;
    }

    /** The fleet, live: a test may add or remove drivers. */
    public List<Driver> getDrivers() {
        return drivers;
    }

    public Set<String> getVehicleTypeIds() {
        Set<String> ids = new LinkedHashSet<>();
        for (Driver driver : drivers) {
            ids.add(driver.getVehicleTypeId());
        }
        return ids;
    }

    /** Every ride created, oldest first. */
    public List<Ride> getRides() {
        return Collections.unmodifiableList(rides);
    }

    public Ride getRide(String id) {
        for (Ride ride : rides) {
            if (ride.getId().equals(id)) {
                return ride;
            }
        }
        return null;
    }

    public Ride getLastRide() {
        return rides.isEmpty() ? null : rides.get(rides.size() - 1);
    }

    /**
     * What went in and out, in order: "<- event {json}" from a rider, "-> event {json}" to a
     * rider, "!! note" for a request that changed nothing.
     */
    public List<String> getJournal() {
        return Collections.unmodifiableList(journal);
    }

    /**
     * A planned ride whose time has come, as the dispatch starts one from a booking: a free driver
     * of the vehicle type has taken it, so it starts as accepted and goes on like any ride. The
     * rider (user id) joins its namespace on the push the backend sends (eventTypeCode 415).
     * Locations are [longitude, latitude]. Returns the ride's id, or null when no driver is free.
     */
    public String startPlannedRide(String riderId, String vehicleTypeId, double[] startLocation, double[] endLocation) {
        FutureTask<String> start = new FutureTask<>(() -> {
            for (Driver driver : drivers) {
                if (!driver.busy && driver.vehicleTypeId.equals(vehicleTypeId)) {
                    Ride ride = new Ride(UUID.randomUUID().toString().replace("-", ""), riderId, riderId);
                    ride.startLocation = startLocation;
                    ride.endLocation = endLocation;
                    ride.vehicleTypeId = vehicleTypeId;
                    ride.driver = driver;
                    driver.busy = true;
                    driver.location = offset(startLocation, DRIVER_START_METERS, 30);
                    ride.status = Status.ACCEPTED;
                    ride.acceptedAt = System.currentTimeMillis();
                    ride.stepsLeft = legSteps;
                    rides.add(ride);
                    listen(server.addNamespace(YoloSocketWorker.NAMESPACE_RIDE_PREFIX + ride.id));
                    schedule(ride);
                    return ride.id;
                }
            }
            return null;
        });
        run(start);
        try {
            return start.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException("The planned ride did not start", e);
        }
    }

    synchronized void start(SocketIOServer server) {
        this.server = server;
        this.executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "ride-dispatch");
            thread.setDaemon(true);
            return thread;
        });
        listen(server);
        server.addConnectListener(client -> run(() -> onGlobalConnect(client)));
    }

    synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        server = null;
    }

    private void listen(ClientListeners namespace) {
        namespace.addEventListener(YoloSocketWorker.EVENT_NEARBY_DRIVERS, Map.class,
                (client, data, ack) -> received(YoloSocketWorker.EVENT_NEARBY_DRIVERS, data, () -> onNearbyDrivers(client, data)));
        namespace.addEventListener(YoloSocketWorker.EVENT_INITIATE_RIDE_REQUEST, Map.class,
                (client, data, ack) -> received(YoloSocketWorker.EVENT_INITIATE_RIDE_REQUEST, data, () -> onInitiate(client, data)));
        namespace.addEventListener(YoloSocketWorker.EVENT_CANCEL_RIDE_REQUEST, Map.class,
                (client, data, ack) -> received(YoloSocketWorker.EVENT_CANCEL_RIDE_REQUEST, data, () -> onCancelOrAbort(data, Status.CANCELED)));
        namespace.addEventListener(YoloSocketWorker.EVENT_ABORT_RIDE_REQUEST, Map.class,
                (client, data, ack) -> received(YoloSocketWorker.EVENT_ABORT_RIDE_REQUEST, data, () -> onCancelOrAbort(data, Status.ABORTED)));
        namespace.addEventListener(YoloSocketWorker.EVENT_CHANGE_DESTINATION, Map.class,
                (client, data, ack) -> received(YoloSocketWorker.EVENT_CHANGE_DESTINATION, data, () -> onChangeDestination(data)));
    }

    private void received(String event, Object data, Runnable action) {
        journal.add("<- " + event + " " + gson.toJson(data));
        run(action);
    }

    private synchronized void run(Runnable action) {
        if (executor == null) {
            return;
        }
        try {
            executor.execute(() -> {
                try {
                    action.run();
                } catch (RuntimeException e) {
                    journal.add("!! " + e);
                }
            });
        } catch (RejectedExecutionException e) {
            // Stopped meanwhile.
        }
    }

    private synchronized void schedule(Ride ride) {
        if (executor != null && !executor.isShutdown()) {
            ride.step = executor.schedule(() -> step(ride), stepMillis, TimeUnit.MILLISECONDS);
        }
    }

    // ---- rider requests (on the dispatch thread) ----

    /**
     * A rider coming to the global namespace while one of their rides is under way is told its id.
     * Connections made for a ride's namespace (they carry the ride id) join the global one too, and
     * are skipped.
     */
    private void onGlobalConnect(SocketIOClient client) {
        if (client.getHandshakeData().getSingleUrlParam(YoloSocketWorker.QUERY_RIDE_ID) != null) {
            return;
        }
        String riderKey = riderKey(client);
        for (Ride ride : rides) {
            if (ride.riderKey.equals(riderKey) && (ride.status == Status.ACCEPTED || ride.status == Status.BEGAN)) {
                send(client, YoloSocketWorker.EVENT_IN_RIDE_DATA, success(CODE_IN_RIDE, map("rideId", ride.id)));
            }
        }
    }

    /**
     * The free drivers, placed around the point asked for: the i-th of n at bearing 30 + i*360/n
     * degrees, 300 + 250*i metres away.
     */
    private void onNearbyDrivers(SocketIOClient client, Map<?, ?> data) {
        double[] point = location(data.get("location"));
        if (point == null) {
            send(client, YoloSocketWorker.EVENT_NEARBY_DRIVERS, error(CODE_BAD_REQUEST, "location [longitude, latitude] is required"));
            return;
        }
        List<Driver> free = new ArrayList<>();
        for (Driver driver : drivers) {
            if (!driver.busy) {
                free.add(driver);
            }
        }
        List<Object> nearby = new ArrayList<>();
        for (int i = 0; i < free.size(); i++) {
            Driver driver = free.get(i);
            driver.location = offset(point, 300 + 250 * i, 30 + i * 360.0 / free.size());
            nearby.add(map("driverId", driver.id, "location", driver.location));
        }
        send(client, YoloSocketWorker.EVENT_NEARBY_DRIVERS, success(CODE_OK, nearby));
    }

    private void onInitiate(SocketIOClient client, Map<?, ?> data) {
        Map<?, ?> start = asMap(data.get("start"));
        Map<?, ?> destination = asMap(data.get("destination"));
        double[] startLocation = start == null ? null : location(start.get("location"));
        double[] endLocation = destination == null ? null : location(destination.get("location"));
        if (startLocation == null || endLocation == null) {
            send(client, YoloSocketWorker.EVENT_INITIATE_RIDE_REQUEST, error(CODE_BAD_REQUEST, "start and destination locations are required"));
            return;
        }
        String vehicleTypeId = string(data.get("vehicleTypeId"));
        Driver driver = null;
        for (Driver candidate : drivers) {
            if (!candidate.busy && (vehicleTypeId == null || vehicleTypeId.isEmpty() || vehicleTypeId.equals(candidate.vehicleTypeId))) {
                driver = candidate;
                break;
            }
        }
        if (driver == null) {
            send(client, YoloSocketWorker.EVENT_INITIATE_RIDE_REQUEST, error(CODE_NO_DRIVER, "No driver found for vehicle type " + vehicleTypeId));
            return;
        }

        Ride ride = new Ride(UUID.randomUUID().toString().replace("-", ""), riderKey(client), client.getHandshakeData().getSingleUrlParam(YoloSocketWorker.QUERY_USER_ID));
        ride.startPlace = string(start.get("place"));
        ride.startLocation = startLocation;
        ride.endPlace = string(destination.get("place"));
        ride.endLocation = endLocation;
        ride.distance = number(data.get("distance"));
        ride.arrivalTime = number(data.get("arrivalTime"));
        ride.price = number(data.get("price"));
        ride.vehicleTypeId = vehicleTypeId;
        ride.cardId = string(data.get("cardId"));
        ride.cityId = string(data.get("cityId"));
        ride.riderProfile = string(data.get("riderProfile"));
        ride.riderProfileId = string(data.get("riderProfileId"));
        // The driver is held for the ride at once, and shown to the rider from acceptance on.
        ride.driver = driver;
        driver.busy = true;
        driver.location = offset(startLocation, DRIVER_START_METERS, 30 + 360.0 * drivers.indexOf(driver) / drivers.size());
        rides.add(ride);

        SocketIONamespace namespace = server.addNamespace(YoloSocketWorker.NAMESPACE_RIDE_PREFIX + ride.id);
        listen(namespace);

        send(client, YoloSocketWorker.EVENT_INITIATE_RIDE_REQUEST, success(CODE_INITIATED, map("rideModel", rideJson(ride))));
        schedule(ride);
    }

    private void onCancelOrAbort(Map<?, ?> data, Status status) {
        Ride ride = getRide(String.valueOf(data.get("rideId")));
        if (ride == null || (ride.status != Status.SEARCHING && ride.status != Status.ACCEPTED)) {
            journal.add("!! " + status + " ignored: ride " + data.get("rideId") + (ride == null ? " unknown" : " is " + ride.status));
            return;
        }
        if (status == Status.ABORTED) {
            ride.cancelFee = Boolean.TRUE.equals(data.get("cancelFee"));
            Map<?, ?> location = asMap(data.get("location"));
            ride.abortLocation = location == null ? null : location(location.get("location"));
        }
        finish(ride, status);
        sendToRider(ride, YoloSocketWorker.EVENT_RIDE_REQUEST, success(CODE_ABORTED_BY_RIDER, map("rideId", ride.id)));
    }

    private void onChangeDestination(Map<?, ?> data) {
        Ride ride = getRide(String.valueOf(data.get("rideId")));
        Map<?, ?> destination = asMap(data.get("destination"));
        double[] endLocation = destination == null ? null : location(destination.get("location"));
        if (ride == null || endLocation == null || ride.isOver()) {
            journal.add("!! change of destination ignored: ride " + data.get("rideId") + (ride == null ? " unknown" : " is " + ride.status));
            return;
        }
        ride.endPlace = string(destination.get("place"));
        ride.endLocation = endLocation;
        sendToRider(ride, YoloSocketWorker.EVENT_RIDE_STATUS, success(CODE_DESTINATION_CHANGED, map("rideObj", rideJson(ride))));
    }

    // ---- the ride's own progress (on the dispatch thread) ----

    private void step(Ride ride) {
        if (ride.isOver()) {
            return;
        }
        switch (ride.status) {
            case SEARCHING:
                ride.status = Status.ACCEPTED;
                ride.acceptedAt = System.currentTimeMillis();
                ride.stepsLeft = legSteps;
                sendToRider(ride, YoloSocketWorker.EVENT_RIDE_STATUS, success(CODE_ACCEPTED, map("rideObj", rideJson(ride))));
                sendToRider(ride, YoloSocketWorker.EVENT_RIDE_REQUEST, success(CODE_RIDE_REQUEST_ACCEPTED, map("rideId", ride.id)));
                break;
            case ACCEPTED:
                if (ride.stepsLeft > 0) {
                    moveDriver(ride, ride.startLocation);
                } else {
                    ride.status = Status.BEGAN;
                    ride.beganAt = System.currentTimeMillis();
                    ride.stepsLeft = legSteps;
                    sendToRider(ride, YoloSocketWorker.EVENT_RIDE_STATUS, success(CODE_BEGAN, map("rideObj", rideJson(ride))));
                }
                break;
            case BEGAN:
                if (ride.stepsLeft > 0) {
                    // Read at each step, so a changed destination turns the driver at once.
                    moveDriver(ride, ride.endLocation);
                } else {
                    finish(ride, Status.ENDED);
                    sendToRider(ride, YoloSocketWorker.EVENT_RIDE_REQUEST, success(CODE_ENDED, map("rideId", ride.id)));
                    return;
                }
                break;
            default:
                return;
        }
        schedule(ride);
    }

    /**
     * Covers 1/stepsLeft of what remains to the target, so the last step lands on it.
     */
    private void moveDriver(Ride ride, double[] target) {
        Driver driver = ride.driver;
        double[] from = driver.location;
        double fraction = 1.0 / ride.stepsLeft;
        double[] to = new double[]{from[0] + (target[0] - from[0]) * fraction, from[1] + (target[1] - from[1]) * fraction};
        driver.location = to;
        ride.stepsLeft--;
        int frequency = (int) Math.max(1, Math.round(stepMillis / 1000.0));
        sendToRider(ride, YoloSocketWorker.EVENT_DRIVER_LOCATION, success(CODE_OK,
                map("location", to, "bearing", bearing(from, to), "frequency", frequency)));
    }

    private void finish(Ride ride, Status status) {
        ride.status = status;
        ride.endedAt = System.currentTimeMillis();
        if (ride.step != null) {
            ride.step.cancel(false);
        }
        ride.driver.busy = false;
    }

    // ---- sending ----

    /**
     * To the rider's clients in the ride's namespace, or, before the rider has joined it, in the
     * global one.
     */
    private void sendToRider(Ride ride, String event, Map<String, Object> payload) {
        List<SocketIOClient> targets = riderClients(YoloSocketWorker.NAMESPACE_RIDE_PREFIX + ride.id, ride.riderKey);
        if (targets.isEmpty()) {
            targets = riderClients(Namespace.DEFAULT_NAME, ride.riderKey);
        }
        journal.add("-> " + event + " " + gson.toJson(payload) + (targets.isEmpty() ? " (rider not connected)" : ""));
        for (SocketIOClient client : targets) {
            client.sendEvent(event, payload);
        }
    }

    private void send(SocketIOClient client, String event, Map<String, Object> payload) {
        journal.add("-> " + event + " " + gson.toJson(payload));
        client.sendEvent(event, payload);
    }

    private List<SocketIOClient> riderClients(String namespaceName, String riderKey) {
        List<SocketIOClient> clients = new ArrayList<>();
        SocketIOServer current = server;
        SocketIONamespace namespace = current == null ? null : current.getNamespace(namespaceName);
        if (namespace != null) {
            for (SocketIOClient client : namespace.getAllClients()) {
                if (riderKey.equals(riderKey(client))) {
                    clients.add(client);
                }
            }
        }
        return clients;
    }

    private static String riderKey(SocketIOClient client) {
        String userId = client.getHandshakeData().getSingleUrlParam(YoloSocketWorker.QUERY_USER_ID);
        return userId != null ? userId : "session:" + client.getSessionId();
    }

    // ---- JSON ----

    private static Map<String, Object> rideJson(Ride ride) {
        boolean assigned = ride.status != Status.SEARCHING;
        Driver driver = ride.driver;
        return map(
                "id", ride.id,
                "riderId", ride.riderId,
                "status", ride.status.name(),
                "driverId", assigned ? map(
                        "id", driver.id,
                        "fname", driver.fname,
                        "lname", driver.lname,
                        "loginPhoneNo", driver.loginPhoneNo,
                        "picture", driver.picture,
                        "rating", driver.rating,
                        "location", map("location", driver.location)) : null,
                "car", assigned ? map("make", driver.make, "model", driver.model, "plateNo", driver.plateNo) : null,
                "rideBegin", map("place", ride.startPlace, "location", ride.startLocation, "time", ride.beganAt),
                "rideEnd", map("place", ride.endPlace, "location", ride.endLocation, "time", ride.status == Status.ENDED ? ride.endedAt : null),
                "distance", ride.distance,
                "arrivalTime", ride.arrivalTime,
                "price", ride.price,
                "vehicleTypeId", ride.vehicleTypeId,
                "cardId", ride.cardId,
                "cityId", ride.cityId,
                "riderProfile", ride.riderProfile,
                "riderProfileId", ride.riderProfileId);
    }

    private static Map<String, Object> success(int code, Object data) {
        return map("success", map("code", code, "data", data));
    }

    private static Map<String, Object> error(int code, String message) {
        return map("error", map("code", code, "message", message));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<?, ?> asMap(Object value) {
        return value instanceof Map ? (Map<?, ?>) value : null;
    }

    private static String string(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private static Double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    /** [longitude, latitude] from a JSON array of two numbers. */
    private static double[] location(Object value) {
        if (value instanceof List && ((List<?>) value).size() >= 2) {
            Object longitude = ((List<?>) value).get(0);
            Object latitude = ((List<?>) value).get(1);
            if (longitude instanceof Number && latitude instanceof Number) {
                return new double[]{((Number) longitude).doubleValue(), ((Number) latitude).doubleValue()};
            }
        }
        return null;
    }

    // ---- geometry, on [longitude, latitude] ----

    private static double[] offset(double[] from, double meters, double bearingDegrees) {
        double bearing = Math.toRadians(bearingDegrees);
        double latitude = from[1] + meters * Math.cos(bearing) / METERS_PER_DEGREE;
        double longitude = from[0] + meters * Math.sin(bearing) / (METERS_PER_DEGREE * Math.cos(Math.toRadians(from[1])));
        return new double[]{longitude, latitude};
    }

    private static float bearing(double[] from, double[] to) {
        double north = to[1] - from[1];
        double east = (to[0] - from[0]) * Math.cos(Math.toRadians(from[1]));
        if (north == 0 && east == 0) {
            return 0f;
        }
        return (float) ((Math.toDegrees(Math.atan2(east, north)) + 360) % 360);
    }

    // ---- state ----

    public static final class Driver {

        private final String id;
        private final String fname;
        private final String lname;
        private final String loginPhoneNo;
        private final String picture;
        private final float rating;
        private final String make;
        private final String model;
        private final String plateNo;
        private final String vehicleTypeId;
        private volatile boolean busy;
        private volatile double[] location;

        public Driver(String id, String fname, String lname, String loginPhoneNo, String picture, float rating,
                      String make, String model, String plateNo, String vehicleTypeId) {
            this.id = id;
            this.fname = fname;
            this.lname = lname;
            this.loginPhoneNo = loginPhoneNo;
            this.picture = picture;
            this.rating = rating;
            this.make = make;
            this.model = model;
            this.plateNo = plateNo;
            this.vehicleTypeId = vehicleTypeId;
        }

        public String getId() {
            return id;
        }

        public String getFname() {
            return fname;
        }

        public String getLname() {
            return lname;
        }

        public String getLoginPhoneNo() {
            return loginPhoneNo;
        }

        public String getPicture() {
            return picture;
        }

        public float getRating() {
            return rating;
        }

        public String getMake() {
            return make;
        }

        public String getModel() {
            return model;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public boolean isBusy() {
            return busy;
        }

        /** [longitude, latitude] where it was last placed, or null. */
        public double[] getLocation() {
            return location;
        }
    }

    public static final class Ride {

        private final String id;
        private final String riderKey;
        private final String riderId;
        private final long createdAt = System.currentTimeMillis();
        private volatile Status status = Status.SEARCHING;
        private volatile String startPlace;
        private volatile double[] startLocation;
        private volatile String endPlace;
        private volatile double[] endLocation;
        private volatile Double distance;
        private volatile Double arrivalTime;
        private volatile Double price;
        private volatile String vehicleTypeId;
        private volatile String cardId;
        private volatile String cityId;
        private volatile String riderProfile;
        private volatile String riderProfileId;
        private volatile Driver driver;
        private volatile Long acceptedAt;
        private volatile Long beganAt;
        private volatile Long endedAt;
        private volatile boolean cancelFee;
        private volatile double[] abortLocation;
        private int stepsLeft;
        private ScheduledFuture<?> step;

        Ride(String id, String riderKey, String riderId) {
            this.id = id;
            this.riderKey = riderKey;
            this.riderId = riderId;
        }

        boolean isOver() {
            return status == Status.ENDED || status == Status.CANCELED || status == Status.ABORTED;
        }

        public String getId() {
            return id;
        }

        /** The user id the rider connected with, or null. */
        public String getRiderId() {
            return riderId;
        }

        public Status getStatus() {
            return status;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getStartPlace() {
            return startPlace;
        }

        /** [longitude, latitude]. */
        public double[] getStartLocation() {
            return startLocation;
        }

        public String getEndPlace() {
            return endPlace;
        }

        /** [longitude, latitude]; follows changes of destination. */
        public double[] getEndLocation() {
            return endLocation;
        }

        public Double getDistance() {
            return distance;
        }

        public Double getArrivalTime() {
            return arrivalTime;
        }

        public Double getPrice() {
            return price;
        }

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getRiderProfile() {
            return riderProfile;
        }

        public String getRiderProfileId() {
            return riderProfileId;
        }

        public Driver getDriver() {
            return driver;
        }

        public Long getAcceptedAt() {
            return acceptedAt;
        }

        public Long getBeganAt() {
            return beganAt;
        }

        /** When it ended, was cancelled or was aborted. */
        public Long getEndedAt() {
            return endedAt;
        }

        public boolean isCancelFee() {
            return cancelFee;
        }

        /** The location sent with an abort, [longitude, latitude], or null. */
        public double[] getAbortLocation() {
            return abortLocation;
        }
    }
}
