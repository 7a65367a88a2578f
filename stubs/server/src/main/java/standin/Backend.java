// Stand-in for the app's HTTP backends (REST API, Google proxy, Google web API, Turkcell Mobile Connect): answers every request from what the app has sent before and what it keeps in memory.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tr.com.sydenor.yolo.model.source.remote.data.UserData;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.model.source.remote.data.promotion.PromotionData;
import tr.com.sydenor.yolo.model.source.remote.data.trip.FutureTripData;
import tr.com.sydenor.yolo.model.source.remote.data.trip.TripData;

/**
 * Hand it to StandInServer: {@code new StandInServer(new Backend()).start()}. Below the one
 * server address: the REST API's paths (api/v2.0/...), the proxy at proxy/, Google's web API at
 * google/ and Turkcell at turkcell/; uploaded photos are served at media/. A REST call other than
 * the sign-in and sign-up ones needs a token from a sign-in in its Authorization header, or it
 * gets 401. The methods below seed and read the state for tests.
 */
public class Backend implements HttpRoutes {

    private static final String REST_ROOT = "/api/v2.0/";

    private final Store store = new Store();
    private final AccountRoutes accounts = new AccountRoutes(store);
    private final PaymentRoutes payments = new PaymentRoutes(store);
    private final RideRoutes rides = new RideRoutes(store, payments);
    private final GroupRoutes groups = new GroupRoutes(store);
    private final MapsRoutes maps = new MapsRoutes();
    private final TurkcellRoutes turkcell = new TurkcellRoutes(store);

    @Override
    public Response handle(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
        synchronized (store) {
            try {
                if (path.startsWith("/proxy/")) {
                    return maps.handle(method, path.substring("/proxy/".length()), query, false);
                } else if (path.startsWith("/google/maps/api/")) {
                    return maps.handle(method, path.substring("/google/maps/api/".length()), query, true);
                } else if (path.startsWith("/turkcell/")) {
                    return turkcell.handle(method, path.substring("/turkcell/".length()), headers, body);
                } else if (path.startsWith("/media/") && method.equals("GET")) {
                    return photo(path);
                }
                if (!path.startsWith(REST_ROOT)) {
                    return null;
                }
                String rest = path.substring(REST_ROOT.length()).replaceAll("/+$", "");
                Call call = new Call(method, rest, query, headers, body);
                String token = headers.get("Authorization");
                call.user = token == null ? null : store.tokens.get(token);
                if (call.user == null && !AccountRoutes.isPublic(rest)) {
                    return Json.error(401, "UNAUTHORIZED");
                }
                Response response = accounts.handle(call);
                if (response == null) {
                    response = payments.handle(call);
                }
                if (response == null) {
                    response = rides.handle(call);
                }
                if (response == null) {
                    response = groups.handle(call);
                }
                return response != null ? response : Json.error(404, "NOTFOUND");
            } catch (Call.Failure failure) {
                return Json.error(failure.status, failure.getMessage());
            }
        }
    }

    /**
     * A profile photo uploaded by a rider, at the address its upload answered.
     */
    private Response photo(String path) {
        for (Store.User user : store.users.values()) {
            if (user.photo != null && user.picture != null && user.picture.endsWith(path)) {
                return new Response(200, user.photoType, user.photo);
            }
        }
        return null;
    }

    // ---- For tests: seeding -------------------------------------------------------------------

    /**
     * A verified rider who signs in with the phone and password; returns a session token.
     */
    public String addUser(String phone, String password) {
        return addUser(phone, password, null, null, null);
    }

    /**
     * A verified rider with names and e-mail; returns a session token.
     */
    public String addUser(String phone, String password, String firstName, String lastName, String email) {
        synchronized (store) {
            if (store.byPhone(phone) != null || email != null && store.byEmail(email) != null) {
                throw new IllegalArgumentException("Phone or e-mail already in use: " + phone + ", " + email);
            }
            Store.User user = store.newUser(phone);
            user.password = password;
            user.firstName = firstName;
            user.lastName = lastName;
            user.email = email;
            user.verified = true;
            return store.signIn(user);
        }
    }

    /**
     * The rider's sessions expire: their tokens get 401 from now on.
     */
    public void expireSessions(String phone) {
        synchronized (store) {
            Store.User user = user(store, phone);
            store.tokens.values().removeIf(user::equals);
        }
    }

    /**
     * A promo code riders can redeem, worth the amount off a fare.
     */
    public void addPromoCode(String code, String title, int amount) {
        synchronized (store) {
            Store.PromoCode promo = new Store.PromoCode();
            promo.id = store.newId();
            promo.code = code.toUpperCase();
            promo.title = title;
            promo.amount = amount;
            store.promoCodes.put(promo.code, promo);
        }
    }

    /**
     * A ride the rider has taken between two named places of the stand-in's place list, in the
     * first vehicle type, paid with the rider's default card and enabled promo code (which it
     * uses up); returns the ride id.
     */
    public String addPastTrip(String phone, String fromPlace, String toPlace) {
        synchronized (store) {
            Store.User user = user(store, phone);
            Store.Card card = payments.defaultCard(user, null);
            if (card == null) {
                throw new IllegalStateException("The rider has no card: " + phone);
            }
            Store.Trip trip = new Store.Trip();
            trip.id = store.newId();
            trip.date = Store.isoDate(System.currentTimeMillis());
            trip.start = place(fromPlace).point();
            trip.startPlace = place(fromPlace).address();
            trip.end = place(toPlace).point();
            trip.endPlace = place(toPlace).address();
            trip.route = Geo.route(trip.start, trip.end);
            Store.Promotion promotion = store.enabledPromotion(user);
            trip.quote = Store.quote(store.vehicleTypes.get(0), trip.route.km(), trip.route.minutes(),
                    promotion == null ? null : promotion.code);
            user.promotions.remove(promotion);
            trip.driver = store.driver;
            trip.card = card;
            trip.riderProfile = "Rider";
            trip.status = "Completed";
            user.pastTrips.add(trip);
            return trip.id;
        }
    }

