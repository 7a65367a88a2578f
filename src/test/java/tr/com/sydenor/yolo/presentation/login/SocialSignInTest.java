/*
 * Robolectric tests drive the sign-in screen through the Facebook and Google buttons and check
 * where the app lands. Each test sets system properties for the provider account the app will see
 * and starts the screen with SignInDriver. It then opens the social-account chooser with
 * socialAccounts, presses a provider, and calls logInAtTheProvider to return a result to the
 * activity the app started. A known rider must reach MainRiderFragment with a stored token unlike
 * the one the backend gave at setup, while a new user lands on EnterFullInfoFragment. The
 * properties are cleared after every test.
 */
package tr.com.sydenor.yolo.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tr.com.sydenor.yolo.presentation.login.SignInDriver.error;
import static tr.com.sydenor.yolo.presentation.login.SignInDriver.press;
import static tr.com.sydenor.yolo.presentation.login.SignInDriver.type;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.UserData;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;

/** Signing in and up with Facebook and Google. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @After
    public void forgetTheAccounts() {
        // System properties live for the whole JVM, so a leftover id or e-mail would give a later
        // test an account it never set.
        System.clearProperty("yolo.facebook.id");
        System.clearProperty("yolo.facebook.email");
        System.clearProperty("yolo.google.id");
        System.clearProperty("yolo.google.email");
    }

    /** A rider who signed up with Facebook signs in with it. */
    @Test
    public void aFacebookRiderSignsIn() {
        // The token returned here is kept only to show that the sign-in stored a different, newly
        // issued one.
        String oldToken = AppDriver.backend().addSocialUser("+905327000020", "1000000000007020", null, "Ayse", "Kaya", null);
        // The same Facebook id as the backend rider above, so the login matches an existing
        // account instead of starting sign-up.
        System.setProperty("yolo.facebook.id", "1000000000007020");
        MainActivity activity = SignInDriver.startScreen();

        press(socialAccounts(activity), R.id.facebookLayout);
        // Must follow the press, which is what starts the provider activity whose result is handed
        // back.
        logInAtTheProvider(activity);

        assertNotNull(AppDriver.waitForFragment(activity, MainRiderFragment.class));
        assertNotNull(SignInDriver.storedToken());
        assertNotEquals(oldToken, SignInDriver.storedToken());
    }

    /** A rider who signed up with Google signs in with it. */
    @Test
    public void aGoogleRiderSignsIn() {
        // The Google id goes in the slot after the Facebook one, which is null here.
        String oldToken = AppDriver.backend().addSocialUser("+905327000021", null, "100000000000000007021", "Ayse", "Kaya", null);
        System.setProperty("yolo.google.id", "100000000000000007021");
        MainActivity activity = SignInDriver.startScreen();

        press(socialAccounts(activity), R.id.googleLayout);
        logInAtTheProvider(activity);

        assertNotNull(AppDriver.waitForFragment(activity, MainRiderFragment.class));
        assertNotNull(SignInDriver.storedToken());
        assertNotEquals(oldToken, SignInDriver.storedToken());
    }

    /** A new Facebook user gives the phone, checks the other details, and proves the phone. */
    @Test
    public void aNewFacebookUserCompletesTheDetails() {
        // No backend user has this id, so the app takes the new-user path; the e-mail property is
        // expected on the details form.
        System.setProperty("yolo.facebook.id", "1000000000007022");
        System.setProperty("yolo.facebook.email", "fb.7000022@example.com");
        MainActivity activity = SignInDriver.startScreen();
        press(socialAccounts(activity), R.id.facebookLayout);
        logInAtTheProvider(activity);

        EnterFullInfoFragment details = AppDriver.waitForFragment(activity, EnterFullInfoFragment.class);
        assertEquals("fb.7000022@example.com", ((EditText) details.getView().findViewById(R.id.emailEditText)).getText().toString());
        press(details, R.id.nextFab);
        // With the phone empty the press is refused on the phone field and the form stays.
        assertEquals("This field is required", error(details, R.id.phoneTextInputLayout));

        // Typed without +90; the backend lookups below use +905327000022, the same number with the
        // country code in front.
        type(details, R.id.phoneEditText, "5327000022");
        press(details, R.id.nextFab);
        EnterCodeFragment enterCode = AppDriver.waitForFragment(activity, EnterCodeFragment.class);
        // The code is read from the backend's last SMS to the full number, as the rider would read
        // the message.
        type(enterCode, R.id.codeEditText, AppDriver.backend().lastSmsCode("+905327000022"));
        press(enterCode, R.id.nextFab);

        assertNotNull(AppDriver.waitForFragment(activity, MainRiderFragment.class));
        assertNotNull(SignInDriver.storedToken());
        UserData rider = AppDriver.backend().user("+905327000022");
        assertEquals("fb.7000022@example.com", rider.getEmail());
        // "Test" was never typed in this test, so the first name reached the backend without user
        // input.
        assertEquals("Test", rider.getFirstName());
    }

    /** A new Google user's details come from Google; an e-mail in use is refused on its field. */
    @Test
    public void aNewGoogleUserWithAnEmailInUseIsAskedForAnother() {
        // A password rider already owns this e-mail, which is the same one the Google account
        // reports below.
        AppDriver.backend().addUser("+905327000023", "secret1", "Ayse", "Kaya", "ayse.7000023@example.com");
        System.setProperty("yolo.google.id", "100000000000000007024");
        System.setProperty("yolo.google.email", "ayse.7000023@example.com");
        MainActivity activity = SignInDriver.startScreen();
        press(socialAccounts(activity), R.id.googleLayout);
        logInAtTheProvider(activity);

        EnterFullInfoFragment details = AppDriver.waitForFragment(activity, EnterFullInfoFragment.class);
        // "Rider" is never typed, so the last name was on the form before any input.
        assertEquals("Rider", ((EditText) details.getView().findViewById(R.id.lastNameEditText)).getText().toString());
        type(details, R.id.phoneEditText, "5327000024");
        press(details, R.id.nextFab);

        // Waited for rather than asserted at once, because the refusal comes back from the backend
        // after the press.
        AppDriver.waitFor("the e-mail error", () -> "This e-mail is already in use".equals(error(details, R.id.emailTextInputLayout)));
        // No SMS went to the new phone, so the refusal ends the flow before phone verification.
        assertNull(AppDriver.backend().lastSmsCode("+905327000024"));
    }

    /**
     * Both waits are needed because each fragment appears only after its transaction has run.
     */
    private static ChooseSocialAccountFragment socialAccounts(MainActivity activity) {
        press(AppDriver.waitForFragment(activity, StartFragment.class), R.id.connectSocialAccountTextView);
        return AppDriver.waitForFragment(activity, ChooseSocialAccountFragment.class);
    }

    /** The user signs in on the provider's screen, which hands its result back to the app. */
    private static void logInAtTheProvider(MainActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // Hands RESULT_OK with an empty intent to the next activity started for a result;
        // getNextStartedActivityForResult gives null if none was started, so call this only after
        // a press that starts one.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
    }
}
