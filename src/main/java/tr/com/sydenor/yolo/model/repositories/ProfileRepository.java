/*
 * Keeps the user and their profiles in step between UserRemoteDataSource and UserLocalDataSource.
 * Most writes go to the server first and patch and save the local copy in doOnNext or map, only
 * after the server emits, so a failed request leaves local data as it was. refreshProfile instead
 * rebuilds all local profiles from a single user fetch. Several steps call blockingFirst on a
 * local Observable, which blocks whichever thread delivers the server response. Deletes and leaves
 * differ: they merge a local delete with the server call.
 */
package tr.com.sydenor.yolo.model.repositories;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import tr.com.sydenor.yolo.model.source.local.UserLocalDataSource;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.model.source.local.data.User;
import tr.com.sydenor.yolo.model.source.remote.UserRemoteDataSource;
import tr.com.sydenor.yolo.model.source.remote.data.BusinessProfileData;
import tr.com.sydenor.yolo.model.source.remote.data.FamilyProfileData;
import tr.com.sydenor.yolo.model.source.remote.data.ProfileInviteData;
import tr.com.sydenor.yolo.model.source.remote.data.ProfileMemberData;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;
import tr.com.sydenor.yolo.model.source.remote.data.UpdatedBusinessProfileData;
import tr.com.sydenor.yolo.model.source.remote.data.UserData;
import tr.com.sydenor.yolo.utils.Utils;

public class ProfileRepository {

  private UserLocalDataSource userLocalDataSource;
  private UserRemoteDataSource userRemoteDataSource;

  public ProfileRepository(UserLocalDataSource userLocalDataSource, UserRemoteDataSource userRemoteDataSource) {
    this.userLocalDataSource = userLocalDataSource;
    this.userRemoteDataSource = userRemoteDataSource;
  }

  /**
   * Converts the server's business profile, marks it as owned and saves it locally before the
   * Profile reaches the subscriber. An exception thrown while saving turns into onError.
   */
  public Observable<Profile> createBusinessProfile(BusinessProfileData businessProfileData) {
    return userRemoteDataSource.createBusinessProfile(businessProfileData)
        .map(this::convertBusinessProfile)
        .doOnNext(profile -> {
          profile.setOwn(true);
          userLocalDataSource.saveProfile(profile);
        });
  }

  /**
   * Follows the same flow as createBusinessProfile but uses the family conversion, so the saved
   * profile gets sort order 1.
   */
  public Observable<Profile> createFamilyProfile(ProfileInviteData profileInviteData) {
    return userRemoteDataSource.createFamilyProfile(profileInviteData)
        .map(this::convertFamilyProfile)
        .doOnNext(profile -> {
          profile.setOwn(true);
          userLocalDataSource.saveProfile(profile);
        });
  }

  /**
   * On server success, appends a member that holds only the invitee phone to the given Profile
   * object itself, then saves it. When Utils.empty reports the list empty, it is first replaced
   * with a new ArrayList. The server response is passed on unchanged.
   */
  public Observable<?> addFamilyMember(final Profile profile, final ProfileInviteData profileInviteData) {
    return userRemoteDataSource.addFamilyMember(profile.getId(), profileInviteData)
        .doOnNext(response -> {
          if (Utils.empty(profile.getMembers())) {
            profile.setMembers(new ArrayList<>());
          }
          profile.getMembers().add(new ProfileMemberData(profileInviteData.getInviteePhone()));
          userLocalDataSource.saveProfile(profile);
        });
  }

  /**
   * Applies the same local update as addFamilyMember, for the business endpoint.
   */
  public Observable<?> addBusinessMember(Profile profile, ProfileInviteData profileInviteData) {
    return userRemoteDataSource.addBusinessMember(profile.getId(), profileInviteData)
        .doOnNext(response -> {
          if (Utils.empty(profile.getMembers())) {
            profile.setMembers(new ArrayList<>());
          }
          profile.getMembers().add(new ProfileMemberData(profileInviteData.getInviteePhone()));
          userLocalDataSource.saveProfile(profile);
        });
  }

