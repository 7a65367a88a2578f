// Stand-in backend: the fare estimate, future booking, trip, history, rating, cancellation and location-tag endpoints of the stand-in REST API.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import standin.Store.Booking;
import standin.Store.Quote;
import standin.Store.Tag;
import standin.Store.Trip;
import standin.Store.User;

final class RideRoutes {

    private final Store store;
    private final PaymentRoutes payments;

    RideRoutes(Store store, PaymentRoutes payments) {
        this.store = store;
        this.payments = payments;
    }

    Response handle(Call c) {
        if (c.is("POST", "prices/estimate") || c.is("POST", "prices/estimate-future")) {
            return estimate(c);
        } else if (c.is("POST", "rides/book/future")) {
            return c.str("rideId") == null ? book(c) : moveBooking(c);
        } else if (c.is("GET", "rides/rider/future-booking")) {
            List<JsonObject> bookings = new ArrayList<>();
            for (Booking booking : c.user.bookings) {
                bookings.add(bookingJson(booking));
            }
            return Json.success("FUTURERIDES", bookings);
        } else if (c.is("GET", "rides/cancel/*")) {
            Booking booking = null;
            for (Booking candidate : c.user.bookings) {
                if (candidate.id.equals(c.param(0))) {
                    booking = candidate;
                }
            }
            if (booking == null) {
                throw new Call.Failure(404, "NORIDE");
            }
            c.user.bookings.remove(booking);
            store.cancellations.put(booking.id, "Cancelled by rider");
            return Json.success("RIDECANCELLED", Json.obj("_id", booking.id));
        } else if (c.is("GET", "trips/past/rider")) {
            List<JsonObject> trips = new ArrayList<>();
            for (Trip trip : newestFirst(c.user.pastTrips)) {
                trips.add(tripJson(trip, c.origin()));
            }
            return Json.success("PASTTRIPS", trips);
        } else if (c.is("GET", "rides/history/5")) {
            return history(c.user, 5);
        } else if (c.is("GET", "rating-presets/rider-tags")) {
            List<JsonObject> tags = new ArrayList<>();
            for (String tag : store.ratingTags) {
                tags.add(Json.obj("tagName", tag));
            }
            return Json.success("RATINGTAGS", tags);
        } else if (c.is("POST", "trips/rate")) {
            return rate(c);
        } else if (c.is("GET", "cancel-tags/riders")) {
            List<JsonObject> tags = new ArrayList<>();
            for (String reason : store.cancelReasons) {
                tags.add(Json.obj("tagName", reason, "adminApproval", store.reviewedCancelReasons.contains(reason)));
            }
            return Json.success("CANCELTAGS", tags);
        } else if (c.is("POST", "rides/cancel/policy")) {
            String reason = c.required("reason");
            String rideId = c.required("rideId");
            if (!store.cancelReasons.contains(reason)) {
                throw new Call.Failure(400, "WRONGINPUT");
            }
            store.cancellations.put(rideId, reason);
            return Json.success("CANCELRECORDED", Json.obj("rideId", rideId, "reason", reason,
                    "adminApproval", store.reviewedCancelReasons.contains(reason)));
        } else if (c.is("GET", "loc-tags/user/tags")) {
            return Json.success("LOCATIONTAGS", tagsJson(c.user));
        } else if (c.is("POST", "loc-tags/user/tags")) {
            Tag tag = c.str("_id") == null ? null : tag(c.user, c.str("_id"));
            if (tag == null) {
                tag = new Tag();
                tag.id = store.newId();
                tag.name = c.required("tagName");
                tag.logo = c.str("logo");
                c.user.tags.add(tag);
            }
            tag.location = location(c.json());
            return Json.success("LOCATIONTAGSAVED", tagsJson(c.user));
        } else if (c.is("PUT", "loc-tags/user/tags/*")) {
            Tag tag = tag(c.user, c.param(0));
            if (tag == null) {
                throw new Call.Failure(404, "NOTAG");
            }
            tag.location = location(c.json());
            if (c.str("tagName") != null && !c.str("tagName").trim().isEmpty()) {
                tag.name = c.str("tagName").trim();
            }
            return Json.success("LOCATIONTAGSAVED", tagsJson(c.user));
        } else if (c.is("DELETE", "loc-tags/user/tags/*")) {
            Tag tag = tag(c.user, c.param(0));
            if (tag == null) {
                throw new Call.Failure(404, "NOTAG");
            }
            c.user.tags.remove(tag);
            return Json.success("LOCATIONTAGDELETED", tagsJson(c.user));
        }
        return null;
    }

