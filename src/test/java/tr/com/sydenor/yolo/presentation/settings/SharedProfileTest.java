/*
 * Robolectric tests for shared profiles run from settings, using ProfilesDriver statics for
 * clicks, typing and row taps, and AppDriver.call for raw requests to the backend. The first test
 * builds a family profile through the screens: pick a card, invite one member, then invite a
 * second. The second test creates a business membership and a family profile with direct calls,
 * then leaves the first and deletes the second on screen. It checks that the backend, local
 * storage and the settings layout all end with one profile.
 */
package tr.com.sydenor.yolo.presentation.settings;

import static org.junit.Assert.assertEquals;
import static tr.com.sydenor.yolo.ProfilesDriver.addCard;
import static tr.com.sydenor.yolo.AppDriver.call;
import static tr.com.sydenor.yolo.ProfilesDriver.click;
import static tr.com.sydenor.yolo.ProfilesDriver.openProfile;
import static tr.com.sydenor.yolo.ProfilesDriver.openSettings;
import static tr.com.sydenor.yolo.ProfilesDriver.storedProfiles;
import static tr.com.sydenor.yolo.ProfilesDriver.tapRow;
import static tr.com.sydenor.yolo.ProfilesDriver.type;

import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.FamilyProfileData;
import tr.com.sydenor.yolo.presentation.payment.CardsFragment;

/** Family profiles, invites, and leaving or deleting a shared profile, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SharedProfileTest {

    @Test
    public void aRiderCreatesAFamilyProfileAndInvitesAnotherMember() {
        String phone = "905551170011";
        String token = AppDriver.signIn(phone);
        // A card must exist first, because the family flow opens on a card list and the test taps
        // row 0.
        addCard(token, "4111111111111111", "Rider", null);
        SettingsFragment settings = openSettings();
        FragmentActivity activity = settings.getActivity();

        click(settings, R.id.addFamilyMemberTextView);
        tapRow(AppDriver.waitForFragment(activity, CardsFragment.class), R.id.rv_cards, 0);
        ProfileInviteFragment invite = AppDriver.waitForFragment(activity, ProfileInviteFragment.class);
        // Tapping next with the phone empty shows the required-field error on the layout and stays
        // on the invite screen.
        click(invite, R.id.nextFab);
        assertEquals("This field is required", ((TextInputLayout) invite.getView().findViewById(R.id.phoneTextInputLayout)).getError());
        // The number is typed without the country code. The member list shows +90 in front of the
        // typed digits, so 5321170011 becomes +905321170011.
        type(invite, R.id.phoneEditText, "5321170011");
        click(invite, R.id.nextFab);
        FamilyProfileDetailsFragment family = AppDriver.waitForFragment(activity, FamilyProfileDetailsFragment.class);
        AppDriver.waitFor("the first member", () -> AppDriver.texts(family.getView()).contains("+905321170011"));

        click(family, R.id.addMemberTextView);
        ProfileInviteFragment second = AppDriver.waitForFragment(activity, ProfileInviteFragment.class);
        type(second, R.id.phoneEditText, "5321170012");
        click(second, R.id.nextFab);

        // The second invite returns to the same family details fragment, so its view is waited on
        // again.
        AppDriver.waitFor("the second member", () -> AppDriver.texts(family.getView()).contains("+905321170012"));
        FamilyProfileData created = AppDriver.backend().user(phone).getFamilyProfiles().get(0);
        assertEquals(2, created.getMembers().size());
        // The backend keeps members in invite order, so the second invitee is at index 1.
        assertEquals("+905321170012", created.getMembers().get(1).getPhone());
    }

    @Test
    public void aMemberLeavesAProfileAndTheOwnerDeletesOne() {
        String phone = "905551170021";
        String token = AppDriver.signIn(phone);
        // A second rider, created directly on the backend, owns the company that invites the
        // tested phone.
        String ownerToken = AppDriver.backend().addUser("905551170022", "secret1");
        call(ownerToken, "POST", "companies/create", "{\"companyName\":\"Ekin\",\"legalName\":\"Ekin AS\",\"legalAddress\":\"Sisli\","
                + "\"taxOffice\":\"Sisli\",\"taxNumber\":\"7\",\"workEmail\":\"office@ekin.example\",\"invitees\":[\"" + phone + "\"]}");
        // Accepting the code the backend last issued for this phone makes the rider a member of
        // the other rider's business profile.
        call(token, "GET", "users/accept/" + AppDriver.backend().lastInviteCode(phone), "");
        // The rider also owns a family profile, so there is one profile to leave and one to
        // delete.
        call(token, "POST", "families/create", "{\"invitees\":[\"905551170023\"]}");
        SettingsFragment settings = openSettings();
        FragmentActivity activity = settings.getActivity();

        openProfile(settings, "Ekin");
        click(AppDriver.waitForFragment(activity, ProfileDetailsFragment.class), R.id.leaveProfileTextView);
        // Leaving is confirmed on the backend before the family profile is opened.
        AppDriver.waitFor("leaving", () -> AppDriver.backend().user(phone).getOtherBusinessProfiles().isEmpty());
        openProfile(settings, "Family");
        click(AppDriver.waitForFragment(activity, FamilyProfileDetailsFragment.class), R.id.deleteProfileTextView);

        AppDriver.waitFor("the deletion", () -> AppDriver.backend().user(phone).getFamilyProfiles().isEmpty());
        AppDriver.waitFor("the stored profiles gone", () -> storedProfiles().size() == 1);
        // getView is checked for null because settings may have no view while it is rebuilt after
        // the deletion.
        AppDriver.waitFor("settings to show it gone", () -> settings.getView() != null
                && ((ViewGroup) settings.getView().findViewById(R.id.profilesLayout)).getChildCount() == 1);
        click(settings, R.id.addFamilyMemberTextView);
        // With no family profile left, the add-family entry starts profile creation, which is
        // passed as the mode argument.
        assertEquals(ProfilePaymentFragment.MODE_CREATE_PROFILE,
                AppDriver.waitForFragment(activity, ProfilePaymentFragment.class).getArguments().getInt("mode"));
    }
}
