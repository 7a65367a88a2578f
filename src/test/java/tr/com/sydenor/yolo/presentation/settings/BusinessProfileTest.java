/*
 * Robolectric tests for business profiles, managed from the settings screen. Each test signs a
 * rider in and seeds cards or a company over REST with the ProfilesDriver helpers. It then opens
 * settings and moves from fragment to fragment. The checks cover both the backend's user record
 * and the profiles stored on the device, read through storedProfiles. text reads a TextView on a
 * fragment.
 */
package tr.com.sydenor.yolo.presentation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tr.com.sydenor.yolo.ProfilesDriver.addCard;
import static tr.com.sydenor.yolo.ProfilesDriver.addCompany;
import static tr.com.sydenor.yolo.AppDriver.call;
import static tr.com.sydenor.yolo.ProfilesDriver.click;
import static tr.com.sydenor.yolo.ProfilesDriver.openProfile;
import static tr.com.sydenor.yolo.ProfilesDriver.openSettings;
import static tr.com.sydenor.yolo.ProfilesDriver.storedProfiles;
import static tr.com.sydenor.yolo.ProfilesDriver.tapRow;
import static tr.com.sydenor.yolo.ProfilesDriver.type;

import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.model.source.remote.data.BusinessProfileData;
import tr.com.sydenor.yolo.presentation.payment.CardsFragment;