    /**
     * One estimate for the two points: every vehicle type priced on the stand-in route between
     * them, with the rider's enabled promo code.
     */
    private Response estimate(Call c) {
        double[] from = point(Json.child(c.json(), "origin"));
        double[] to = point(Json.child(c.json(), "destination"));
        Geo.Route route = Geo.route(from, to);
        Store.Promotion promotion = store.enabledPromotion(c.user);
        List<JsonObject> fares = new ArrayList<>();
        for (Store.VehicleType type : store.vehicleTypes) {
            Quote quote = Store.quote(type, route.km(), route.minutes(), promotion == null ? null : promotion.code);
            fares.add(Json.obj("_id", type.id, "name", type.name, "fare", fareJson(quote)));
        }
        return Json.success("ESTIMATE", Json.obj(
                "originAddress", Places.describe(from),
                "destinationAddress", Places.describe(to),
                "fareArr", fares));
    }

    /**
     * Books a ride for a later time, priced again here from the points and the vehicle type; the
     * card must pay for the profile named.
     */
    private Response book(Call c) {
        JsonObject pickUp = Json.child(c.json(), "pickUp");
        JsonObject dropOff = Json.child(c.json(), "dropOff");
        double[] from = coordinates(pickUp);
        double[] to = coordinates(dropOff);
        String time = Json.str(pickUp, "time");
        Store.VehicleType type = store.vehicleType(c.str("vehicleTypeId"));
        Long pickupTime = Store.parseIsoDate(time);
        if (pickupTime == null || pickupTime < System.currentTimeMillis() || type == null) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        String profileId = c.str("riderProfileId");
        Store.Card card = null;
        for (Store.Card candidate : payments.cardsOf(c.user, payments.scope(c.user, profileId))) {
            if (candidate.id.equals(c.str("cardId"))) {
                card = candidate;
            }
        }
        if (card == null) {
            throw new Call.Failure(404, "NOCARD");
        }
        Geo.Route route = Geo.route(from, to);
        Store.Promotion promotion = store.enabledPromotion(c.user);
        Booking booking = new Booking();
        booking.id = store.newId();
        booking.created = Store.isoDate(System.currentTimeMillis());
        booking.pickup = from;
        booking.pickupPlace = placeName(Json.str(pickUp, "place"), from);
        booking.pickupTime = time.trim();
        booking.dropoff = to;
        booking.dropoffPlace = placeName(Json.str(dropOff, "place"), to);
        booking.quote = Store.quote(type, route.km(), route.minutes(), promotion == null ? null : promotion.code);
        booking.card = card;
        booking.riderProfile = card.profileId == null ? "Rider" : store.groups.get(card.profileId).kind;
        booking.riderProfileId = card.profileId;
        c.user.bookings.add(booking);
        return Json.success("RIDEBOOKED", bookingJson(booking));
    }

    /**
     * Moves a booking of the rider to a new pickup time that is still to come.
     */
    private Response moveBooking(Call c) {
        String time = c.required("time");
        Long pickupTime = Store.parseIsoDate(time);
        if (pickupTime == null || pickupTime < System.currentTimeMillis()) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        for (Booking booking : c.user.bookings) {
            if (booking.id.equals(c.str("rideId"))) {
                booking.pickupTime = time;
                return Json.success("RIDEUPDATED", bookingJson(booking));
            }
        }
        throw new Call.Failure(404, "NORIDE");
    }

