// Stand-in backend: the card, eligibility, ride-card and promo-code endpoints of the stand-in REST API.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.Store.Card;
import standin.Store.Group;
import standin.Store.Promotion;
import standin.Store.User;

final class PaymentRoutes {

    private final Store store;

    PaymentRoutes(Store store) {
        this.store = store;
    }

    Response handle(Call c) {
        if (c.is("POST", "cards/create")) {
            return addCard(c);
        } else if (c.is("GET", "cards/rider")) {
            List<Card> own = new ArrayList<>();
            for (Card card : store.cards) {
                if (card.owner == c.user) {
                    own.add(card);
                }
            }
            return Json.success("CARDS", cardsJson(own));
        } else if (c.is("GET", "cards/rider/profile/default/*")) {
            Card card = defaultCard(c.user, scope(c.user, c.param(0)));
            List<Card> cards = new ArrayList<>();
            if (card != null) {
                cards.add(card);
            }
            return Json.success("DEFAULTCARD", cardsJson(cards));
        } else if (c.is("GET", "cards/rider/profile/*")) {
            return Json.success("CARDS", cardsJson(cardsOf(c.user, scope(c.user, c.param(0)))));
        } else if (c.is("GET", "cards/default/*")) {
            Card card = ownCard(c.user, c.param(0));
            makeDefault(card);
            return Json.success("CARDDEFAULT", cardJson(card));
        } else if (c.is("GET", "cards/rider/delete/*")) {
            return deleteCard(ownCard(c.user, c.param(0)));
        } else if (c.is("POST", "riders/illegibility/check")) {
            Group scope = scope(c.user, c.str("associatedProfileId"));
            return Json.success("ELIGIBLE", paymentJson(payingCard(c.user, scope), scope));
        } else if (c.is("POST", "rides/change/card")) {
            return changeCard(c);
        } else if (c.is("GET", "promocodes/riders/getCode/*")) {
            return addPromoCode(c.user, c.param(0).trim());
        } else if (c.is("GET", "promocodes/riders/activePromocodes")) {
            if (c.user.promotions.isEmpty()) {
                throw new Call.Failure(404, "NOPROMOTION");
            }
            return Json.success("PROMOTIONS", promotionsJson(c.user));
        } else if (c.is("PUT", "promocodes/riders/enablePromocode/*")) {
            Promotion chosen = null;
            for (Promotion promotion : c.user.promotions) {
                if (promotion.id.equals(c.param(0))) {
                    chosen = promotion;
                }
            }
            if (chosen == null) {
                throw new Call.Failure(404, "NOPROMOTION");
            }
            for (Promotion promotion : c.user.promotions) {
                promotion.enabled = promotion == chosen;
            }
            return Json.success("PROMOTIONENABLED", promotionsJson(c.user));
        }
        return null;
    }

    /**
     * The shared profile a profile id names ("NODATA" or none: the rider's own), which the rider
     * must own or belong to.
     */
    Group scope(User user, String profileId) {
        if (profileId == null || profileId.trim().isEmpty() || profileId.equals("NODATA")) {
            return null;
        }
        Group group = GroupRoutes.accessible(store, user, profileId);
        if (group == null) {
            throw new Call.Failure(404, "NOPROFILE");
        }
        return group;
    }

    /**
     * The rider's own cards, or every card paying for the shared profile.
     */
    List<Card> cardsOf(User user, Group scope) {
        List<Card> cards = new ArrayList<>();
        for (Card card : store.cards) {
            if (scope == null ? card.owner == user && card.profileId == null : scope.id.equals(card.profileId)) {
                cards.add(card);
            }
        }
        return cards;
    }

    Card defaultCard(User user, Group scope) {
        for (Card card : cardsOf(user, scope)) {
            if (card.isDefault) {
                return card;
            }
        }
        return null;
    }

    /**
     * The card that pays for rides billed to the profile: its default card; 404 when it has none.
     */
    private Card payingCard(User user, Group scope) {
        Card card = defaultCard(user, scope);
        if (card == null) {
            throw new Call.Failure(404, "NOCARD");
        }
        return card;
    }

    /**
     * Which profile and card pay (illegibility/Data, ChangedCardData).
     */
    private static JsonObject paymentJson(Card card, Group scope) {
        return Json.obj(
                "cardId", card.id,
                "riderProfile", scope == null ? "Rider" : scope.kind,
                "riderProfileId", scope == null ? null : scope.id);
    }