  /**
   * Replaces every stored profile with ones built from one getUser response, then converts and
   * saves the User. removeProfile runs first, then a personal profile is created with a new random
   * UUID and sort order 0, then at most one profile (index 0) is taken from each of the four
   * server lists. Example: with defaultProfileId null, only personal is selected. With it equal to
   * the first business profile's id, that profile is selected and personal is not. If it matches
   * none of them, nothing is selected.
   */
  public Observable<User> refreshProfile() {
    return userRemoteDataSource.getUser()
        .doOnNext(userData -> {

          userLocalDataSource.removeProfile();

          String defaultProfileId = userData.getDefaultProfileId();

          Profile personalProfile = new Profile();
          personalProfile.setId(UUID.randomUUID().toString());
          personalProfile.setType(ProfileType.PERSONAL);
          personalProfile.setSelected(defaultProfileId == null);
          personalProfile.setSortOrder(0);
          userLocalDataSource.saveProfile(personalProfile);

          // Profiles from the family and business lists are the user's own; the two Other lists
          // below are saved with own set to false.
          if (!Utils.empty(userData.getFamilyProfiles())) {
            Profile profile = convertFamilyProfile(userData.getFamilyProfiles().get(0));
            profile.setOwn(true);
            if (defaultProfileId != null && profile.getId().equals(defaultProfileId)) {
              profile.setSelected(true);
            }
            userLocalDataSource.saveProfile(profile);
          }

          if (!Utils.empty(userData.getBusinessProfiles())) {
            Profile profile = convertBusinessProfile(userData.getBusinessProfiles().get(0));
            profile.setOwn(true);
            if (defaultProfileId != null && profile.getId().equals(defaultProfileId)) {
              profile.setSelected(true);
            }
            userLocalDataSource.saveProfile(profile);
          }

          if (!Utils.empty(userData.getOtherFamilyProfiles())) {
            Profile profile = convertFamilyProfile(userData.getOtherFamilyProfiles().get(0));
            profile.setOwn(false);
            if (defaultProfileId != null && profile.getId().equals(defaultProfileId)) {
              profile.setSelected(true);
            }
            userLocalDataSource.saveProfile(profile);
          }

          if (!Utils.empty(userData.getOtherBusinessProfiles())) {
            Profile profile = convertBusinessProfile(userData.getOtherBusinessProfiles().get(0));
            profile.setOwn(false);
            if (profile != null && profile.getId().equals(defaultProfileId)) {
              profile.setSelected(true);
            }
            userLocalDataSource.saveProfile(profile);
          }
        }).map(userConverter).doOnNext(user -> {
          userLocalDataSource.saveUser(user);
        });
  }

  /**
   * Holds convertUser as an RxJava Function for refreshProfile's map step.
   */
  private Function<UserData, User> userConverter = this::convertUser;

  public Observable<Profile> getOwnFamilyProfile() {
    return userLocalDataSource.getOwnFamilyProfile();
  }

  public Observable<Profile> getBusinessProfile() {
    return userLocalDataSource.getBusinessProfile();
  }

  public Observable<List<Profile>> getProfiles(){
    return userLocalDataSource.getProfiles();
  }

  /**
   * Family profiles get sort order 1, between personal (0) and business (2); own and selected are
   * left for the caller to set.
   */
  private Profile convertFamilyProfile(FamilyProfileData familyProfileData) {
    Profile profile = new Profile();
    profile.setId(familyProfileData.getId());
    profile.setMembers(familyProfileData.getMembers());
    profile.setType(ProfileType.FAMILY);
    profile.setSortOrder(1);
    return profile;
  }

  /**
   * The work email becomes the profile email, and the numeric reporting interval is turned into
   * two boolean flags.
   */
  private Profile convertBusinessProfile(BusinessProfileData businessProfileData) {
    Profile profile = new Profile();
    profile.setId(businessProfileData.getId());
    profile.setMembers(businessProfileData.getMembers());
    profile.setType(ProfileType.BUSINESS);
    profile.setSortOrder(2);

    profile.setCompanyName(businessProfileData.getCompanyName());
    profile.setEmail(businessProfileData.getWorkEmail());

    profile.setLegalName(businessProfileData.getLegalName());
    profile.setLegalAddress(businessProfileData.getLegalAddress());
    profile.setTaxOffice(businessProfileData.getTaxOffice());
    profile.setTaxNumber(businessProfileData.getTaxNumber());

    setupReportingInterval(profile, businessProfileData.getReportingInterval());

    return profile;
  }

