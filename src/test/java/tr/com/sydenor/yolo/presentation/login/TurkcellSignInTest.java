/*
 * Robolectric tests cover sign-in and sign-up through the Turkcell page shown in the app's web
 * view. Each test reaches TurkcellWebViewFragment through turkcellPage and reads the authorize
 * address the web view last loaded. It asks the backend for a code bound to a number and that
 * address's redirect_uri, then calls redirect to give the web view client the redirect URL as the
 * page would. A known number must reach MainRiderFragment with a new token. An unknown number
 * leads to TurkcellEmailFragment, where the e-mail and names either finish sign-up or bring back
 * the backend's refusal as an error dialog.
 */
package tr.com.sydenor.yolo.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tr.com.sydenor.yolo.presentation.login.SignInDriver.error;
import static tr.com.sydenor.yolo.presentation.login.SignInDriver.press;
import static tr.com.sydenor.yolo.presentation.login.SignInDriver.type;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.data.UserData;
import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;

/** Signing in and up with Turkcell Mobile Connect. */
@RunWith(RobolectricTestRunner.class)
public class TurkcellSignInTest {

    /** A rider logs in on Turkcell's page, whose redirect brings the code back to the app. */
    @Test
    public void aRiderSignsInWithTurkcell() {
        // Registered by phone with a password; the returned token serves to show that sign-in
        // replaced it.
        String oldToken = AppDriver.backend().addUser("+905327000030", "secret1", "Ayse", "Kaya", null);
        MainActivity activity = SignInDriver.startScreen();
        TurkcellWebViewFragment turkcell = turkcellPage(activity);
        // The authorize address carries redirect_uri and state as query parameters, and both are
        // reused to build the redirects.
        Uri authorize = Uri.parse(shadowOf(turkcell.webView).getLastLoadedUrl());
        // Issued for the national number and the app's own redirect address.
        String code = AppDriver.backend().issueTurkcellCode("5327000030", authorize.getQueryParameter("redirect_uri"));

        // A redirect with another state is ignored: taken, it would spend the code, and the
        // exchange that follows would be refused with an error dialog.
        redirect(turkcell, authorize, code, "forged");
        // Same code with the state the app put in the authorize address, so this redirect is the
        // one acted on.
        redirect(turkcell, authorize, code, authorize.getQueryParameter("state"));

        assertNotNull(AppDriver.waitForFragment(activity, MainRiderFragment.class));
        // No dialog at all shows that the forged redirect spent nothing.
        assertTrue(SignInDriver.dialogTexts().isEmpty());
        assertNotNull(SignInDriver.storedToken());
        assertNotEquals(oldToken, SignInDriver.storedToken());
    }

    /** A new Turkcell subscriber gives the e-mail and names, and is signed up. */
    @Test
    public void aNewTurkcellSubscriberSignsUp() {
        MainActivity activity = SignInDriver.startScreen();
        TurkcellWebViewFragment turkcell = turkcellPage(activity);
        Uri authorize = Uri.parse(shadowOf(turkcell.webView).getLastLoadedUrl());
        // No rider has this number, so the exchange leads to sign-up instead of the home screen.
        String code = AppDriver.backend().issueTurkcellCode("5327000031", authorize.getQueryParameter("redirect_uri"));
        redirect(turkcell, authorize, code, authorize.getQueryParameter("state"));

        TurkcellEmailFragment details = AppDriver.waitForFragment(activity, TurkcellEmailFragment.class);
        type(details, R.id.emailEditText, "deniz.7000031");
        press(details, R.id.saveButton);
        // An address without @ is refused on its field and the screen stays.
        assertEquals("Invalid format", error(details, R.id.emailTextInputLayout));

        type(details, R.id.emailEditText, "deniz.7000031@example.com");
        type(details, R.id.firstNameEditText, "Deniz");
        type(details, R.id.lastNameEditText, "Yilmaz");
        press(details, R.id.saveButton);

        assertNotNull(AppDriver.waitForFragment(activity, MainRiderFragment.class));
        assertNotNull(SignInDriver.storedToken());
        // Looked up with +90 in front of the number the code was issued for.
        UserData rider = AppDriver.backend().user("+905327000031");
        assertEquals("deniz.7000031@example.com", rider.getEmail());
        assertEquals("Yilmaz", rider.getLastName());
    }

    /** The sign-up's refusal (an e-mail in use) comes back as an error, and no rider is made. */
    @Test
    public void aTurkcellSignUpWithAnEmailInUseShowsTheError() {
        AppDriver.backend().addUser("+905327000032", "secret1", "Ayse", "Kaya", "ayse.7000032@example.com");
        MainActivity activity = SignInDriver.startScreen();
        TurkcellWebViewFragment turkcell = turkcellPage(activity);
        Uri authorize = Uri.parse(shadowOf(turkcell.webView).getLastLoadedUrl());
        // Issued with no redirect address, unlike the other tests; the flow still reaches the
        // e-mail form.
        redirect(turkcell, authorize, AppDriver.backend().issueTurkcellCode("5327000033"), authorize.getQueryParameter("state"));

        TurkcellEmailFragment details = AppDriver.waitForFragment(activity, TurkcellEmailFragment.class);
        // The e-mail of the rider made above, so the sign-up is refused.
        type(details, R.id.emailEditText, "ayse.7000032@example.com");
        type(details, R.id.firstNameEditText, "Deniz");
        type(details, R.id.lastNameEditText, "Yilmaz");
        press(details, R.id.saveButton);

        AppDriver.waitFor("the error dialog", () -> SignInDriver.dialogTexts().contains("Error"));
        // The form is still resumed behind the dialog and no token was stored.
        assertTrue(details.isResumed());
        assertNull(SignInDriver.storedToken());
    }

    private static TurkcellWebViewFragment turkcellPage(MainActivity activity) {
        press(AppDriver.waitForFragment(activity, StartFragment.class), R.id.connectSocialAccountTextView);
        press(AppDriver.waitForFragment(activity, ChooseSocialAccountFragment.class), R.id.turkcellLayout);
        // The web view fragment appears only after the chooser's Turkcell row is pressed.
        return AppDriver.waitForFragment(activity, TurkcellWebViewFragment.class);
    }

    /** What the web view does when Turkcell's page sends it to the redirect address. */
    private static void redirect(TurkcellWebViewFragment turkcell, Uri authorize, String code, String state) {
        // For a redirect_uri r, code c and state s this builds r?code=c&state=s, with the values
        // joined as they are.
        String url = authorize.getQueryParameter("redirect_uri") + "?code=" + code + "&state=" + state;
        // Calls the app's own WebViewClient hook directly, as the web view would on navigation, so
        // no page is loaded.
        shadowOf(turkcell.webView).getWebViewClient().shouldOverrideUrlLoading(turkcell.webView, url);
    }
}
