/*
 * Robolectric tests for the account screen, which is opened from the drawer after AppDriver signs
 * a rider in and is then walked through its edit sub-screens. Each test checks both the text on
 * screen and what AppDriver.backend() now stores for the rider. Each test uses its own phone
 * number, so backend records don't overlap between tests. The helper save types a value, drains
 * the main looper, taps save and waits for the edit fragment to detach. The helper error reads a
 * TextInputLayout's message. allowPermissionPrompt and waitWhileLoading carry the photo test
 * through the permission request and the asynchronous image load.
 */
package tr.com.sydenor.yolo.presentation.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.Callable;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.DrawerDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;

/** The account screen opened from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** A photo of one pixel. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP438AAAAQBAYDFKhhdAAAAAElFTkSuQmCC");

    /**
     * Edits the first name, last name and e-mail in turn, each through save. Before that, an empty
     * save on the first-name screen is tried once. The last three assertions read the backend
     * record, so they prove the edits were sent to the server and not only shown.
     */
    @Test
    public void theRiderEditsNamesAndEmail() {
        String phone = "905552060101";
        AppDriver.signIn(phone);
        MainActivity activity = DrawerDriver.open(R.id.drawerProfileTextView);
        ProfileFragment profile = AppDriver.waitForFragment(activity, ProfileFragment.class);
        TextView firstName = profile.getView().findViewById(R.id.firstNameTextView);
        // Waiting for the loaded first name means the account has arrived before any edit, so the
        // later wait sees a change from the loaded value.
        AppDriver.waitFor("the account", () -> "Ayse".contentEquals(firstName.getText()));

        profile.getView().findViewById(R.id.firstNameLayout).performClick();
        ProfileUpdateFirstNameFragment first = AppDriver.waitForFragment(activity, ProfileUpdateFirstNameFragment.class);
        // The field is still empty here, so save must be refused with the required-name error
        // while the screen stays open.
        first.getView().findViewById(R.id.saveButton).performClick();
        assertEquals("Please enter your first name", error(first.getView(), R.id.firstNameTextInputLayout));
        save(first, R.id.firstNameEditText, "Elif");
        // firstName belongs to the account screen's view, which outlives the edit screen on top of
        // it, so the same reference shows the new value once that screen closes.
        AppDriver.waitFor("the new first name", () -> "Elif".contentEquals(firstName.getText()));

        profile.getView().findViewById(R.id.lastNameLayout).performClick();
        save(AppDriver.waitForFragment(activity, ProfileUpdateLastNameFragment.class), R.id.lastNameEditText, "Demir");
        profile.getView().findViewById(R.id.emailLayout).performClick();
        // Building the e-mail from the phone number keeps it distinct per rider.
        save(AppDriver.waitForFragment(activity, ProfileUpdateEmailFragment.class), R.id.emailEditText, phone + "@mail.example.com");
        TextView email = profile.getView().findViewById(R.id.emailTextView);
        AppDriver.waitFor("the new e-mail", () -> (phone + "@mail.example.com").contentEquals(email.getText()));
        // This can be read without waiting, because the e-mail wait above began only after save
        // had returned from the last-name screen.
        assertEquals("Demir", ((TextView) profile.getView().findViewById(R.id.lastNameTextView)).getText().toString());

        assertEquals("Elif", AppDriver.backend().user(phone).getFirstName());
        assertEquals("Demir", AppDriver.backend().user(phone).getLastName());
        assertEquals(phone + "@mail.example.com", AppDriver.backend().user(phone).getEmail());
    }

    /**
     * The new password "new1" has 4 characters, so it fails the at-least-5 check on the device.
     * save then retries with "newsecret2". Signing in afterwards works with the new password and
     * fails with "secret1", the old password typed on the screen.
     */
    @Test
    public void theRiderChangesThePassword() {
        String phone = "905552060102";
        AppDriver.signIn(phone);
        MainActivity activity = DrawerDriver.open(R.id.drawerProfileTextView);
        AppDriver.waitForFragment(activity, ProfileFragment.class).getView().findViewById(R.id.passwordLayout).performClick();
        ProfileUpdatePasswordFragment password = AppDriver.waitForFragment(activity, ProfileUpdatePasswordFragment.class);
        View screen = password.getView();

        ((EditText) screen.findViewById(R.id.oldPasswordEditText)).setText("secret1");
        ((EditText) screen.findViewById(R.id.newPasswordEditText)).setText("new1");
        // A direct click is used instead of save, because save waits for the screen to close and
        // this attempt must keep it open.
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals("The password must have at least 5 characters", error(screen, R.id.newPasswordTextInputLayout));
        // save replaces only the new-password field, so the old password typed above is sent with
        // it.
        save(password, R.id.newPasswordEditText, "newsecret2");

        assertTrue(DrawerDriver.signsIn(phone, "newsecret2"));
        assertFalse(DrawerDriver.signsIn(phone, "secret1"));
    }

    /** The server's WRONGPASSWORD shows on the old password's field, and the screen stays. */
    @Test
    public void aWrongOldPasswordIsShownOnItsField() {
        String phone = "905552060103";
        AppDriver.signIn(phone);
        MainActivity activity = DrawerDriver.open(R.id.drawerProfileTextView);
        AppDriver.waitForFragment(activity, ProfileFragment.class).getView().findViewById(R.id.passwordLayout).performClick();
        View screen = AppDriver.waitForFragment(activity, ProfileUpdatePasswordFragment.class).getView();

        ((EditText) screen.findViewById(R.id.oldPasswordEditText)).setText("secret9");
        ((EditText) screen.findViewById(R.id.newPasswordEditText)).setText("newsecret2");
        screen.findViewById(R.id.saveButton).performClick();
        // Unlike the length check, a wrong old password is known only after the server replies, so
        // the error is awaited rather than asserted at once.
        AppDriver.waitFor("the server's answer", () -> "Wrong password".equals(error(screen, R.id.oldPasswordTextInputLayout)));
        // The refused change left the old password working.
        assertTrue(DrawerDriver.signsIn(phone, "secret1"));
    }

    /**
     * Writes the photo bytes into the app's external files directory and walks the photo sheet. It
     * then grants the permission prompt and answers the ACTION_PICK request with the file's Uri.
     * Finally it checks that the picture URL the backend now holds serves the same bytes.
     */
    @Test
    public void theRiderPicksANewPhoto() throws Exception {
        String phone = "905552060104";
        AppDriver.signIn(phone);
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "beach.png");
        // The parent directory is created in case it does not exist yet, so that Files.write can
        // create the file.
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), PNG);
        MainActivity activity = DrawerDriver.open(R.id.drawerProfileTextView);
        ProfileFragment profile = AppDriver.waitForFragment(activity, ProfileFragment.class);
        profile.getView().findViewById(R.id.imageLayout).performClick();
        ProfileChangePhotoFragment sheet = AppDriver.waitForFragment(activity, ProfileChangePhotoFragment.class);
        sheet.getDialog().findViewById(R.id.choosePhotoButton).performClick();

        // The rider allows the app to read the gallery, then picks the photo there.
        allowPermissionPrompt(activity);
        // allowPermissionPrompt has already taken the permission request off the
        // started-for-result queue, so the next entry is the gallery pick.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ImageView image = profile.getView().findViewById(R.id.imageView);
        // The wait passes once the image view's drawable class is named PicassoDrawable, matched
        // by simple name.
        waitWhileLoading("the new photo", () -> image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        String picture = AppDriver.backend().user(phone).getPicture();
        // Fetching the stored URL and comparing it byte for byte proves the picked file itself was
        // uploaded.
        try (InputStream served = new URL(picture).openStream()) {
            assertArrayEquals(PNG, readAll(served));
        }
    }

    /** Allows what the last permission prompt asks for, as Android hands the answer back. */
    private static void allowPermissionPrompt(Activity activity) {
        // The shadow activity records the runtime permission request as an activity started for
        // result. Its extras carry the requested permission names under PackageManager's
        // request-permission key.
        Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] permissions = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[permissions.length];
        // Every requested permission is answered as granted. The results array is indexed the same
        // as the names array.
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // The application shadow is also told the permissions are granted, so later permission
        // checks agree with the result delivered below.
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /**
     * AppDriver.waitFor for while the account screen loads: its progress bar re-posts itself at
     * once until the photo has loaded, so the main looper never runs dry. Its tasks run a few at a
     * time here, and the clock moves on, as Picasso hands its results over after a delay.
     */
    private static void waitWhileLoading(String what, Callable<Boolean> condition) throws Exception {
        // The deadline is 10,000 ms of real time. Each round moves the shadow clock 20 ms, runs at
        // most 100 main-looper tasks, and sleeps 20 ms so background threads can post their
        // results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            // The 100-task cap stops a task that keeps re-posting itself from holding the loop, so
            // the condition gets checked again.
            for (int i = 0; i < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(20);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The loop ends when read returns -1 at the end of the stream. With a non-empty buffer,
        // read does not return 0.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String error(View screen, int layout) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layout)).getError();
        // Returns null when the layout shows no error, so callers can compare the result directly.
        return error == null ? null : error.toString();
    }

    /** Types the value, saves, and waits for the edit screen to close. */
    private static void save(Fragment screen, int field, String value) {
        ((EditText) screen.getView().findViewById(field)).setText(value);
        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        // The field id can differ between screens, but every edit screen here uses R.id.saveButton
        // for its save tap.
        screen.getView().findViewById(R.id.saveButton).performClick();
        // The edit fragment detaches only when the save succeeded and the screen popped back, so a
        // refused save ends in the waitFor timeout.
        AppDriver.waitFor("the account again", () -> !screen.isAdded());
    }
}
