/*
 * Checks the local stores end to end on an in-memory YoloDatabase built with Room. A user, two
 * profiles and three places are written through UserLocalDataSource and PlaceLocalDataSource, then
 * read back through their Rx streams with blockingFirst. The single test must run its steps in
 * order, because the selection checks depend on the profiles saved just before them. Three helpers
 * build profiles and places with fixed fields and reduce a place list to its sorted ids.
 */
package tr.com.sydenor.yolo.model.source.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.PlaceType;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.model.source.local.data.User;
import tr.com.sydenor.yolo.model.source.remote.data.ProfileMemberData;

@RunWith(RobolectricTestRunner.class)
public class YoloDatabaseTest {

    @Test
    public void daosKeepUsersProfilesAndPlacesAndAnswerTheSelectedAndTypedQueries() {
        // allowMainThreadQueries lets every blockingFirst read below run on the test thread, and
        // the in-memory database keeps nothing on disk once db.close() runs at the end.
        YoloDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), YoloDatabase.class)
                .allowMainThreadQueries().build();
        UserLocalDataSource users = new UserLocalDataSource(db.userDao(), db.profileDao());
        PlaceLocalDataSource places = new PlaceLocalDataSource(db.pLaceDao());

        User user = new User();
        user.setId("u1");
        user.setFirstName("Ayse");
        user.setPhone("905550000001");
        user.setAppVersion(256);
        users.saveUser(user);
        User stored = users.getUser().blockingFirst();
        // One list comparison covers all four fields, so a field lost in storage shows up beside
        // the others in the failure message.
        assertEquals(Arrays.asList("u1", "Ayse", "905550000001", 256),
                Arrays.asList(stored.getId(), stored.getFirstName(), stored.getPhone(), stored.getAppVersion()));

        Profile personal = profile("p1", ProfileType.PERSONAL, 0, true);
        Profile family = profile("p2", ProfileType.FAMILY, 1, false);
        family.setOwn(true);
        family.setMembers(Arrays.asList(new ProfileMemberData("905550000002")));
        // Family is saved before personal, yet p1 comes back as selected, so the selection follows
        // the stored selected flag and not the order of the saves.
        users.saveProfile(family);
        users.saveProfile(personal);
        assertEquals("p1", users.getSelectedProfile().blockingFirst().getId());
        Profile ownFamily = users.getOwnFamilyProfile().blockingFirst();
        // The member list set on the family profile must survive the round trip, so the phone read
        // back is the one from the single ProfileMemberData.
        assertEquals("905550000002", ownFamily.getMembers().get(0).getPhone());

        // After selecting p2, getSelectedProfile returns it, and the list below shows p1
        // unselected, so selecting one profile clears the flag on the other.
        users.selectProfile(ownFamily);
        assertEquals("p2", users.getSelectedProfile().blockingFirst().getId());
        List<Profile> profiles = users.getProfiles().blockingFirst();
        // The order p1 then p2 matches the sort orders 0 and 1 that the helper gave them.
        assertEquals(Arrays.asList("p1", "p2"), Arrays.asList(profiles.get(0).getId(), profiles.get(1).getId()));
        assertFalse(profiles.get(0).isSelected());
        assertTrue(profiles.get(1).isSelected());

        places.savePlace(place("home", PlaceType.HOME));
        places.savePlace(place("gym", PlaceType.GYM));
        places.savePlace(place("recent", PlaceType.RECENT));
        // getMyPlaceTypes must take in HOME and GYM but not RECENT; ids() sorts the result, so the
        // check does not depend on the order the query returns.
        assertEquals(Arrays.asList("gym", "home"), ids(places.getPlaces(PlaceType.getMyPlaceTypes()).blockingFirst()));
        Place recent = places.getPlaces(PlaceType.RECENT).blockingFirst().get(0);
        // The subtitle and coordinates come from place(): "Sub " joined to the id, with 41.0 and
        // 29.0 for every place.
        assertEquals(Arrays.asList("recent", "Sub recent", 41.0, 29.0),
                Arrays.asList(recent.getId(), recent.getSubTitle(), recent.getLat(), recent.getLon()));
        db.close();
    }

    /**
     * Builds an unsaved profile with only the id, type, sort order and selected flag set.
     */
    private static Profile profile(String id, ProfileType type, int sortOrder, boolean selected) {
        Profile profile = new Profile();
        profile.setId(id);
        profile.setType(type);
        profile.setSortOrder(sortOrder);
        profile.setSelected(selected);
        return profile;
    }

    /**
     * Title and subtitle are derived from the id, so place("gym", ...) gets "Title gym" and "Sub
     * gym", while every place shares the same coordinates.
     */
    private static Place place(String id, PlaceType type) {
        Place place = new Place();
        place.setId(id);
        place.setTitle("Title " + id);
        place.setSubTitle("Sub " + id);
        place.setType(type);
        place.setLat(41.0);
        place.setLon(29.0);
        return place;
    }

    /**
     * Copies the ids into an array and sorts it, so the result is alphabetical whatever order the
     * list had; a list with home then gym becomes [gym, home].
     */
    private static List<String> ids(List<Place> list) {
        String[] ids = new String[list.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = list.get(i).getId();
        }
        Arrays.sort(ids);
        return Arrays.asList(ids);
    }
}
