/*
 * One Robolectric test switches the active profile from the top sheet on the home screen. The
 * rider gets a card, a family profile and a card tied to that profile. The home avatar's drawable
 * resource shows which profile is active. After the family row is chosen, the backend's default
 * profile changes, and the next ride requested carries the family profile and its card.
 */
package tr.com.sydenor.yolo.presentation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.HomeDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.RideDriver;
import tr.com.sydenor.yolo.model.source.remote.data.UserData;
import tr.com.sydenor.yolo.presentation.initial.InitialRiderFragment;

/** Switching the active profile from the top sheet of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTopSheetTest {

    /**
     * Ends any ride the test started, even when the test fails.
     */
    @After
    public void finishRides() {
        RideDriver.finishRides();
    }

    @Test
    public void theRiderSwitchesToTheFamilyProfileWhichPaysTheNextRide() {
        String phone = "905553210001";
        String token = RideDriver.riderWithCard(phone);
        String familyId = RideDriver.addFamily(token);
        // The id of the family's own card is kept to compare with the card on the next ride.
        String familyCard = RideDriver.addCard(token, "5555555555554444", familyId);

        MainActivity activity = AppDriver.launch().get();
        InitialRiderFragment home = AppDriver.waitForFragment(activity, InitialRiderFragment.class);
        // The home screen must have the rider's profile before the avatar badge is meaningful.
        HomeDriver.waitForProfile(phone);
        ImageView avatar = home.getView().findViewById(R.id.profileImageView);
        // The drawable is checked for null because it is set only after loading. The shadow then
        // tells the badge apart by the resource it was created from.
        AppDriver.waitFor("the personal badge", () -> avatar.getDrawable() != null
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() == R.drawable.profile_personal);

        avatar.performClick();
        Dialog sheet = AppDriver.waitForFragment(activity, ProfileTopSheetFragment.class).getDialog();
        RecyclerView profiles = sheet.findViewById(R.id.recyclerView);
        // The sheet lists exactly two profiles, personal first and family second.
        AppDriver.waitFor("the profiles", () -> profiles.getChildCount() == 2);
        assertEquals(Arrays.asList("Personal"), AppDriver.texts(profiles.getChildAt(0)));
        assertEquals(Arrays.asList("Family"), AppDriver.texts(profiles.getChildAt(1)));
        profiles.getChildAt(1).performClick();

        // The avatar switching to the family badge shows the choice was applied.
        AppDriver.waitFor("the family badge", () -> shadowOf(avatar.getDrawable()).getCreatedFromResId() == R.drawable.profile_family);
        assertFalse(sheet.isShowing());
        // The backend now stores the family profile as the rider's default, both by name and by
        // id.
        UserData user = AppDriver.backend().user(phone);
        assertEquals("Family", user.getDefaultProfile());
        assertEquals(familyId, user.getDefaultProfileId());

        RideDriver.request(activity, "Yolo");
        // The new ride carries the family profile's id and is charged to the card attached to that
        // profile.
        assertEquals(familyId, RideDriver.lastRide().getRiderProfileId());
        assertEquals(familyCard, RideDriver.lastRide().getCardId());
    }
}