  /**
   * Reads the interval as two bits, with 1 meaning monthly, 2 weekly and 3 both; any other value,
   * such as 0 or 4, clears both. Example: 2 gives weekly true and monthly false.
   */
  private void setupReportingInterval(Profile profile, int reportingInterval) {
    if (reportingInterval == 3) {
      profile.setMonthlyReport(true);
      profile.setWeeklyReport(true);
    } else if (reportingInterval == 1) {
      profile.setMonthlyReport(true);
      profile.setWeeklyReport(false);
    } else if (reportingInterval == 2) {
      profile.setWeeklyReport(true);
      profile.setMonthlyReport(false);
    } else {
      profile.setWeeklyReport(false);
      profile.setMonthlyReport(false);
    }
  }

  /**
   * Copies the plain user fields one to one; profiles are not attached here because refreshProfile
   * stores them separately.
   */
  private User convertUser(UserData userData) {

    User user = new User();

    user.setId(userData.getId());
    user.setFirstName(userData.getFirstName());
    user.setLastName(userData.getLastName());
    user.setPhone(userData.getPhone());
    user.setEmail(userData.getEmail());
    user.setPicture(userData.getPicture());
    user
        .setDefaultProfile(userData.getDefaultProfile());
    user
        .setDefaultProfileId(userData.getDefaultProfileId());
    user
        .setAppVersion(userData.getAppVersion());
    user
        .setSharedCode(userData.getSharedCode());

    return user;
  }



  /**
   * Blocks the calling thread until the local user source emits; if that source completes empty,
   * blockingFirst throws NoSuchElementException.
   */
  public User getProfile() {
    return userLocalDataSource.getUser().blockingFirst();
  }

  public Observable<User> getUser() {
    return userLocalDataSource.getUser();
  }

  /**
   * After the server accepts the change, reads the current local user with a blocking call, sets
   * the first name and saves it; the server response passes through unchanged.
   */
  public Observable<?> updateFirstName(String firstName) {
    return userRemoteDataSource.updateFirstName(firstName)
        .doOnNext(o -> {
          User user = getUser().blockingFirst();
          user.setFirstName(firstName);
          userLocalDataSource.saveUser(user);
        });
  }

  /**
   * Uses the same pattern as updateFirstName, for the last name.
   */
  public Observable<?> updateLastName(String lastName) {
    return userRemoteDataSource.updateLastName(lastName)
        .doOnNext(o -> {
          User user = getUser().blockingFirst();
          user.setLastName(lastName);
          userLocalDataSource.saveUser(user);
        });
  }

  /**
   * Uses the same pattern as updateFirstName, for the email.
   */
  public Observable<?> updateEmail(final String email) {
    return userRemoteDataSource.updateEmail(email)
        .doOnNext(o -> {
          User user = getUser().blockingFirst();
          user.setEmail(email);
          userLocalDataSource.saveUser(user);
        });
  }

  /**
   * Only calls the server; no password is stored locally.
   */
  public Observable<?> updatePassword(final String oldPassword, final String newPassword) {
    return userRemoteDataSource.updatePassword(oldPassword, newPassword);
  }

  /**
   * The string emitted by the upload is saved as the user's picture before it is passed on.
   */
  public Observable<String> uploadPhoto(File file) {
    return userRemoteDataSource.postUserMedia(file).doOnNext(picture -> {
      User user = getUser().blockingFirst();
      user.setPicture(picture);
      userLocalDataSource.saveUser(user);
    });
  }

  /**
   * Deferred: the local user is removed only on subscription, then true is emitted; the server is
   * not contacted.
   */
  public Observable<?> removeUser() {
    return Observable.fromCallable(() -> {
      userLocalDataSource.removeUser();
      return true;
    });
  }

  /**
   * Runs the local selection on subscription and emits its result; in RxJava 2 a null return from
   * fromCallable becomes a NullPointerException error.
   */
  public Observable<Profile> selectProfileLocaly(Profile profile) {
    return Observable.fromCallable(() -> {
      return userLocalDataSource.selectProfile(profile);
    });
  }

  /**
   * Only tells the server; local selection is handled separately by selectProfileLocaly.
   */
  public Observable<ResponseData> selectProfileOnServer(Profile profile) {
    return userRemoteDataSource.selectProfile(profile)
        .subscribeOn(Schedulers.io());
  }

  public Observable<Profile> getSelectedProfile(){
    return userLocalDataSource.getSelectedProfile().subscribeOn(Schedulers.io());
  }

