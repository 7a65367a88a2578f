// Stand-in backend: what the stand-in REST API keeps in memory (riders, tokens, codes, cards, tags, promo codes, shared profiles, trips, vehicle types) and its fare rule.
package standin;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class Store {

    /** KDV on the fare. */
    static final double TAX_RATE = 0.18;
    /** Share of the fare before tax that goes to the driver. */
    static final double DRIVER_SHARE = 0.8;
    /** Credit each side gets when one rider redeems another's invite code. */
    static final int REFERRAL_AMOUNT = 10;
    static final String CITY_ID = "istanbul";

    static final class User {
        String id;
        String phone;
        String countryCode;
        String countryName;
        String firstName;
        String lastName;
        String email;
        String password;
        String facebookId;
        String googleId;
        String picture;
        String sharedCode;
        String deviceId;
        /** "Rider", "Family" or "Company", the profile rides are billed to. */
        String defaultProfile = "Rider";
        String defaultProfileId;
        boolean verified;
        byte[] photo;
        String photoType;
        final List<Tag> tags = new ArrayList<>();
        final List<Promotion> promotions = new ArrayList<>();
        final List<Trip> pastTrips = new ArrayList<>();
        final List<Booking> bookings = new ArrayList<>();
        /** The user whose invite code this user redeemed, if any. */
        User referredBy;
    }

    static final class Card {
        String id;
        User owner;
        String lastFourDigits;
        String binNumber;
        String association;
        String holderName;
        String expireMonth;
        String expireYear;
        String alias;
        String profileType;
        /** The shared profile the card pays for; null for the rider's own rides. */
        String profileId;
        boolean isDefault;
    }

    static final class Tag {
        String id;
        String name;
        String logo;
        boolean campaign;
        /** [lon, lat], or null while the tag has no place. */
        Double[] location;
    }

    static final class PromoCode {
        String id;
        String code;
        String title;
        String logo;
        int amount;
    }

    /** A promo code a rider holds; at most one of them is enabled and applied to fares. */
    static final class Promotion {
        String id;
        PromoCode code;
        boolean enabled;
    }

    /** A family or business profile. */
    static final class Group {
        String id;
        /** "Family" or "Company". */
        String kind;
        User owner;
        final List<Member> members = new ArrayList<>();
        String companyName;
        String legalName;
        String legalAddress;
        String taxOffice;
        String taxNumber;
        String workEmail;
        int reportingInterval;
    }

    static final class Member {
        String phone;
        boolean accepted;
    }

    static final class Invite {
        String code;
        Group group;
        String phone;
        boolean used;
    }

    static final class VehicleType {
        final String id;
        final String name;
        final int baseFare;
        final int perKmFare;
        final int perMinFare;
        final int minimumFare;
        final int cancellationFee;

        VehicleType(String id, String name, int baseFare, int perKmFare, int perMinFare, int minimumFare, int cancellationFee) {
            this.id = id;
            this.name = name;
            this.baseFare = baseFare;
            this.perKmFare = perKmFare;
            this.perMinFare = perMinFare;
            this.minimumFare = minimumFare;
            this.cancellationFee = cancellationFee;
        }
    }

    static final class Driver {
        final String id;
        final String firstName;
        final String lastName;
        final String phone;
        final String make;
        final String model;

        Driver(String id, String firstName, String lastName, String phone, String make, String model) {
            this.id = id;
            this.firstName = firstName;
            this.lastName = lastName;
            this.phone = phone;
            this.make = make;
            this.model = model;
        }
    }

    /** A fare worked out for one vehicle type, distance and time. */
    static final class Quote {
        VehicleType type;
        double km;
        double minutes;
        double applicableFare;
        Double minimumFareApplied;
        double tax;
        double applicableFareWithTax;
        PromoCode promo;
        double discount;
        double finalFare;
        double driverPayout;
    }

    /** A ride a rider has taken. */
    static final class Trip {
        String id;
        String date;
        String startPlace;
        double[] start;
        String endPlace;
        double[] end;
        Geo.Route route;
        Quote quote;
        Driver driver;
        Card card;
        String riderProfile;
        float rating;
        String status;
    }

    /** A ride booked for later. */
    static final class Booking {
        String id;
        String created;
        String pickupPlace;
        double[] pickup;
        String pickupTime;
        String dropoffPlace;
        double[] dropoff;
        Quote quote;
        Card card;
        String riderProfile;
        String riderProfileId;
    }

    /** Newest app version the server knows; the app asks for an update when it is above its own. */
    int appVersion = 256;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new LinkedHashMap<>();
    /** Phone → the SMS code last sent to it and not yet used. */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Password-reset token → e-mail. */
    final Map<String, String> resetTokens = new LinkedHashMap<>();
    final List<Card> cards = new ArrayList<>();
    final Map<String, PromoCode> promoCodes = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Invite> invites = new LinkedHashMap<>();
    /** The types RideDispatch's fleet drives, and one it has no driver for. */
    final List<VehicleType> vehicleTypes = new ArrayList<>(Arrays.asList(
            new VehicleType(RideDispatch.VEHICLE_TYPE_STANDARD, "Yolo", 5, 4, 1, 15, 10),
            new VehicleType(RideDispatch.VEHICLE_TYPE_XL, "Yolo XL", 8, 5, 1, 20, 15),
            new VehicleType("vip", "Yolo VIP", 15, 8, 2, 40, 25)));
    /** The driver of the rides added for tests: the first driver of RideDispatch's fleet. */
    final Driver driver = new Driver("driver-1", "Ahmet", "Yılmaz", "+905550000001", "Fiat", "Egea");
    final List<String> cancelReasons = new ArrayList<>(Arrays.asList(
            "Driver is late", "Changed my mind", "Booked by mistake", "Driver asked me to cancel"));
    /** Cancel reasons that the operators review before a fee is charged. */
    final List<String> reviewedCancelReasons = new ArrayList<>(Arrays.asList("Driver asked me to cancel"));
    final List<String> ratingTags = new ArrayList<>(Arrays.asList(
            "Clean car", "Safe driving", "Friendly driver", "Knew the way", "Late pickup", "Rude driver"));
    /** Ride id → the rating given to it. */
    final Map<String, Float> ratings = new LinkedHashMap<>();
    /** Ride id → the reason it was cancelled with. */
    final Map<String, String> cancellations = new LinkedHashMap<>();
    /** Ride id → the card paying for it after a change of card. */
    final Map<String, Card> ridePayments = new LinkedHashMap<>();

    private final SecureRandom random = new SecureRandom();
    private long nextId = 0x5c0ffee000L;

    /** A fresh 24-hex-digit id, in the form of the ids the app gets from its backend. */
    String newId() {
        return String.format(Locale.US, "%024x", nextId++);
    }

    String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        return token.toString();
    }

    /** A code of the given length from the given alphabet. */
    String newCode(String alphabet, int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return code.toString();
    }

    /** Starts a session for the user and gives its token. */
    String signIn(User user) {
        String token = newToken();
        tokens.put(token, user);
        return token;
    }

    User byPhone(String phone) {
        if (phone == null) {
            return null;
        }
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    User byEmail(String email) {
        if (email == null) {
            return null;
        }
        for (User user : users.values()) {
            if (email.equalsIgnoreCase(user.email)) {
                return user;
            }
        }
        return null;
    }

    /** A new rider with the phone; Home and Work tags wait for their places. */
    User newUser(String phone) {
        User user = new User();
        user.id = newId();
        user.phone = phone;
        String code;
        do {
            code = "YOLO" + newCode("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 4);
        } while (byInviteCode(code) != null);
        user.sharedCode = code;
        for (String name : new String[]{"Home", "Work"}) {
            Tag tag = new Tag();
            tag.id = newId();
            tag.name = name;
            user.tags.add(tag);
        }
        users.put(user.id, user);
        return user;
    }

    User byInviteCode(String code) {
        for (User user : users.values()) {
            if (user.sharedCode.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    /** Sends (keeps) a new SMS code for the phone, different from every code still waiting. */
    String sendSmsCode(String phone) {
        String code;
        do {
            code = newCode("0123456789", 4);
        } while (smsCodes.containsValue(code));
        smsCodes.put(phone, code);
        return code;
    }

    VehicleType vehicleType(String id) {
        for (VehicleType type : vehicleTypes) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return null;
    }

    Promotion enabledPromotion(User user) {
        for (Promotion promotion : user.promotions) {
            if (promotion.enabled) {
                return promotion;
            }
        }
        return null;
    }

    /**
     * The fare: base + per km + per minute, raised to the minimum fare, plus tax, less the
     * promo amount (never below zero).
     */
    static Quote quote(VehicleType type, double km, double minutes, PromoCode promo) {
        Quote quote = new Quote();
        quote.type = type;
        quote.km = km;
        quote.minutes = minutes;
        double fare = type.baseFare + type.perKmFare * km + type.perMinFare * minutes;
        if (fare < type.minimumFare) {
            fare = type.minimumFare;
            quote.minimumFareApplied = (double) type.minimumFare;
        }
        quote.applicableFare = Json.round2(fare);
        quote.tax = Json.round2(fare * TAX_RATE);
        quote.applicableFareWithTax = Json.round2(quote.applicableFare + quote.tax);
        quote.promo = promo;
        quote.discount = promo == null ? 0 : Math.min(promo.amount, quote.applicableFareWithTax);
        quote.finalFare = Json.round2(quote.applicableFareWithTax - quote.discount);
        quote.driverPayout = Json.round2(quote.applicableFare * DRIVER_SHARE);
        return quote;
    }

    /** A moment as the ISO 8601 UTC text the server's dates are, e.g. "2019-05-01T08:30:00.000Z". */
    static String isoDate(long millis) {
        return isoFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date(millis));
    }

    /** The moment of such a text (milliseconds optional), or null when it is not one. */
    static Long parseIsoDate(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"}) {
            try {
                return text == null ? null : isoFormat(pattern).parse(text.trim()).getTime();
            } catch (ParseException e) {
                // Tries the next pattern.
            }
        }
        return null;
    }

    private static SimpleDateFormat isoFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        return format;
    }
}