    /**
     * Rates a ride from 1 to 5 with tags the server offers; a past trip of the rider keeps it.
     */
    private Response rate(Call c) {
        String rideId = c.required("rideId");
        Double rating = Json.num(c.json(), "rating");
        if (rating == null || rating < 1 || rating > 5) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        JsonArray tags = Json.list(c.json(), "tags");
        if (tags != null) {
            for (JsonElement tag : tags) {
                if (!tag.isJsonPrimitive() || !store.ratingTags.contains(tag.getAsString())) {
                    throw new Call.Failure(400, "WRONGINPUT");
                }
            }
        }
        for (Trip trip : c.user.pastTrips) {
            if (trip.id.equals(rideId)) {
                trip.rating = rating.floatValue();
            }
        }
        store.ratings.put(rideId, rating.floatValue());
        return Json.success("RATED", Json.obj("rideId", rideId, "rating", rating));
    }

    /**
     * The rider's latest rides, taken and booked, newest first.
     */
    private Response history(User user, int count) {
        List<Object[]> rides = new ArrayList<>();
        for (Trip trip : user.pastTrips) {
            rides.add(new Object[]{trip.date, trip.id, trip.startPlace, trip.start, trip.date, trip.endPlace, trip.end});
        }
        for (Booking booking : user.bookings) {
            rides.add(new Object[]{booking.created, booking.id, booking.pickupPlace, booking.pickup, booking.pickupTime,
                    booking.dropoffPlace, booking.dropoff});
        }
        rides.sort(Comparator.comparing((Object[] ride) -> (String) ride[0]).reversed());
        List<JsonObject> data = new ArrayList<>();
        for (Object[] ride : rides.subList(0, Math.min(count, rides.size()))) {
            data.add(Json.obj(
                    "_id", ride[1],
                    "rideBegin", Json.obj("place", ride[2], "location", lonLat((double[]) ride[3]), "time", ride[4]),
                    "rideEnd", Json.obj("place", ride[5], "location", lonLat((double[]) ride[6]))));
        }
        return Json.success("HISTORY", data);
    }

    /**
     * Fare (estimate) and Price (booked ride) as the app reads them.
     */
    static JsonObject fareJson(Quote quote) {
        Store.VehicleType type = quote.type;
        return Json.obj(
                "distance", quote.km,
                "time", quote.minutes,
                "baseFare", type.baseFare,
                "perKmFare", type.perKmFare,
                "perMinFare", type.perMinFare,
                "minimumFare", type.minimumFare,
                "minimumFareApplied", quote.minimumFareApplied,
                "applicableFare", quote.applicableFare,
                "tax", quote.tax,
                "applicableFareWithTax", quote.applicableFareWithTax,
                "promocodeId", quote.promo == null ? null : quote.promo.id,
                "promocodeTitle", quote.promo == null ? null : quote.promo.title,
                "promocodeAmount", quote.promo == null ? null : quote.promo.amount,
                "finalFare", quote.finalFare,
                "driverPayout", quote.driverPayout,
                "cityId", Store.CITY_ID,
                "cancellationFee", Json.obj("applicableFare", (double) type.cancellationFee,
                        "tax", Json.round2(type.cancellationFee * Store.TAX_RATE)));
    }

    /**
     * FutureTripData as the app reads it; no driver is assigned to a booking ahead of time.
     */
    static JsonObject bookingJson(Booking booking) {
        return Json.obj(
                "_id", booking.id,
                "created", booking.created,
                "price", fareJson(booking.quote),
                "estimate", Json.obj("distance", booking.quote.km, "arrivalTime", booking.quote.minutes, "price", booking.quote.finalFare),
                "rideBegin", Json.obj("place", booking.pickupPlace, "location", lonLat(booking.pickup), "time", booking.pickupTime),
                "rideEnd", Json.obj("place", booking.dropoffPlace, "location", lonLat(booking.dropoff)),
                "rideStatusCode", 100,
                "rideStatus", "Scheduled",
                "rideType", "future",
                "client", new JsonObject(),
                "vehicle", Json.obj("vehicleTypeId", booking.quote.type.id, "vehicleTypeName", booking.quote.type.name),
                "cardId", booking.card.id,
                "profile", booking.riderProfile,
                "profileId", booking.riderProfileId,
                "isPrepaid", false);
    }