  /**
   * Sends a BusinessProfileData with only the interval set, then loads the stored profile by id,
   * applies the same flag mapping and saves it. Example: 3 stores monthly and weekly both as true.
   */
  public Observable<Profile> updateBusinessProfileReportingInterval(String profileId, int reportingInterval){
    BusinessProfileData businessProfileData = new BusinessProfileData();
    businessProfileData.setReportingInterval(reportingInterval);
    return userRemoteDataSource.updateBusinessProfile(profileId, new UpdatedBusinessProfileData(businessProfileData))
        .map(o -> {
          Profile profile = getProfile(profileId).blockingFirst();
          setupReportingInterval(profile, reportingInterval);
          return profile;
        }).doOnNext(profile -> {
          userLocalDataSource.saveProfile(profile);
        });
  }

  /**
   * Copies the company, legal and tax fields into the stored profile after the server accepts
   * them; the email and report flags stay as stored.
   */
  public Observable<Profile> updateBusinessProfile(String profileId, BusinessProfileData businessProfileData) {
    return userRemoteDataSource.updateBusinessProfile(profileId, new UpdatedBusinessProfileData(businessProfileData))
        .map(o -> {
          Profile profile = getProfile(profileId).blockingFirst();
          profile.setCompanyName(businessProfileData.getCompanyName());
          profile.setLegalName(businessProfileData.getLegalName());
          profile.setLegalAddress(businessProfileData.getLegalAddress());
          profile.setTaxOffice(businessProfileData.getTaxOffice());
          profile.setTaxNumber(businessProfileData.getTaxNumber());
          return profile;
        }).doOnNext(profile -> {
          userLocalDataSource.saveProfile(profile);
        });
  }

  public Observable<Profile> getProfile(String profileId) {
    return userLocalDataSource.getProfile(profileId);
  }

  /**
   * Merge subscribes to both sources, so the local delete runs on subscription without waiting for
   * the server. The stream emits true and then the server's items, and an error from either side
   * ends it.
   */
  public Observable<?> deleteFamilyProfile(String profileId){
    return Observable.merge(
        Observable.fromCallable(() -> {
          userLocalDataSource.deleteProfile(profileId);
          return true;
        }),
        userRemoteDataSource.deleteFamilyProfile(profileId)
    );
  }

  /**
   * Uses the same merge of a local delete and a server call as deleteFamilyProfile.
   */
  public Observable<?> deleteBusinessProfile(String profileId){
    return Observable.merge(
        Observable.fromCallable(() -> {
          userLocalDataSource.deleteProfile(profileId);
          return true;
        }),
        userRemoteDataSource.deleteBusinessProfile(profileId)
    );
  }

  /**
   * Uses the same merge as deleteFamilyProfile, with the server's leave call.
   */
  public Observable<?> leaveBusinessProfile(String profileId){
    return Observable.merge(
        Observable.fromCallable(() -> {
          userLocalDataSource.deleteProfile(profileId);
          return true;
        }),
        userRemoteDataSource.leaveBusinessProfile(profileId)
    );
  }

  /**
   * Uses the same merge as deleteFamilyProfile, with the server's leave call.
   */
  public Observable<?> leaveFamilyProfile(String profileId){
    return Observable.merge(
        Observable.fromCallable(() -> {
          userLocalDataSource.deleteProfile(profileId);
          return true;
        }),
        userRemoteDataSource.leaveFamilyProfile(profileId)
    );
  }

  /**
   * Sends only the work email, then copies it into the stored profile's email and saves that
   * profile.
   */
  public Observable<Profile> updateBusinessProfileEmail(String profileId, String email) {
    BusinessProfileData businessProfileData = new BusinessProfileData();
    businessProfileData.setWorkEmail(email);
    return userRemoteDataSource.updateBusinessProfile(profileId, new UpdatedBusinessProfileData(businessProfileData))
        .map(o -> {
          Profile profile = getProfile(profileId).blockingFirst();
          profile.setEmail(email);
          return profile;
        }).doOnNext(profile -> {
          userLocalDataSource.saveProfile(profile);
        });
  }

  /**
   * Passed straight to the remote source; no scheduler or local state is involved.
   */
  public Observable<Object> checkTokenIsValid(){
    return userRemoteDataSource.checkTokenIsValid();
  }
}