    static JsonObject cardJson(Card card) {
        return Json.obj(
                "_id", card.id,
                "lastFourDigits", card.lastFourDigits,
                "binNumber", card.binNumber,
                "cardAssociation", card.association,
                "cardHolderName", card.holderName,
                "cardAlias", card.alias,
                "expireMonth", card.expireMonth,
                "expireYear", card.expireYear,
                "isDefault", card.isDefault,
                "associatedProfileType", card.profileType,
                "associatedProfileId", card.profileId);
    }

    private static List<JsonObject> cardsJson(List<Card> cards) {
        List<JsonObject> json = new ArrayList<>();
        for (Card card : cards) {
            json.add(cardJson(card));
        }
        return json;
    }

    /**
     * Checks the card as a payment gateway would (holder, 12-19 digits, a month and a
     * four-digit year not past, 3-4 digit CVC) and keeps only its last digits. A number masked
     * but for its last four digits, as the edit-card screen sends it, names the card the rider
     * added with those digits, which gets the new holder and expiry.
     */
    private Response addCard(Call c) {
        String holder = c.required("cardHolderName");
        String number = c.required("cardNumber").replaceAll("[\\s-]", "");
        String month = c.required("expireMonth");
        String year = c.required("expireYear");
        String cvc = c.required("cvc");
        boolean masked = number.matches("\\D+\\d{4}");
        // Unlike real card gateways, the digits get no Luhn checksum test, so any 12 to 19 digits
        // pass the number check.
        if (!masked && !number.matches("\\d{12,19}") || !month.matches("\\d{1,2}") || !year.matches("\\d{4}") || !cvc.matches("\\d{3,4}")) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        int monthValue = Integer.parseInt(month);
        Calendar now = Calendar.getInstance();
        int yearValue = Integer.parseInt(year);
        if (monthValue < 1 || monthValue > 12 || yearValue < now.get(Calendar.YEAR)
                || yearValue == now.get(Calendar.YEAR) && monthValue < now.get(Calendar.MONTH) + 1) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        if (masked) {
            return editCard(c, number.substring(number.length() - 4), holder, month, year);
        }
        Group scope = scope(c.user, c.str("associatedProfileId"));
        Card card = new Card();
        card.id = store.newId();
        card.owner = c.user;
        card.holderName = holder;
        card.lastFourDigits = number.substring(number.length() - 4);
        card.binNumber = number.substring(0, 6);
        card.association = association(number);
        card.expireMonth = month;
        card.expireYear = year;
        card.alias = c.str("cardAlias");
        card.profileType = c.str("associatedProfileType");
        card.profileId = scope == null ? null : scope.id;
        boolean first = cardsOf(c.user, scope).isEmpty();
        store.cards.add(card);
        if (first || Json.bool(c.json(), "isDefault")) {
            makeDefault(card);
        }
        return Json.success("CARDADDED", cardJson(card));
    }

    private Response editCard(Call c, String lastFourDigits, String holder, String month, String year) {
        for (Card card : store.cards) {
            if (card.owner == c.user && card.lastFourDigits.equals(lastFourDigits)) {
                card.holderName = holder;
                card.expireMonth = month;
                card.expireYear = year;
                if (Json.bool(c.json(), "isDefault")) {
                    makeDefault(card);
                }
                return Json.success("CARDEDITED", cardJson(card));
            }
        }
        throw new Call.Failure(404, "NOCARD");
    }

    /**
     * The card, which the rider must hold or, for a shared profile's card, own the profile of.
     */
    private Card ownCard(User user, String id) {
        for (Card card : store.cards) {
            if (card.id.equals(id)) {
                Group group = card.profileId == null ? null : store.groups.get(card.profileId);
                if (card.owner == user || group != null && group.owner == user) {
                    return card;
                }
            }
        }
        throw new Call.Failure(404, "NOCARD");
    }

    private void makeDefault(Card chosen) {
        for (Card card : store.cards) {
            if (sameProfile(card, chosen)) {
                card.isDefault = card == chosen;
            }
        }
    }

    /**
     * Whether two cards pay for the same profile: the same shared profile, or both for the same
     * rider's own rides.
     */
    private static boolean sameProfile(Card a, Card b) {
        return a.profileId == null ? b.profileId == null && a.owner == b.owner : a.profileId.equals(b.profileId);
    }