    /**
     * The newest app version the server announces in the rider profile (256 at start).
     */
    public void setAppVersion(int version) {
        synchronized (store) {
            store.appVersion = version;
        }
    }

    /**
     * What Turkcell's login page gives the app for a subscriber: an authorization code whose
     * token's user info carries the phone number.
     */
    public String issueTurkcellCode(String phoneNumber) {
        return issueTurkcellCode(phoneNumber, null);
    }

    /**
     * The same for the authorization request that named the redirect_uri: the token call must
     * name it too.
     */
    public String issueTurkcellCode(String phoneNumber, String redirectUri) {
        synchronized (store) {
            return turkcell.issueCode(phoneNumber, redirectUri);
        }
    }

    /**
     * A verified rider who signed up with Facebook or Google (the other id null), with names and
     * e-mail; returns a session token.
     */
    public String addSocialUser(String phone, String facebookId, String googleId, String firstName, String lastName, String email) {
        synchronized (store) {
            String token = addUser(phone, null, firstName, lastName, email);
            store.byPhone(phone).facebookId = facebookId;
            store.byPhone(phone).googleId = googleId;
            return token;
        }
    }

    // ---- For tests: what was sent -------------------------------------------------------------

    /**
     * The SMS code last sent to the phone and not yet used, or null.
     */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /**
     * The token of the reset link last e-mailed to the address and not yet used, or null.
     */
    public String lastResetToken(String email) {
        synchronized (store) {
            String last = null;
            for (Map.Entry<String, String> reset : store.resetTokens.entrySet()) {
                if (reset.getValue().equalsIgnoreCase(email)) {
                    last = reset.getKey();
                }
            }
            return last;
        }
    }

    /**
     * The code of the invite last sent to the phone (for a family or business profile) and not
     * yet accepted, or null.
     */
    public String lastInviteCode(String phone) {
        synchronized (store) {
            String last = null;
            for (Store.Invite invite : store.invites.values()) {
                if (invite.phone.equals(phone) && !invite.used) {
                    last = invite.code;
                }
            }
            return last;
        }
    }

    /**
     * The rating given to the ride, or null.
     */
    public Float ratingOf(String rideId) {
        synchronized (store) {
            return store.ratings.get(rideId);
        }
    }

    /**
     * The card a change of card during the ride moved it to, or null.
     */
    public String cardIdOfRide(String rideId) {
        synchronized (store) {
            Store.Card card = store.ridePayments.get(rideId);
            return card == null ? null : card.id;
        }
    }

    /**
     * The reason the ride was cancelled with, or null.
     */
    public String cancelReasonOf(String rideId) {
        synchronized (store) {
            return store.cancellations.get(rideId);
        }
    }

    // ---- For tests: the rider's state as the app's data classes -------------------------------

    public UserData user(String phone) {
        synchronized (store) {
            return Json.GSON.fromJson(accounts.userJson(user(store, phone)), UserData.class);
        }
    }

    /**
     * The rider's cards, their own and those they added to shared profiles.
     */
    public List<CardData> cards(String phone) {
        synchronized (store) {
            Store.User user = user(store, phone);
            List<JsonObject> cards = new ArrayList<>();
            for (Store.Card card : store.cards) {
                if (card.owner == user) {
                    cards.add(PaymentRoutes.cardJson(card));
                }
            }
            return convert(cards, new TypeToken<List<CardData>>() { }.getType());
        }
    }

    public List<LocationTag> locationTags(String phone) {
        synchronized (store) {
            return convert(RideRoutes.tagsJson(user(store, phone)), new TypeToken<List<LocationTag>>() { }.getType());
        }
    }

    public List<FutureTripData> futureTrips(String phone) {
        synchronized (store) {
            List<JsonObject> bookings = new ArrayList<>();
            for (Store.Booking booking : user(store, phone).bookings) {
                bookings.add(RideRoutes.bookingJson(booking));
            }
            return convert(bookings, new TypeToken<List<FutureTripData>>() { }.getType());
        }
    }

    public List<TripData> pastTrips(String phone) {
        synchronized (store) {
            String server = System.getProperty(StandInServer.ADDRESS_PROPERTY, "http://127.0.0.1/");
            List<JsonObject> trips = new ArrayList<>();
            for (Store.Trip trip : RideRoutes.newestFirst(user(store, phone).pastTrips)) {
                trips.add(RideRoutes.tripJson(trip, server.replaceAll("/+$", "")));
            }
            return convert(trips, new TypeToken<List<TripData>>() { }.getType());
        }
    }

    public List<PromotionData> promotions(String phone) {
        synchronized (store) {
            List<JsonObject> promotions = new ArrayList<>();
            for (Store.Promotion promotion : user(store, phone).promotions) {
                promotions.add(PaymentRoutes.promotionJson(promotion));
            }
            return convert(promotions, new TypeToken<List<PromotionData>>() { }.getType());
        }
    }

    private static <T> List<T> convert(List<JsonObject> json, Type type) {
        return Json.GSON.fromJson(Json.array(json), type);
    }

    private static Store.User user(Store store, String phone) {
        Store.User user = store.byPhone(phone);
        if (user == null) {
            throw new IllegalArgumentException("No rider with phone " + phone);
        }
        return user;
    }

    private static Places.Place place(String name) {
        List<Places.Place> found = Places.search(name);
        if (found.isEmpty()) {
            throw new IllegalArgumentException("No stand-in place named " + name);
        }
        return found.get(0);
    }
}
