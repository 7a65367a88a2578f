package tr.com.sydenor.yolo;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import mobi.torrinex.yolosocketworker.YoloSocketWorker;
import standin.RideDispatch;
import standin.StandIns;
import tr.com.sydenor.yolo.presentation.booking.BookingFragment;
import tr.com.sydenor.yolo.presentation.initial.InitialRiderFragment;
import tr.com.sydenor.yolo.presentation.places.SpecifyStartEndPlaceFragment;

/**
 * Drives the booking and live-ride jobs: a rider on a device that knows where it is, the
 * rider's cards and profiles, a trip chosen through "Where to?" and the booking screen, a ride
 * requested there, and the rows and dialogs those screens show.
 */
public final class RideDriver {

    private RideDriver() {
    }

    /** A rider signed in on a device that may use its location; returns the session token. */
    public static String rider(String phone) {
        AppDriver.allowLocation();
        return AppDriver.signIn(phone);
    }

    /** A card paying for the rider's own rides, or for the shared profile given; returns its id. */
    public static String addCard(String token, String number, String profileId) {
        JsonObject card = new JsonObject();
        card.addProperty("cardHolderName", "Ayse Kaya");
        card.addProperty("cardNumber", number);
        card.addProperty("expireMonth", "12");
        card.addProperty("expireYear", "2099");
        card.addProperty("cvc", "123");
        card.addProperty("associatedProfileId", profileId);
        return AppDriver.call(token, "POST", "cards/create", card.toString()).get("_id").getAsString();
    }

    /** A family profile the rider owns; returns its id. */
    public static String addFamily(String token) {
        return AppDriver.call(token, "POST", "families/create", "{}").get("_id").getAsString();
    }

    /** From the home screen through "Where to?" to the booking screen of the trip, its cars shown. */
    public static BookingFragment book(MainActivity activity, String from, String to) {
        InitialRiderFragment home = AppDriver.waitForFragment(activity, InitialRiderFragment.class);
        home.getView().findViewById(R.id.searchLayout).performClick();
        SpecifyStartEndPlaceFragment places = AppDriver.waitForFragment(activity, SpecifyStartEndPlaceFragment.class);
        pick(places.getView(), R.id.startAddressEditText, from);
        pick(places.getView(), R.id.endAddressEditText, to);
        BookingFragment booking = AppDriver.waitForFragment(activity, BookingFragment.class);
        waitForRow(booking.getView().findViewById(R.id.recyclerView), "Yolo");
        return booking;
    }

    /** Types into the field of the screen and picks the search result that shows the text. */
    public static void pick(View screen, int fieldId, String text) {
        EditText field = screen.findViewById(fieldId);
        field.requestFocus();
        field.setText(text);
        waitForRow(screen.findViewById(R.id.recyclerView), text).performClick();
    }

    /**
     * The car of that name chosen on the booking screen, e.g. "Yolo VIP", unless the button names
     * it already (a chosen car tapped again opens its tariff).
     */
    public static void chooseCar(BookingFragment booking, String name) {
        if (((TextView) booking.getView().findViewById(R.id.btn_request)).getText().toString().endsWith(" " + name)) {
            return;
        }
        for (View row : rows(booking.getView().findViewById(R.id.recyclerView))) {
            if (AppDriver.texts(row).contains(name)) {
                row.performClick();
            }
        }
    }

    /** A rider with a card of their own; returns the session token. */
    public static String riderWithCard(String phone) {
        String token = rider(phone);
        addCard(token, "4111111111111111", null);
        return token;
    }

    /**
     * Books the trip from Taksim to Galata in the car named and requests it; returns once the
     * stand-in has answered the request.
     */
    public static void request(MainActivity activity, String car) {
        BookingFragment booking = book(activity, "Taksim", "Galata");
        chooseCar(booking, car);
        int answers = initiateAnswers();
        booking.getView().findViewById(R.id.btn_request).performClick();
        AppDriver.waitFor("the stand-in's answer to the request", () -> initiateAnswers() > answers);
    }

    private static int initiateAnswers() {
        int answers = 0;
        for (String entry : StandIns.rides().getJournal()) {
            if (entry.startsWith("-> " + YoloSocketWorker.EVENT_INITIATE_RIDE_REQUEST)) {
                answers++;
            }
        }
        return answers;
    }

    /**
     * Rides of eight 1 s steps a leg from now on: slow enough that a loaded machine has joined a
     * ride's namespace before the ride goes on, for the tests whose ride runs by itself.
     */
    public static void slowRides() {
        StandIns.rides().setStepMillis(1000);
        StandIns.rides().setLegSteps(8);
    }

    /**
     * Lets the rides still under way end at once, so that their drivers are free for the next
     * test, then gives the stand-in its default pace back.
     */
    public static void finishRides() {
        StandIns.rides().setStepMillis(1);
        AppDriver.waitFor("the rides to end", () -> {
            for (RideDispatch.Ride ride : StandIns.rides().getRides()) {
                if (ride.getStatus() == RideDispatch.Status.SEARCHING || ride.getStatus() == RideDispatch.Status.ACCEPTED
                        || ride.getStatus() == RideDispatch.Status.BEGAN) {
                    return false;
                }
            }
            return true;
        });
        StandIns.rides().setStepMillis(300);
        StandIns.rides().setLegSteps(4);
    }

    public static RideDispatch.Ride lastRide() {
        return StandIns.rides().getLastRide();
    }

    public static void waitForStatus(RideDispatch.Status status) {
        AppDriver.waitFor("the ride " + status, () -> lastRide().getStatus() == status);
    }

    /** The home screen over the map, once it shows the text. */
    public static InitialRiderFragment waitForHome(MainActivity activity, String text) {
        InitialRiderFragment[] home = new InitialRiderFragment[1];
        AppDriver.waitFor("the home screen showing " + text, () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof InitialRiderFragment && fragment.isResumed() && AppDriver.texts(fragment.getView()).contains(text)) {
                    home[0] = (InitialRiderFragment) fragment;
                    return true;
                }
            }
            return false;
        });
        return home[0];
    }

    /** The dialog shown last, once it shows a view with the id. */
    public static Dialog waitForDialog(int viewId) {
        AppDriver.waitFor("a dialog with the view " + viewId, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The row of the list with a text containing the given one, once it is there. */
    public static View waitForRow(RecyclerView list, String text) {
        View[] found = new View[1];
        AppDriver.waitFor("a row showing " + text, () -> {
            for (View row : rows(list)) {
                for (String shown : AppDriver.texts(row)) {
                    if (shown.contains(text)) {
                        found[0] = row;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /** The rows of the list, laid out on a phone-sized screen. */
    private static View[] rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View[] rows = new View[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.getChildAt(i);
        }
        return rows;
    }
}
