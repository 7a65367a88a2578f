package tr.com.sydenor.yolo.model.source.local;

import io.reactivex.Observable;

import java.util.List;

import tr.com.sydenor.yolo.model.source.local.dao.ProfileDao;
import tr.com.sydenor.yolo.model.source.local.dao.UserDao;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.model.source.local.data.User;

/**
 * Local store for the user and their profiles, exposing Room DAO reads as Observables.
 */
public class UserLocalDataSource {

    private ProfileDao profileDao;
    private UserDao userDao;

    public UserLocalDataSource(UserDao userDao, ProfileDao profileDao) {
        this.userDao = userDao;
        this.profileDao = profileDao;
    }

    public Observable<User> getUser() {
        return userDao.getUser().toObservable();
    }

    public void saveUser(User user) {
        userDao.save(user);
    }

    public void removeUser() {
        userDao.clear();
    }

    public void removeProfile() {
        profileDao.clear();
    }

    public Observable<List<Profile>> getProfiles() {
        return profileDao.getProfiles().toObservable();
    }

    public void saveProfile(Profile profile) {
        profileDao.save(profile);
    }

    public Observable<Profile> getOwnFamilyProfile() {
        return profileDao.getOwnFamilyProfile().toObservable();
    }
    public Observable<Profile> getBusinessProfile() {
        return profileDao.getBusinessProfile().toObservable();
    }

    public Observable<Profile> getSelectedProfile() {
        return profileDao.getSelectedProfile().toObservable();

    }

    public Observable<Profile> getProfile(String profileId) {
        return profileDao.getProfile(profileId).toObservable();
    }

    public void deleteProfile(String profileId) {
        profileDao.deleteProfile(profileId);
    }

    /**
     * Clears the flag on the currently selected profile before setting it on the new one, so at
     * most one profile stays selected. If profile is already the selected one, the second save
     * wins and it stays selected. The stored user's default profile follows, as a refresh from
     * the server sets it (the profile's id, none for the personal one), so the next ride bills the
     * chosen profile. blockingFirst blocks the calling thread; avoid calling this on the main
     * thread.
     */
    public Profile selectProfile(Profile profile) {
        Profile oldProfile = getSelectedProfile().blockingFirst();
        oldProfile.setSelected(false);
        saveProfile(oldProfile);
        profile.setSelected(true);
        saveProfile(profile);
        User user = getUser().blockingFirst();
        user.setDefaultProfileId(profile.getType() == ProfileType.PERSONAL ? null : profile.getId());
        saveUser(user);
        return profile;
    }


}
