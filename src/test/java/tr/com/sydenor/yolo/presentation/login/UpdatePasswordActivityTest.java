/*
 * One Robolectric test walks the password-reset path from end to end. A signed-in rider asks for a
 * reset by e-mail, and the test takes the reset token from the backend and opens
 * UpdatePasswordActivity with a view intent carrying it as the token query parameter. It checks
 * the empty-password error first. It then sets a new password and expects the screen to close with
 * a success toast, the token to be gone and the backend to accept the new password.
 */
package tr.com.sydenor.yolo.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.R;

/** A new password from the e-mailed reset link. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    @Test
    public void theResetLinkSetsANewPassword() {
        // The reset request below names this rider's e-mail, the phone number at example.com.
        AppDriver.signIn("905551060001");
        AppDriver.rest(null, "POST", "users/password/reset/request", "{\"email\":\"905551060001@example.com\"}");
        String token = AppDriver.backend().lastResetToken("905551060001@example.com");
        // The manifest routes no link address here (it is not known), so the link comes by name.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mail-link.example/?token=" + token))
                .setClass(RuntimeEnvironment.getApplication(), UpdatePasswordActivity.class);
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class, link).setup().get();
        TextInputLayout passwordLayout = activity.findViewById(R.id.passwordTextInputLayout);
        EditText password = activity.findViewById(R.id.passwordEditText);
        // Waits until the progress bar is hidden, taken here as the link having been checked,
        // before any click.
        AppDriver.waitFor("the link to be checked", () -> activity.findViewById(R.id.fabProgressBar).getVisibility() != View.VISIBLE);

        // No password yet: the field says so.
        activity.findViewById(R.id.nextFab).performClick();
        assertEquals(activity.getString(R.string.password_empty), passwordLayout.getError().toString());
        // Runs pending main-looper tasks so the first click's work ends before the field is
        // filled.
        shadowOf(Looper.getMainLooper()).idle();

        password.setText("newpass1");
        activity.findViewById(R.id.nextFab).performClick();

        AppDriver.waitFor("the screen to close", activity::isFinishing);
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        // The token is gone once it has been used.
        assertNull(AppDriver.backend().lastResetToken("905551060001@example.com"));
        // Checks the new password at the backend for the same rider.
        AppDriver.rest(null, "POST", "riders/password/check", "{\"loginPhoneNo\":\"905551060001\",\"password\":\"newpass1\"}");
    }
}
