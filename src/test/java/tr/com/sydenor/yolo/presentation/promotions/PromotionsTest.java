/*
 * Robolectric tests for the promotions screen reached through the drawer. They cover adding a
 * promo code in a dialog, choosing which held promotion is active, and copying and sharing the
 * rider's invite code. Codes are seeded on AppDriver.backend() or redeemed over REST before the
 * screen opens. The rider's promotions stored on the backend are checked after the UI is driven.
 * openPromotions, titles, row and tick read the screen and its RecyclerView rows for the
 * assertions.
 */
package tr.com.sydenor.yolo.presentation.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.promotion.PromotionData;

/** Promo codes, the active promotion and the rider's invite code, from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    @Test
    public void aPromoCodeIsAppliedAndListed() {
        // Seeds a redeemable code and the title its promotion row shows.
        AppDriver.backend().addPromoCode("SPRING39", "Spring ride", 10);
        AppDriver.signIn("905553900001");
        MainActivity activity = AppDriver.launch().get();
        PromotionsFragment promotions = openPromotions(activity);
        // The empty-list view shows while the rider holds no promotion.
        AppDriver.waitFor("the empty list", () -> promotions.getView().findViewById(R.id.tv_empty_list).getVisibility() == View.VISIBLE);

        promotions.getView().findViewById(R.id.tv_add_promo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView code = dialog.findViewById(R.id.promotionEditText);
        View add = dialog.findViewById(R.id.addButton);
        // Whitespace alone keeps the add button disabled, so blank input never reaches the server.
        code.setText("   ");
        assertFalse(add.isEnabled());
        code.setText("NOSUCHCODE");
        add.performClick();
        // The server's error arrives in a separate dialog, so its text is read from the latest
        // dialog's decor view and not from the entry dialog.
        AppDriver.waitFor("the server's answer", () -> AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(Arrays.asList("Error", "PROMOCODENOTFOUND")));
        // The unknown code left the rider's promotions on the backend empty.
        assertTrue(AppDriver.backend().promotions("905553900001").isEmpty());

        // Closing the error dialog and draining the looper brings the entry dialog back in front.
        // code and add still point at that entry dialog's views.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The code is typed in lower case against the upper-case seeded code, and the wait below
        // shows it is still accepted.
        code.setText("spring39");
        add.performClick();

        AppDriver.waitFor("the new promotion", () -> titles(promotions).contains("Spring ride"));
        // After success, the latest dialog is the confirmation and the entry dialog is closed.
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Promo code added."));
        assertFalse(dialog.isShowing());
        assertEquals("Spring ride", AppDriver.backend().promotions("905553900001").get(0).getPromocodeId().getTitle());
    }

    /**
     * Two codes are redeemed in order, so the first is active. Tapping the second row must move
     * the tick there and flip the enable flags on the backend.
     */
    @Test
    public void theChosenPromotionBecomesTheActiveOne() {
        String phone = "905554000001";
        AppDriver.backend().addPromoCode("FIRST40", "First", 5);
        AppDriver.backend().addPromoCode("SECOND40", "Second", 7);
        String token = AppDriver.signIn(phone);
        // The first code held is the active one.
        AppDriver.rest(token, "GET", "promocodes/riders/getCode/FIRST40", null);
        AppDriver.rest(token, "GET", "promocodes/riders/getCode/SECOND40", null);
        MainActivity activity = AppDriver.launch().get();
        PromotionsFragment promotions = openPromotions(activity);
        AppDriver.waitFor("both promotions", () -> titles(promotions).size() == 2);
        // The tick image on a row marks the active promotion.
        assertTrue(tick(promotions, 0).getVisibility() == View.VISIBLE);

        row(promotions, 1).performClick();

        AppDriver.waitFor("the second one ticked", () -> tick(promotions, 1).getVisibility() == View.VISIBLE
                && tick(promotions, 0).getVisibility() != View.VISIBLE);
        List<PromotionData> held = AppDriver.backend().promotions(phone);
        // Exactly one held promotion is enabled after the choice: index 0 goes off and index 1
        // comes on.
        assertFalse(held.get(0).getEnable());
        assertTrue(held.get(1).getEnable());
    }

    /**
     * Checks the three invite actions: tapping the code copies it, the send button opens a share
     * chooser, and the help link opens the how-it-works screen.
     */
    @Test
    public void theInviteCodeIsCopiedSharedAndExplained() {
        String phone = "905554100001";
        AppDriver.signIn(phone);
        String sharedCode = AppDriver.backend().user(phone).getSharedCode();
        MainActivity activity = AppDriver.launch().get();
        PromotionsFragment promotions = openPromotions(activity);
        TextView code = promotions.getView().findViewById(R.id.promoCodeTextView);
        // The invite code shown must be the shared code the backend created for this rider.
        AppDriver.waitFor("the invite code", () -> sharedCode.equals(code.getText().toString()));

        promotions.getView().findViewById(R.id.promoCodeLayout).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the code layout puts the code in the clipboard's first item.
        assertEquals(sharedCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Draining the main looper before the next tap lets the work posted by the previous tap
        // finish first.
        shadowOf(Looper.getMainLooper()).idle();
        promotions.getView().findViewById(R.id.sendInvitesButton).performClick();
        // The share intent is wrapped in a chooser, so its content is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Ride with Yolo! Use my code " + sharedCode + " to get a free ride.", share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(Looper.getMainLooper()).idle();
        promotions.getView().findViewById(R.id.howInvitesWorkTextView).performClick();
        FreeRidesHowWorkFragment howItWorks = AppDriver.waitForFragment(activity, FreeRidesHowWorkFragment.class);
        assertTrue(AppDriver.texts(howItWorks.getView()).contains("Free rides"));
    }

    private static PromotionsFragment openPromotions(MainActivity activity) {
        AppDriver.tapDrawerEntry(activity, R.id.drawerPromotionsTextView);
        return AppDriver.waitForFragment(activity, PromotionsFragment.class);
    }

    private static List<String> titles(PromotionsFragment promotions) {
        return AppDriver.texts(promotions.getView().findViewById(R.id.rv_promotions));
    }

    private static View row(PromotionsFragment promotions, int position) {
        RecyclerView list = promotions.getView().findViewById(R.id.rv_promotions);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. The
        // lists here hold at most two rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View tick(PromotionsFragment promotions, int position) {
        return row(promotions, position).findViewById(R.id.image_selected_code);
    }
}
