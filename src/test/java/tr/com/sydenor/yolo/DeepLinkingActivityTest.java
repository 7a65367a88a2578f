package tr.com.sydenor.yolo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tr.com.sydenor.yolo.presentation.initial.MainRiderFragment;

/** Invite links. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkingActivityTest {

    @Test
    public void anInviteLinkIsAcceptedForTheSignedInRider() {
        // A second user owns the family, so the signed-in rider can be invited to it.
        String owner = AppDriver.backend().addUser("905551030001", "secret1");
        AppDriver.signIn("905551030002");
        AppDriver.rest(owner, "POST", "families/create", "{\"invitees\":[\"905551030002\"]}");
        // The family creation makes the backend issue a pending invite code for the invitee, which
        // the correct link carries.
        String code = AppDriver.backend().lastInviteCode("905551030002");

        // A wrong code opens the app on the rider's home, which says so.
        ActivityController<MainActivity> app = AppDriver.launch(open("http://www.invite-site.example/group.html?token=WRONG1"));
        waitForDialog(app.get().getString(R.string.invite_code_error));

        // The right one, while the app is open.
        EntryDriver.deliver(app, open("https://invite-preview.example/accept-invite.html?token=" + code));
        waitForDialog(app.get().getString(R.string.invite_code_applied));
        // After the code is applied, the backend holds no pending code for the rider, and the
        // rider is in exactly one other family.
        assertNull(AppDriver.backend().lastInviteCode("905551030002"));
        assertEquals(1, AppDriver.backend().user("905551030002").getOtherFamilyProfiles().size());
    }

    @Test
    public void aLinkWithoutAnInviteOpensTheRidersHome() {
        AppDriver.signIn("905551030003");

        MainActivity activity = AppDriver.launch(open("http://www.invite-site.example/group.html")).get();

        AppDriver.waitForFragment(activity, MainRiderFragment.class);
    }

    /** The link opened as Android opens it: the manifest routes it, and the activity hands on. */
    private static Intent open(String url) {
        // resolveActivity matches only intent filters that list every category of the intent, so
        // the link must resolve the way a browser link does.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(DeepLinkingActivity.class.getName(), target.activityInfo.name);
        DeepLinkingActivity activity = Robolectric.buildActivity(DeepLinkingActivity.class, view).setup().get();
        // DeepLinkingActivity finishes once it has handed the link on, and the intent it started
        // is what the app is launched or fed with.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void waitForDialog(String message) {
        AppDriver.waitFor("a dialog saying " + message, () -> {
            // Only the most recent dialog is checked, so an older dialog that is still open cannot
            // satisfy the wait.
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && AppDriver.texts(dialog.getWindow().getDecorView()).contains(message);
        });
    }
}