/** The rider's business profile, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class BusinessProfileTest {

    /**
     * Creation goes through these screens in order: choose a card, invite a phone, enter an e-mail
     * that is validated, fill in company details, and save. Saving lands on the report screen.
     */
    @Test
    public void aRiderCreatesABusinessProfile() {
        String phone = "905551170001";
        String token = AppDriver.signIn(phone);
        // The card is added with no profile id and is then picked in the card list as the new
        // profile's payment.
        addCard(token, "4111111111111111", "Rider", null);
        SettingsFragment settings = openSettings();
        FragmentActivity activity = settings.getActivity();

        click(settings, R.id.addBusinessMemberTextView);
        tapRow(AppDriver.waitForFragment(activity, CardsFragment.class), R.id.rv_cards, 0);
        ProfileInviteFragment invite = AppDriver.waitForFragment(activity, ProfileInviteFragment.class);
        type(invite, R.id.phoneEditText, "5321170001");
        click(invite, R.id.nextFab);
        EnterEmailBusinessProfileFragment email = AppDriver.waitForFragment(activity, EnterEmailBusinessProfileFragment.class);
        // An address with no dot in its domain must be refused with the format error before the
        // full address is tried.
        type(email, R.id.emailEditText, "books@acme");
        click(email, R.id.nextFab);
        assertEquals("Invalid format", ((TextInputLayout) email.getView().findViewById(R.id.emailTextInputLayout)).getError());
        type(email, R.id.emailEditText, "books@acme.example");
        click(email, R.id.nextFab);
        EnterFullInfoBusinessProfileFragment info = AppDriver.waitForFragment(activity, EnterFullInfoBusinessProfileFragment.class);
        type(info, R.id.companyNameEditText, "Acme");
        type(info, R.id.legalNameEditText, "Acme Ltd");
        type(info, R.id.billingAddressEditText, "Kadikoy, Istanbul");
        type(info, R.id.taxDistrictNameEditText, "Kadikoy");
        type(info, R.id.taxNumberEditText, "1234567890");
        click(info, R.id.saveButton);

        // Saving the company details goes straight on to the report choice.
        AppDriver.waitForFragment(activity, SetBusinessProfileReportFragment.class);
        BusinessProfileData company = AppDriver.backend().user(phone).getBusinessProfiles().get(0);
        assertEquals("Acme Ltd", company.getLegalName());
        assertEquals("books@acme.example", company.getWorkEmail());
        // The phone was typed without a country code, so "5321170001" is stored as
        // "+905321170001".
        assertEquals("+905321170001", company.getMembers().get(0).getPhone());
        // The newest stored profile is the last in the list. It must be of BUSINESS type and carry
        // the company name typed above.
        Profile stored = storedProfiles().get(storedProfiles().size() - 1);
        assertEquals(ProfileType.BUSINESS, stored.getType());
        assertEquals("Acme", stored.getCompanyName());
    }

    /**
     * The company seeded by addCompany is opened, renamed after one refused empty save, and
     * deleted. Settings must then show one profile row, and its add entry must open the payment
     * screen in create mode.
     */
    @Test
    public void theOwnerEditsTheBusinessProfileAndDeletesIt() {
        String phone = "905551170002";
        String token = AppDriver.signIn(phone);
        addCompany(token, "Birim");
        SettingsFragment settings = openSettings();
        FragmentActivity activity = settings.getActivity();

        openProfile(settings, "Birim");
        BusinessProfileDetailsFragment details = AppDriver.waitForFragment(activity, BusinessProfileDetailsFragment.class);
        // Waiting for the company's e-mail shows that its details have loaded.
        AppDriver.waitFor("the e-mail", () -> AppDriver.texts(details.getView()).contains("office@birim.example"));
        click(details, R.id.topLayout);
        EnterFullInfoBusinessProfileFragment info = AppDriver.waitForFragment(activity, EnterFullInfoBusinessProfileFragment.class);
        AppDriver.waitFor("the company", () -> text(info, R.id.companyNameEditText).equals("Birim"));
        // An empty company name must be refused with the required-field error.
        type(info, R.id.companyNameEditText, "");
        click(info, R.id.saveButton);
        assertEquals("This field is required", ((TextInputLayout) info.getView().findViewById(R.id.companyNameInputLayout)).getError());
        type(info, R.id.companyNameEditText, "Birim Yazilim");
        click(info, R.id.saveButton);
        // The details screen shows the new name after the edit screen saves and closes.
        AppDriver.waitFor("the new name", () -> text(details, R.id.nameTextView).equals("Birim Yazilim"));
        assertEquals("Birim Yazilim", AppDriver.backend().user(phone).getBusinessProfiles().get(0).getCompanyName());

        click(details, R.id.deleteProfileTextView);
        AppDriver.waitFor("the deletion", () -> AppDriver.backend().user(phone).getBusinessProfiles().isEmpty());
        // After the deletion, one profile stays in the device store.
        AppDriver.waitFor("the stored profile gone", () -> storedProfiles().size() == 1);
        // While settings sits under another screen its view can be null, so the wait checks for
        // that before counting rows in profilesLayout.
        AppDriver.waitFor("settings to show it gone", () -> settings.getView() != null
                && ((ViewGroup) settings.getView().findViewById(R.id.profilesLayout)).getChildCount() == 1);
        click(settings, R.id.addBusinessMemberTextView);
        // With no business profile left, the add entry opens ProfilePaymentFragment with mode
        // MODE_CREATE_PROFILE.
        assertEquals(ProfilePaymentFragment.MODE_CREATE_PROFILE,
                AppDriver.waitForFragment(activity, ProfilePaymentFragment.class).getArguments().getInt("mode"));
    }

    /**
     * A new company starts with no reports. Choosing both monthly and weekly must show "Monthly,
     * Weekly" on the details screen. The backend interval and both flags on the stored profile
     * must match.
     */
    @Test
    public void theOwnerChoosesTheExpenseReports() {
        String phone = "905551170003";
        String token = AppDriver.signIn(phone);
        addCompany(token, "Cizgi");
        SettingsFragment settings = openSettings();
        FragmentActivity activity = settings.getActivity();
        openProfile(settings, "Cizgi");
        BusinessProfileDetailsFragment details = AppDriver.waitForFragment(activity, BusinessProfileDetailsFragment.class);
        AppDriver.waitFor("no reports", () -> text(details, R.id.reportTextView).equals("None"));

        click(details, R.id.reportLayout);
        SetBusinessProfileReportFragment report = AppDriver.waitForFragment(activity, SetBusinessProfileReportFragment.class);
        click(report, R.id.monthlyLayout);
        click(report, R.id.weeklyLayout);
        click(report, R.id.saveButton);

        AppDriver.waitFor("both reports", () -> text(details, R.id.reportTextView).equals("Monthly, Weekly"));
        // The backend records the monthly-and-weekly choice as interval 3.
        assertEquals(3, AppDriver.backend().user(phone).getBusinessProfiles().get(0).getReportingInterval());
        Profile stored = storedProfiles().get(storedProfiles().size() - 1);
        assertTrue(stored.isMonthlyReport() && stored.isWeeklyReport());
    }

    /**
     * Two cards are attached to the company, and the one ending 1111 shows first. Picking row 1
     * must make the card ending 4444 the profile's default, on screen and on the backend.
     */
    @Test
    public void theOwnerChoosesTheCardOfTheBusinessProfile() {
        String phone = "905551170004";
        String token = AppDriver.signIn(phone);
        String id = addCompany(token, "Deniz");
        addCard(token, "4111111111111111", "business", id);
        // The second card's id is kept to compare with the default the backend reports for this
        // profile.
        String second = addCard(token, "5555555555554444", "business", id);
        SettingsFragment settings = openSettings();
        FragmentActivity activity = settings.getActivity();
        openProfile(settings, "Deniz");
        BusinessProfileDetailsFragment details = AppDriver.waitForFragment(activity, BusinessProfileDetailsFragment.class);
        AppDriver.waitFor("the first card", () -> text(details, R.id.paymentMethodTextView).endsWith("1111"));

        click(details, R.id.paymentMethodLayout);
        // Row 1 should be the second card added, which the wait on its last four digits confirms.
        tapRow(AppDriver.waitForFragment(activity, CardsFragment.class), R.id.rv_cards, 1);

        AppDriver.waitFor("the second card", () -> text(details, R.id.paymentMethodTextView).equals("•••• •••• •••• 4444"));
        // The profile's default card is read back over REST. Its _id must be the second card's id.
        assertEquals(second, call(token, "GET", "cards/rider/profile/default/" + id, "").get("_id").getAsString());
        // After the card is chosen, no ProfilePaymentFragment is left in the fragment manager
        // under its tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ProfilePaymentFragment.TAG));
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
