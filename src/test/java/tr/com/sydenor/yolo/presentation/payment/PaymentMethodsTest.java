/*
 * Robolectric tests cover the rider's saved cards, opened from the home drawer. Cards are set up
 * with addCard through the backend's cards/create endpoint, and then the app is launched and
 * openPayment taps the drawer entry. waitForCards blocks until the list holds the expected count
 * with its last row laid out, so that row can then take a row's view by position. The tests add a
 * card through the form, including its expiry checks, and see a server refusal. They also show a
 * card, make it the default, delete it and edit it, checking both the list and the backend's
 * stored cards after each step.
 */
package tr.com.sydenor.yolo.presentation.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;

/** The rider's cards, opened from the home drawer's Payment entry. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {

    @Test
    public void theDrawerListsTheRidersCards() {
        String token = AppDriver.signIn("905553500001");
        addCard(token, "4111111111111111");
        addCard(token, "5555555555554444");

        PaymentFragment payment = openPayment(AppDriver.launch().get());

        CardsFragment cards = waitForCards(payment, 2);
        // Row 1 is the second card added, shown by its last four digits only.
        assertEquals(Collections.singletonList("•••• 4444"), AppDriver.texts(row(cards, 1)));
        assertEquals(2, AppDriver.backend().cards("905553500001").size());
    }

    @Test
    public void aNewCardIsCheckedSavedAndListed() {
        AppDriver.signIn("905553600001");
        MainActivity activity = AppDriver.launch().get();
        // With count 0 the wait is only for an empty adapter, since there is no row to lay out.
        CardsFragment cards = waitForCards(openPayment(activity), 0);

        cards.getView().findViewById(R.id.cv_add_method).performClick();
        AddCardFragment add = AppDriver.waitForFragment(activity, AddCardFragment.class);
        View form = add.getView();
        TextView holder = form.findViewById(R.id.et_holder_name);
        // Waits for the holder's name to appear on its own before the other fields are typed.
        AppDriver.waitFor("the holder's name", () -> "Ayse Kaya".equals(holder.getText().toString()));
        ((TextView) form.findViewById(R.id.et_card_number)).setText("4111111111111111");
        ((TextView) form.findViewById(R.id.et_cvc)).setText("123");
        TextView expiry = form.findViewById(R.id.et_exp_date);
        // Month 13 is refused at once with a format error, and save stays disabled.
        expiry.setText("13");
        assertEquals("Invalid format", ((TextInputLayout) form.findViewById(R.id.til_exp_date)).getError());
        assertFalse(form.findViewById(R.id.btn_save).isEnabled());
        // Month 00 is no month, and a date whose month was deleted is checked without a crash.
        expiry.setText("0030");
        assertFalse(form.findViewById(R.id.btn_save).isEnabled());
        expiry.setText("/30");
        assertFalse(form.findViewById(R.id.btn_save).isEnabled());

        // Four digits typed are shown as MM/YY, with a slash put in after the month.
        expiry.setText("1230");
        assertEquals("12/30", expiry.getText().toString());
        assertTrue(form.findViewById(R.id.btn_save).isEnabled());
        form.findViewById(R.id.btn_save).performClick();

        waitForCards(cards, 1);
        assertEquals(Collections.singletonList("•••• 1111"), AppDriver.texts(row(cards, 0)));
        CardData card = AppDriver.backend().cards("905553600001").get(0);
        // The form's 12/30 reaches the backend as month 12 and the four-digit year 2030.
        assertEquals("12", card.getExpireMonth());
        assertEquals("2030", card.getExpireYear());
        // Saving closes the add screen.
        assertFalse(add.isAdded());
    }

    /** The form checks no expiry date against today: the server's refusal is shown. */
    @Test
    public void anExpiredCardIsRefusedByTheServerAndTheFormStays() {
        AppDriver.signIn("905553600002");
        MainActivity activity = AppDriver.launch().get();
        // Chains the wait for an empty list into the click on the add tile.
        waitForCards(openPayment(activity), 0).getView().findViewById(R.id.cv_add_method).performClick();
        AddCardFragment add = AppDriver.waitForFragment(activity, AddCardFragment.class);
        View form = add.getView();
        AppDriver.waitFor("the holder's name", () -> ((TextView) form.findViewById(R.id.et_holder_name)).length() > 0);
        ((TextView) form.findViewById(R.id.et_card_number)).setText("4111111111111111");
        ((TextView) form.findViewById(R.id.et_exp_date)).setText("0120");
        ((TextView) form.findViewById(R.id.et_cvc)).setText("123");

        form.findViewById(R.id.btn_save).performClick();

        AppDriver.waitFor("the server's answer", () -> ShadowDialog.getLatestDialog() != null
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(Arrays.asList("Error", "WRONGINPUT")));
        // The form stays open and nothing is stored.
        assertTrue(add.isResumed());
        assertTrue(AppDriver.backend().cards("905553600002").isEmpty());
    }

    @Test
    public void aCardIsShownMadeDefaultAndDeleted() {
        String phone = "905553700001";
        String token = AppDriver.signIn(phone);
        addCard(token, "4111111111111111");
        addCard(token, "5555555555554444");
        MainActivity activity = AppDriver.launch().get();
        CardsFragment cards = waitForCards(openPayment(activity), 2);

        // Opens the second card, the one ending 4444.
        row(cards, 1).performClick();
        CreditCardDetailsFragment details = AppDriver.waitForFragment(activity, CreditCardDetailsFragment.class);
        // The details screen shows the full masked number and the expiry that addCard set.
        assertTrue(AppDriver.texts(details.getView()).containsAll(Arrays.asList("•••• •••• •••• 4444", "12/30")));

        shadowOf(activity).clickMenuItem(R.id.makeDefault);
        // Index 1 in the backend's list is the card opened above.
        String second = AppDriver.backend().cards(phone).get(1).getId();
        // Polled through the default-card endpoint, because the change reaches the backend after
        // the menu click returns.
        AppDriver.waitFor("the new default card", () -> AppDriver.rest(token, "GET", "cards/rider/profile/default/NODATA", null).contains(second));

        shadowOf(activity).clickMenuItem(R.id.deleteItem);
        // The delete item asks for confirmation in a dialog, and its delete button sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).performClick();
        // Waits on the same CardsFragment, whose list drops the deleted card.
        waitForCards(cards, 1);
        assertEquals(Collections.singletonList("•••• 1111"), AppDriver.texts(row(cards, 0)));
        // Deleting closes the details screen.
        assertFalse(details.isAdded());
        assertEquals("1111", AppDriver.backend().cards(phone).get(0).getLastFourDigits());
    }

    @Test
    public void aCardThatPaysForABookedRideStays() {
        String phone = "905553700002";
        String token = AppDriver.signIn(phone);
        addCard(token, "4111111111111111");
        // Books a ride far in the future paid with the rider's only card; coordinates are
        // [longitude, latitude].
        AppDriver.rest(token, "POST", "rides/book/future", "{\"pickUp\":{\"coordinates\":[28.9784,41.0082],\"time\":\"2099-01-01T10:00:00Z\"},"
                + "\"dropOff\":{\"coordinates\":[29.0,41.05]},\"vehicleTypeId\":\"standard\",\"cardId\":\""
                + AppDriver.backend().cards(phone).get(0).getId() + "\"}");
        MainActivity activity = AppDriver.launch().get();
        row(waitForCards(openPayment(activity), 1), 0).performClick();
        CreditCardDetailsFragment details = AppDriver.waitForFragment(activity, CreditCardDetailsFragment.class);

        shadowOf(activity).clickMenuItem(R.id.deleteItem);
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).performClick();

        // The refusal shows in the latest dialog; the details screen stays and the card is kept.
        AppDriver.waitFor("the delete error", () -> AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("This card could not be deleted."));
        assertTrue(details.isResumed());
        assertEquals(1, AppDriver.backend().cards(phone).size());
    }

    @Test
    public void anEditedCardKeepsItsNumberAndGetsTheNewExpiry() {
        String phone = "905553800001";
        String token = AppDriver.signIn(phone);
        addCard(token, "4111111111111111");
        MainActivity activity = AppDriver.launch().get();
        CardsFragment cards = waitForCards(openPayment(activity), 1);
        row(cards, 0).performClick();
        AppDriver.waitForFragment(activity, CreditCardDetailsFragment.class);

        shadowOf(activity).clickMenuItem(R.id.editItem);
        EditCardFragment edit = AppDriver.waitForFragment(activity, EditCardFragment.class);
        View form = edit.getView();
        // The edit form starts with the stored expiry as MM/YY.
        assertEquals("12/30", ((TextView) form.findViewById(R.id.et_exp_date)).getText().toString());
        ((TextView) form.findViewById(R.id.et_holder_name)).setText("Ayse K Kaya");
        // Typed without a slash, as the add form takes it.
        ((TextView) form.findViewById(R.id.et_exp_date)).setText("0331");
        ((TextView) form.findViewById(R.id.et_cvc)).setText("321");
        form.findViewById(R.id.btn_save).performClick();

        // Waits on the backend's year, which changes only once the edit is saved, and then for the
        // screen to close.
        AppDriver.waitFor("the edited card", () -> "2031".equals(AppDriver.backend().cards(phone).get(0).getExpireYear()));
        AppDriver.waitFor("the edit screen to close", () -> !edit.isAdded());
        List<CardData> stored = AppDriver.backend().cards(phone);
        assertEquals(1, stored.size());
        assertEquals("03", stored.get(0).getExpireMonth());
        // The last four digits are the same as before the edit.
        assertEquals("1111", stored.get(0).getLastFourDigits());
    }

    /** Adds a card expiring 12/2030 as the app's add-card screen sends it. */
    private static void addCard(String token, String number) {
        // The number is put into the JSON as it is, so it must be digits only.
        AppDriver.rest(token, "POST", "cards/create", "{\"cardAlias\":\"androidCard\",\"cardHolderName\":\"Ayse Kaya\",\"cardNumber\":\""
                + number + "\",\"expireMonth\":\"12\",\"expireYear\":\"2030\",\"cvc\":\"123\",\"isDefault\":false}");
    }

    private static PaymentFragment openPayment(MainActivity activity) {
        AppDriver.tapDrawerEntry(activity, R.id.drawerPaymentTextView);
        return AppDriver.waitForFragment(activity, PaymentFragment.class);
    }

    private static CardsFragment waitForCards(PaymentFragment payment, int count) {
        // Finds the cards list through the payment screen's activity, then waits on its contents.
        CardsFragment cards = AppDriver.waitForFragment(payment.getActivity(), CardsFragment.class);
        return waitForCards(cards, count);
    }

    private static CardsFragment waitForCards(CardsFragment cards, int count) {
        // The condition is checked again on every poll: the adapter must hold count items and, if
        // count is above 0, position count−1 must have a holder; with 2 cards, row 1 must be laid
        // out.
        AppDriver.waitFor(count + " cards", () -> {
            RecyclerView list = cards.getView().findViewById(R.id.rv_cards);
            return list.getAdapter().getItemCount() == count
                    && (count == 0 || list.findViewHolderForAdapterPosition(count - 1) != null);
        });
        return cards;
    }

    private static View row(CardsFragment cards, int position) {
        RecyclerView list = cards.getView().findViewById(R.id.rv_cards);
        // findViewHolderForAdapterPosition gives null for a row not laid out, so use this only
        // after waitForCards has seen that position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
