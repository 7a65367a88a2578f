/*
 * Walks the phone sign-in and sign-up screens through MainActivity. SignInDriver types into
 * fields, presses buttons after idling the main looper, and reads field errors and dialog texts,
 * while AppDriver.backend() adds users and reads the SMS codes and reset tokens it issued. The
 * tests cover the start screen, number format checks, the SMS code with resend, password sign-in,
 * and the name, e-mail and password sign-up steps. They also cover the password-reset e-mail,
 * choosing another country code through the countries screen, server refusals shown on fields, and
 * resuming a sign-up at its missing step. Each test launches its own activity, and the tests use
 * distinct phone numbers so users added by one do not meet another.
 */
package tr.com.sydenor.yolo.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tr.com.sydenor.yolo.presentation.login.SignInDriver.error;
import static tr.com.sydenor.yolo.presentation.login.SignInDriver.press;
import static tr.com.sydenor.yolo.presentation.login.SignInDriver.type;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bribeza.countries.CountriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.UserData;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;

/** Signing in and up with a phone number. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    /** The start screen leads to phone entry and to the social accounts. */
    @Test
    public void theStartScreenOffersPhoneAndSocialSignIn() {
        MainActivity activity = SignInDriver.startScreen();
        StartFragment start = AppDriver.waitForFragment(activity, StartFragment.class);
        // The country code picker starts on +90 and cannot be tapped on the start screen; the
        // number is only entered on the next step.
        assertTrue(AppDriver.texts(start.getView()).contains("+90"));
        assertFalse(start.countryCodePicker.isClickable());
        // The last permission request made by the activity on the start screen is for fine
        // location, before any sign-in.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The start screen's mainLayout is the number prompt that leads to EnterPhoneFragment.
        press(start, R.id.mainLayout);
        assertNotNull(AppDriver.waitForFragment(activity, EnterPhoneFragment.class));

        activity.onBackPressed();
        press(AppDriver.waitForFragment(activity, StartFragment.class), R.id.connectSocialAccountTextView);
        ChooseSocialAccountFragment social = AppDriver.waitForFragment(activity, ChooseSocialAccountFragment.class);
        assertTrue(AppDriver.texts(social.getView()).contains("Continue with Turkcell"));
    }

    /** A device language with no region gives the picker no default country: inflating it crashed. */
    @Test
    @Config(qualifiers = "en")
    public void aDeviceLanguageWithNoRegionStillShowsTheStartScreen() {
        MainActivity activity = SignInDriver.startScreen();
        StartFragment start = AppDriver.waitForFragment(activity, StartFragment.class);
        // With a language-only locale the picker still falls back to +90, as in the first test.
        assertTrue(AppDriver.texts(start.getView()).contains("+90"));
    }

    /** A new number is checked with the server, which sends an SMS code. */
    @Test
    public void aNewNumberGoesOnToTheSmsCode() {
        MainActivity activity = SignInDriver.startScreen();
        EnterPhoneFragment enterPhone = SignInDriver.enterPhone(activity, "53");
        // "53" is rejected locally as too short before anything is sent.
        press(enterPhone, R.id.nextFab);
        assertEquals("Invalid format", error(enterPhone, R.id.phoneTextInputLayout));

        type(enterPhone, R.id.phoneEditText, "532 700 00 01");
        press(enterPhone, R.id.nextFab);

        EnterCodeFragment enterCode = AppDriver.waitForFragment(activity, EnterCodeFragment.class);
        // The national number "532 700 00 01" is joined to the +90 prefix with its spaces dropped,
        // giving +905327000001 both on the code screen and as the backend's key for the code.
        assertTrue(SignInDriver.shows(enterCode, "+905327000001"));
        assertNotNull(AppDriver.backend().lastSmsCode("+905327000001"));
    }

    /** A known rider signs in with the password. */
    @Test
    public void aKnownRiderSignsInWithThePassword() {
        // The token addUser returns is kept only to check below that signing in stores a different
        // one.
        String token = AppDriver.backend().addUser("+905327000002", "secret1");
        MainActivity activity = SignInDriver.startScreen();
        press(SignInDriver.enterPhone(activity, "5327000002"), R.id.nextFab);

        CheckPasswordFragment checkPassword = AppDriver.waitForFragment(activity, CheckPasswordFragment.class);
        press(checkPassword, R.id.nextFab);
        // An empty password is refused on the field before any request.
        assertEquals("Please enter your password", error(checkPassword, R.id.passwordTextInputLayout));

        type(checkPassword, R.id.passwordEditText, "secret1");
        press(checkPassword, R.id.nextFab);

        assertNotNull(AppDriver.waitForFragment(activity, MainRiderFragment.class));
        assertNotNull(SignInDriver.storedToken());
        // Sign-in saves a fresh token under "TOKEN" in the app's "preferences" rather than the one
        // the user was created with.
        assertNotEquals(token, SignInDriver.storedToken());
    }

    /** A wrong code is refused, the code is sent again, and the right one verifies the phone. */
    @Test
    public void theSmsCodeVerifiesThePhoneAndCanBeSentAgain() {
        MainActivity activity = SignInDriver.startScreen();
        EnterCodeFragment enterCode = SignInDriver.newRiderCodeStep(activity, "5327000003");
        String firstCode = AppDriver.backend().lastSmsCode("+905327000003");
        type(enterCode, R.id.codeEditText, "12345");
        press(enterCode, R.id.nextFab);
        AppDriver.waitFor("the error dialog", () -> SignInDriver.dialogTexts().contains("Wrong code"));

        press(enterCode, R.id.resendCodeTextView);
        AppDriver.waitFor("the toast", () -> "SMS sent".equals(ShadowToast.getTextOfLatestToast()));
        String code = AppDriver.backend().lastSmsCode("+905327000003");
        // Resending issues a new code, so the second one must differ from the first.
        assertNotEquals(firstCode, code);

        type(enterCode, R.id.codeEditText, code);
        press(enterCode, R.id.nextFab);

        assertNotNull(AppDriver.waitForFragment(activity, EnterNameFragment.class));
        // Once the phone is verified, the backend no longer holds a code for the number.
        assertNull(AppDriver.backend().lastSmsCode("+905327000003"));
    }

    /** A verified new rider gives the name, the e-mail and a password, and is signed in. */
    @Test
    public void aNewRiderCompletesTheSignUp() {
        MainActivity activity = SignInDriver.startScreen();
        EnterNameFragment enterName = verifiedNewRider(activity, "+905327000004");
        type(enterName, R.id.firstNameEditText, "Deniz");
        press(enterName, R.id.nextFab);
        // Only the first name is given, so the last-name field carries the error and the step does
        // not advance.
        assertEquals("Please enter your last name", error(enterName, R.id.lastNameTextInputLayout));

        type(enterName, R.id.lastNameEditText, "Yilmaz");
        press(enterName, R.id.nextFab);
        EnterEmailFragment enterEmail = AppDriver.waitForFragment(activity, EnterEmailFragment.class);
        type(enterEmail, R.id.emailEditText, "deniz.7000004@example.com");
        press(enterEmail, R.id.nextFab);
        EnterPasswordFragment enterPassword = AppDriver.waitForFragment(activity, EnterPasswordFragment.class);
        type(enterPassword, R.id.passwordEditText, "secret2");
        press(enterPassword, R.id.nextFab);

        assertNotNull(AppDriver.waitForFragment(activity, MainRiderFragment.class));
        assertNotNull(SignInDriver.storedToken());
        UserData rider = AppDriver.backend().user("+905327000004");
        assertEquals("Deniz", rider.getFirstName());
        assertEquals("Yilmaz", rider.getLastName());
        assertEquals("deniz.7000004@example.com", rider.getEmail());
    }

    /** "forgot password" e-mails a reset link to the rider's address. */
    @Test
    public void aRiderAsksForAPasswordResetEmail() {
        AppDriver.backend().addUser("+905327000005", "secret1", "Ayse", "Kaya", "ayse.7000005@example.com");
        MainActivity activity = SignInDriver.startScreen();
        press(SignInDriver.enterPhone(activity, "5327000005"), R.id.nextFab);
        press(AppDriver.waitForFragment(activity, CheckPasswordFragment.class), R.id.forgotPasswordTextView);

        ResetPasswordFragment reset = AppDriver.waitForFragment(activity, ResetPasswordFragment.class);
        // An address without a domain fails the local format check before the server is asked.
        type(reset, R.id.emailEditText, "ayse.7000005");
        press(reset, R.id.nextFab);
        assertEquals("Invalid format", error(reset, R.id.emailTextInputLayout));

        type(reset, R.id.emailEditText, "ayse.7000005@example.com");
        press(reset, R.id.nextFab);

        AppDriver.waitFor("the success dialog", () -> SignInDriver.dialogTexts()
                .contains("We sent you an e-mail with a link to reset your password"));
        // After the success dialog the flow returns to the password step.
        assertNotNull(AppDriver.waitForFragment(activity, CheckPasswordFragment.class));
        assertNotNull(AppDriver.backend().lastResetToken("ayse.7000005@example.com"));
    }

    /** The phone screen's picker opens the country list, and the chosen country applies. */
    @Test
    public void aRiderPicksTheCountryCallingCode() {
        MainActivity activity = SignInDriver.startScreen();
        EnterPhoneFragment enterPhone = SignInDriver.enterPhone(activity, "1512 3456781");
        press(enterPhone, R.id.nextFab);
        // Under the default +90, "1512 3456781" is not a valid number; the same digits pass once
        // +49 is chosen.
        assertEquals("Invalid format", error(enterPhone, R.id.phoneTextInputLayout));
        // This mainLayout is the picker's own view, not the start screen's prompt with the same
        // id.
        enterPhone.countryCodePicker.findViewById(R.id.mainLayout).performClick();

        // The picker starts the countries screen for a result; Robolectric does not run it, so the
        // test builds it from that intent and later hands its result back with receiveResult.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class, pick).setup().get();
        ((EditText) countries.findViewById(R.id.searchEditText)).setText("Germ");
        RecyclerView list = countries.findViewById(R.id.recyclerView);
        // Idling the main looper lets the search filter apply before the list is counted; "Germ"
        // must leave a single row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        assertTrue(countries.isFinishing());
        shadowOf(activity).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());

        assertTrue(AppDriver.texts(enterPhone.countryCodePicker).contains("+49"));
        press(enterPhone, R.id.nextFab);
        EnterCodeFragment enterCode = AppDriver.waitForFragment(activity, EnterCodeFragment.class);
        // With +49 the same digits become +4915123456781.
        assertTrue(SignInDriver.shows(enterCode, "+4915123456781"));
        assertNotNull(AppDriver.backend().lastSmsCode("+4915123456781"));
    }

    /** A wrong password and an e-mail no account uses come back as errors on their fields. */
    @Test
    public void theServersRefusalsShowOnTheFields() {
        AppDriver.backend().addUser("+905327000006", "secret1", "Ayse", "Kaya", "ayse.7000006@example.com");
        MainActivity activity = SignInDriver.startScreen();
        press(SignInDriver.enterPhone(activity, "5327000006"), R.id.nextFab);
        CheckPasswordFragment checkPassword = AppDriver.waitForFragment(activity, CheckPasswordFragment.class);
        type(checkPassword, R.id.passwordEditText, "secret2");
        press(checkPassword, R.id.nextFab);
        AppDriver.waitFor("the password error", () -> "Wrong password".equals(error(checkPassword, R.id.passwordTextInputLayout)));
        // A refused password stores no token.
        assertNull(SignInDriver.storedToken());

        press(checkPassword, R.id.forgotPasswordTextView);
        ResetPasswordFragment reset = AppDriver.waitForFragment(activity, ResetPasswordFragment.class);
        type(reset, R.id.emailEditText, "nobody.7000006@example.com");
        press(reset, R.id.nextFab);
        AppDriver.waitFor("the e-mail error", () -> "No account uses this e-mail".equals(error(reset, R.id.emailTextInputLayout)));
        // No reset token is made for an address that no account uses.
        assertNull(AppDriver.backend().lastResetToken("nobody.7000006@example.com"));
    }

    /**
     * A number whose code was never entered gets a new code (PHONENOTVERIFIED), and a verified
     * rider who gave a name but no password goes on at the password.
     */
    @Test
    public void anUnfinishedSignUpGoesOnAtItsMissingStep() {
        MainActivity activity = SignInDriver.startScreen();
        SignInDriver.newRiderCodeStep(activity, "5327000007");
        activity.onBackPressed();
        press(AppDriver.waitForFragment(activity, EnterPhoneFragment.class), R.id.nextFab);
        // Back from the code step leaves only EnterPhone on the back stack, so waiting for two
        // entries waits for the new code step to be pushed.
        AppDriver.waitFor("a new code step", () -> activity.getSupportFragmentManager().getBackStackEntryCount() == 2);
        assertNotNull(AppDriver.waitForFragment(activity, EnterCodeFragment.class));

        // Adds a user with a name but no password and no e-mail.
        AppDriver.backend().addUser("+905327000008", null, "Ayse", "Kaya", null);
        activity.onBackPressed();
        EnterPhoneFragment enterPhone = AppDriver.waitForFragment(activity, EnterPhoneFragment.class);
        type(enterPhone, R.id.phoneEditText, "5327000008");
        press(enterPhone, R.id.nextFab);
        AppDriver.waitFor("the code step", () -> activity.getSupportFragmentManager().getBackStackEntryCount() == 2);
        EnterCodeFragment enterCode = AppDriver.waitForFragment(activity, EnterCodeFragment.class);
        type(enterCode, R.id.codeEditText, AppDriver.backend().lastSmsCode("+905327000008"));
        press(enterCode, R.id.nextFab);
        // After the code, this rider skips the name and e-mail steps and lands on the password
        // step.
        assertNotNull(AppDriver.waitForFragment(activity, EnterPasswordFragment.class));
    }

    /** A new rider on the name step of the sign-up. */
    private static EnterNameFragment verifiedNewRider(MainActivity activity, String phone) {
        // Drops the first three characters, the "+90", so "+905327000004" is typed as
        // "5327000004".
        EnterCodeFragment enterCode = SignInDriver.newRiderCodeStep(activity, phone.substring(3));
        type(enterCode, R.id.codeEditText, AppDriver.backend().lastSmsCode(phone));
        press(enterCode, R.id.nextFab);
        return AppDriver.waitForFragment(activity, EnterNameFragment.class);
    }
}
