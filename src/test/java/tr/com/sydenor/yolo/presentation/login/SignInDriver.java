package tr.com.sydenor.yolo.presentation.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import tr.com.sydenor.yolo.AppDriver;
import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.R;

/**
 * Drives the sign-in screens in the sign-in job tests: the start screen, typing into a step's
 * fields, pressing its buttons and reading the errors and dialogs it answers with.
 */
final class SignInDriver {

    private SignInDriver() {
    }

    /** The app launched by a new user, on its start screen. */
    static MainActivity startScreen() {
        MainActivity activity = AppDriver.launch().get();
        AppDriver.waitForFragment(activity, StartFragment.class);
        return activity;
    }

    /** Taps the start screen's number prompt and types the number (national form) on the next. */
    static EnterPhoneFragment enterPhone(MainActivity activity, String number) {
        AppDriver.waitForFragment(activity, StartFragment.class).getView().findViewById(R.id.mainLayout).performClick();
        EnterPhoneFragment enterPhone = AppDriver.waitForFragment(activity, EnterPhoneFragment.class);
        type(enterPhone, R.id.phoneEditText, number);
        return enterPhone;
    }

    /** A new rider's number sent: the SMS code step. */
    static EnterCodeFragment newRiderCodeStep(MainActivity activity, String number) {
        press(enterPhone(activity, number), R.id.nextFab);
        return AppDriver.waitForFragment(activity, EnterCodeFragment.class);
    }

    static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    /** Lets the main looper run first: ButterKnife takes a click only once the last one's frame has passed. */
    static void press(Fragment fragment, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getView().findViewById(id).performClick();
    }

    /** The error shown on a text input layout, or null. */
    static String error(Fragment fragment, int id) {
        CharSequence error = ((TextInputLayout) fragment.getView().findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** The texts of the dialog shown last, if it is showing. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return Collections.emptyList();
        }
        return AppDriver.texts(dialog.getWindow().getDecorView());
    }

    static String storedToken() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .getString("TOKEN", null);
    }

    static boolean shows(Fragment fragment, String text) {
        View view = fragment.getView();
        return view != null && AppDriver.texts(view).contains(text);
    }
}