    /**
     * A card that pays for a booked ride cannot go (422); a default card that goes hands the
     * default on to the next card of its profile.
     */
    private Response deleteCard(Card card) {
        for (User rider : store.users.values()) {
            for (Store.Booking booking : rider.bookings) {
                if (booking.card == card) {
                    throw new Call.Failure(422, "CARDINUSE");
                }
            }
        }
        store.cards.remove(card);
        if (card.isDefault) {
            for (Card next : store.cards) {
                if (sameProfile(next, card)) {
                    makeDefault(next);
                    break;
                }
            }
        }
        return Json.success("CARDDELETED", Json.obj("_id", card.id));
    }

    /**
     * Moves the ride onto the profile's card; a booked ride of the rider keeps the change.
     */
    private Response changeCard(Call c) {
        String rideId = c.required("rideId");
        Group scope = scope(c.user, c.str("associatedProfileId"));
        Card card = payingCard(c.user, scope);
        store.ridePayments.put(rideId, card);
        for (Store.Booking booking : c.user.bookings) {
            if (booking.id.equals(rideId)) {
                booking.card = card;
                booking.riderProfile = scope == null ? "Rider" : scope.kind;
                booking.riderProfileId = scope == null ? null : scope.id;
            }
        }
        return Json.success("CARDCHANGED", paymentJson(card, scope));
    }

    /**
     * A promo code the server knows, or another rider's invite code (then both riders get a
     * credit).
     */
    private Response addPromoCode(User user, String code) {
        Store.PromoCode promo = store.promoCodes.get(code.toUpperCase());
        if (promo != null) {
            for (Promotion held : user.promotions) {
                if (held.code == promo) {
                    throw new Call.Failure(400, "PROMOCODEUSED");
                }
            }
            return Json.success("PROMOCODEADDED", promotionJson(give(user, promo)));
        }
        User inviter = store.byInviteCode(code);
        if (inviter == null) {
            throw new Call.Failure(404, "PROMOCODENOTFOUND");
        }
        if (inviter == user) {
            throw new Call.Failure(400, "WRONGINPUT");
        }
        if (user.referredBy != null) {
            throw new Call.Failure(400, "PROMOCODEUSED");
        }
        user.referredBy = inviter;
        give(inviter, referral("Invite accepted by " + name(user)));
        return Json.success("PROMOCODEADDED", promotionJson(give(user, referral("Invite from " + name(inviter)))));
    }

    private Store.PromoCode referral(String title) {
        Store.PromoCode promo = new Store.PromoCode();
        promo.id = store.newId();
        promo.title = title;
        promo.amount = Store.REFERRAL_AMOUNT;
        return promo;
    }

    private Promotion give(User user, Store.PromoCode promo) {
        Promotion promotion = new Promotion();
        promotion.id = store.newId();
        promotion.code = promo;
        promotion.enabled = store.enabledPromotion(user) == null;
        user.promotions.add(promotion);
        return promotion;
    }

    private static String name(User user) {
        return user.firstName != null ? user.firstName : user.phone;
    }

    private static List<JsonObject> promotionsJson(User user) {
        List<JsonObject> json = new ArrayList<>();
        for (Promotion promotion : user.promotions) {
            json.add(promotionJson(promotion));
        }
        return json;
    }

    static JsonObject promotionJson(Promotion promotion) {
        Store.PromoCode promo = promotion.code;
        return Json.obj(
                "_id", promotion.id,
                "enable", promotion.enabled,
                "promocodeId", Json.obj("_id", promo.id, "code", promo.code, "title", promo.title, "logo", promo.logo, "amount", promo.amount));
    }

    /**
     * VISA, MASTERCARD, AMEX (the app's CreditCardType names) or UNDEFINED, from the leading
     * digits.
     */
    private static String association(String number) {
        int two = Integer.parseInt(number.substring(0, 2));
        int four = Integer.parseInt(number.substring(0, 4));
        if (number.startsWith("4")) {
            return "VISA";
        } else if (two >= 51 && two <= 55 || four >= 2221 && four <= 2720) {
            return "MASTERCARD";
        } else if (two == 34 || two == 37) {
            return "AMEX";
        }
        return "UNDEFINED";
    }
}
