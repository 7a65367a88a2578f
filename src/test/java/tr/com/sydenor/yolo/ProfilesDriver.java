package tr.com.sydenor.yolo;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

import tr.com.sydenor.yolo.model.source.local.YoloDatabase;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.presentation.settings.SettingsFragment;

/**
 * Drives the shared-profile and help jobs: the rider's drawer, taps and typing on a screen, what
 * another rider does on the backend, and the profiles the app keeps in Room.
 */
public final class ProfilesDriver {

    private ProfilesDriver() {
    }

    /** Launches the app for a signed-in rider and opens the drawer's entry. */
    public static MainActivity openFromDrawer(int entryId) {
        MainActivity activity = AppDriver.launch().get();
        AppDriver.tapDrawerEntry(activity, entryId);
        return activity;
    }

    public static SettingsFragment openSettings() {
        return AppDriver.waitForFragment(openFromDrawer(R.id.drawerSettingsTextView), SettingsFragment.class);
    }

    /** Taps the row of the settings' profile list with that title. */
    public static void openProfile(SettingsFragment settings, String title) {
        ViewGroup profiles = (ViewGroup) settings.getView().findViewById(R.id.profilesLayout);
        View[] row = new View[1];
        AppDriver.waitFor("the profile " + title, () -> {
            for (int i = 0; i < profiles.getChildCount(); i++) {
                if (AppDriver.texts(profiles.getChildAt(i)).contains(title)) {
                    row[0] = profiles.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        AppDriver.press(row[0]);
    }

    /** A business profile of the rider's own, as the company screens create it; its id. */
    public static String addCompany(String token, String name) {
        return AppDriver.call(token, "POST", "companies/create", "{\"companyName\":\"" + name + "\",\"legalName\":\"" + name
                + " Ltd\",\"legalAddress\":\"Besiktas\",\"taxOffice\":\"Besiktas\",\"taxNumber\":\"42\",\"workEmail\":\"office@"
                + name.toLowerCase() + ".example\"}").get("_id").getAsString();
    }

    public static void click(Fragment fragment, int id) {
        AppDriver.press(fragment.getView().findViewById(id));
    }

    public static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    /** Taps the row of the list once it shows at least that many rows. */
    public static void tapRow(Fragment fragment, int listId, int row) {
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(listId);
        AppDriver.waitFor("row " + row, () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() > row;
        });
        AppDriver.press(list.getChildAt(row));
    }

    /** A card of the rider, or of the shared profile when profileId is given; its id. */
    public static String addCard(String token, String number, String profileType, String profileId) {
        return AppDriver.call(token, "POST", "cards/create", "{\"cardHolderName\":\"Ayse Kaya\",\"cardNumber\":\"" + number
                + "\",\"expireMonth\":\"12\",\"expireYear\":\"2040\",\"cvc\":\"123\",\"associatedProfileType\":\""
                + profileType + "\",\"associatedProfileId\":" + (profileId == null ? null : "\"" + profileId + "\"")
                + "}").get("_id").getAsString();
    }

    /** The profiles the app keeps on the device. */
    public static List<Profile> storedProfiles() {
        return YoloDatabase.getInstance(RuntimeEnvironment.getApplication()).profileDao().getProfiles().blockingFirst();
    }
}