    /**
     * TripData as the app reads it; mapUrl is the stand-in's static map of the route.
     */
    static JsonObject tripJson(Trip trip, String origin) {
        StringBuilder path = new StringBuilder();
        for (double[] point : trip.route.points) {
            path.append(path.length() == 0 ? "" : "%7C").append(String.format(Locale.US, "%.5f,%.5f", point[0], point[1]));
        }
        JsonObject car = Json.obj("make", trip.driver.make, "model", trip.driver.model);
        Quote quote = trip.quote;
        return Json.obj(
                "_id", trip.id,
                "tripDate", trip.date,
                "status", trip.status,
                "car", car,
                "driver", Json.obj("fname", trip.driver.firstName, "lname", trip.driver.lastName,
                        "loginPhoneNo", trip.driver.phone, "car", car),
                "rating", trip.rating,
                "mapUrl", origin + "/proxy/staticmap?size=600x300&path=" + path,
                "startLocation", Json.obj("place", trip.startPlace, "location", lonLat(trip.start), "time", trip.date),
                "endLocation", Json.obj("place", trip.endPlace, "location", lonLat(trip.end)),
                "openingFee", (double) quote.type.baseFare,
                "tripDuration", Json.obj("onTrip", quote.minutes),
                "tripDistance", Json.obj("onTrip", quote.km),
                "tax", quote.tax,
                "totalFare", quote.applicableFare,
                "discount", quote.discount,
                "grandTotal", quote.finalFare,
                "card", Json.obj("gateway", "stand-in", "lastFourDigits", trip.card.lastFourDigits,
                        "cardType", trip.card.association, "binNumber", trip.card.binNumber, "profile", trip.riderProfile));
    }

    static List<Trip> newestFirst(List<Trip> trips) {
        List<Trip> sorted = new ArrayList<>(trips);
        sorted.sort(Comparator.comparing((Trip trip) -> trip.date).reversed());
        return sorted;
    }

    static List<JsonObject> tagsJson(User user) {
        List<JsonObject> tags = new ArrayList<>();
        for (Tag tag : user.tags) {
            tags.add(Json.obj("_id", tag.id, "tagName", tag.name, "logo", tag.logo == null ? "" : tag.logo, "isCampaign", tag.campaign,
                    "location", tag.location == null ? null : Arrays.asList(tag.location)));
        }
        return tags;
    }

    private static Tag tag(User user, String id) {
        for (Tag tag : user.tags) {
            if (tag.id.equals(id)) {
                return tag;
            }
        }
        return null;
    }

    /**
     * "location": [lon, lat], required and in range.
     */
    private static Double[] location(JsonObject body) {
        JsonArray location = Json.list(body, "location");
        double[] point = location == null || location.size() != 2 ? null
                : Geo.parse(location.get(1).getAsString() + "," + location.get(0).getAsString());
        if (point == null) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        return new Double[]{point[1], point[0]};
    }

    /**
     * {latitude, longitude} as {lat, lng}; missing or out of range is wrong input.
     */
    private static double[] point(JsonObject location) {
        Double lat = Json.num(location, "latitude");
        Double lng = Json.num(location, "longitude");
        double[] point = lat == null || lng == null ? null : Geo.parse(lat + "," + lng);
        if (point == null) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        return point;
    }

    /**
     * "coordinates": ["lon", "lat"] of a pick-up or drop-off as {lat, lng}.
     */
    private static double[] coordinates(JsonObject place) {
        JsonArray coordinates = Json.list(place, "coordinates");
        double[] point = null;
        if (coordinates != null && coordinates.size() == 2
                && coordinates.get(0).isJsonPrimitive() && coordinates.get(1).isJsonPrimitive()) {
            point = Geo.parse(coordinates.get(1).getAsString() + "," + coordinates.get(0).getAsString());
        }
        if (point == null) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        return point;
    }

    /**
     * The title the app gave, or the address of the point when it gave none.
     */
    private static String placeName(String title, double[] point) {
        return title != null && !title.trim().isEmpty() ? title.trim() : Places.describe(point);
    }

    private static List<Double> lonLat(double[] point) {
        return Collections.unmodifiableList(Arrays.asList(point[1], point[0]));
    }
}
