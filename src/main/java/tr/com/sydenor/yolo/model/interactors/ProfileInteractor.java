/*
 * Sits between callers and the profile and preferences repositories, turning plain arguments into
 * request objects and choosing which repository call to make. Member invitations first fetch the
 * caller's family or business profile and then pass it along with the invite. Deleting and leaving
 * look up the profile's type and dispatch to the family or business variant. Only getUser,
 * refreshProfile and checkIsTokenIsValid pin their work to the io scheduler; every other stream
 * runs wherever the repository or subscriber puts it.
 */
package tr.com.sydenor.yolo.model.interactors;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.List;

import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.repositories.ProfileRepository;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.model.source.local.data.User;
import tr.com.sydenor.yolo.model.source.remote.data.BusinessProfileData;
import tr.com.sydenor.yolo.model.source.remote.data.ProfileInviteData;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;

public class ProfileInteractor {

    private ProfileRepository profileRepository;
    private PreferencesRepository preferencesRepository;

    public ProfileInteractor(ProfileRepository profileRepository, PreferencesRepository preferencesRepository) {
        this.profileRepository = profileRepository;
        this.preferencesRepository = preferencesRepository;
    }

    /**
     * Builds an invite whose invitee list holds exactly the one phone number given;
     * Collections.singletonList is immutable, so nothing downstream can append to it.
     */
    public Observable<Profile> createFamilyProfile(String phone) {
        ProfileInviteData profileInviteData = new ProfileInviteData();
        profileInviteData.setInvitees(Collections.singletonList(phone));
        return profileRepository.createFamilyProfile(profileInviteData);
    }

    public Observable<?> addFamilyMember(String phone) {
        ProfileInviteData profileInviteData = new ProfileInviteData();
        profileInviteData.setInviteePhone(phone);
        // blockingFirst waits on the calling thread for the first profile, so the lookup runs as
        // soon as this method is called rather than on subscription; if the stream completes
        // without a profile it throws NoSuchElementException.
        Profile familyProfile = getOwnFamilyProfile().blockingFirst();
        return profileRepository.addFamilyMember(familyProfile, profileInviteData);
    }

    public Observable<?> addBusinessMember(String phone) {
        ProfileInviteData profileInviteData = new ProfileInviteData();
        profileInviteData.setInviteePhone(phone);
        // Same blocking lookup as for family members, against the business profile, which is
        // handed to the repository to say which profile the member joins.
        Profile businessProfile = getBusinessProfile().blockingFirst();
        return profileRepository.addBusinessMember(businessProfile, profileInviteData);
    }

    public Observable<Profile> getOwnFamilyProfile() {
        return profileRepository.getOwnFamilyProfile();
    }
    public Observable<Profile> getBusinessProfile() {
        return profileRepository.getBusinessProfile();
    }
    public Observable<List<Profile>> getProfiles() {
        return profileRepository.getProfiles();
    }
    public Observable<User> getUser() {
        // subscribeOn moves the repository work onto the io scheduler, whatever thread subscribes.
        return profileRepository.getUser().subscribeOn(Schedulers.io());
    }


    public Observable<User> refreshProfile() {
        return profileRepository.refreshProfile().subscribeOn(Schedulers.io()); }

    public Observable<?> updateFirstName(String firstName) {
        return profileRepository.updateFirstName(firstName);
    }
    public Observable<?> updateLastName(String lastName) {
        return profileRepository.updateLastName(lastName);
    }

    public Observable<?> updateEmail(String email) {
        return profileRepository.updateEmail(email);
    }

    public Observable<?> updatePassword(String currentPassword, String newPassword) {
        return profileRepository.updatePassword(currentPassword, newPassword);
    }

    public Observable<String> uploadPhoto(File photoFile) {
        return profileRepository.uploadPhoto(photoFile);
    }

    public Observable<?> signOut() {
        // The token is cleared at call time, even if the returned Observable is never subscribed;
        // only the user removal waits for subscription.
        preferencesRepository.updateToken(null);
        return profileRepository.removeUser();
    }

    public Observable<Profile> selectProfileLocaly(Profile profile) {
        return profileRepository.selectProfileLocaly(profile);
    }

    public Observable<ResponseData> selectProfileOnServer(Profile profile){
        return profileRepository.selectProfileOnServer(profile);
    }

    public Observable<Profile> getSelectedProfile() {
        return profileRepository.getSelectedProfile();
    }

    public Observable<Profile> updateBusinessProfileReportingInterval(String profileId, boolean isWeekly, boolean isMonthly) {
        // 0: none, 1: monthly, 2: weekly, 3: monthly and weekly
        int reportingInterval = 0;
        // The combined case is tested first, since otherwise the monthly branch would catch both
        // flags and send 1. For example isWeekly true and isMonthly false fails the first two
        // tests and sends 2, and both false leave 0.
        if (isMonthly && isWeekly) {
            reportingInterval = 3;
        } else if (isMonthly) {
            reportingInterval = 1;
        } else if (isWeekly) {
            reportingInterval = 2;
        }
        return profileRepository.updateBusinessProfileReportingInterval(profileId, reportingInterval);
    }

    public Observable<Profile> getProfile(String id) {
        return profileRepository.getProfile(id);
    }

    public Observable<Profile> saveBusinessProfile(String profileId, String email, String memberPhone,
                                                   String companyName, String legalName, String billingAddress,
                                                   String taxDistrictName, String taxNumber) {

        BusinessProfileData profileData = new BusinessProfileData();
        profileData.setCompanyName(companyName);
        profileData.setLegalName(legalName);
        profileData.setLegalAddress(billingAddress);
        profileData.setTaxOffice(taxDistrictName);
        profileData.setTaxNumber(taxNumber);

        Observable<Profile> observable;
        // A non-null id updates the existing profile; a null id creates a new one.
        if (profileId != null) {
            observable = profileRepository.updateBusinessProfile(profileId, profileData);
        } else {
            // Work email and member phone are set only when creating, so on update the email and
            // memberPhone arguments are ignored.
            profileData.setWorkEmail(email);
            // The new business profile starts with exactly one invitee, the given phone.
            profileData.setInvitees(Collections.singletonList(memberPhone));
            observable = profileRepository.createBusinessProfile(profileData);
        }

        return observable;
    }

    public Observable<?> deleteProfile(String profileId) {
        // The profile is fetched first because the delete call differs by type; the id deleted is
        // the argument, not one read from the fetched profile.
        return profileRepository.getProfile(profileId)
                .flatMap(profile -> {
                    if (profile.getType() == ProfileType.FAMILY) {
                        return profileRepository.deleteFamilyProfile(profileId);
                    } else if (profile.getType() == ProfileType.BUSINESS) {
                        return profileRepository.deleteBusinessProfile(profileId);
                    } else {
                        // A profile of any other type makes no delete call, and the stream
                        // completes without emitting.
                        return Observable.empty();
                    }
                });
    }

    public Observable<?> leaveProfile(String profileId) {
        // Same type dispatch as deleteProfile, for leaving instead of deleting; other types
        // complete empty.
        return profileRepository.getProfile(profileId)
                .flatMap(profile -> {
                    if (profile.getType() == ProfileType.FAMILY) {
                        return profileRepository.leaveFamilyProfile(profileId);
                    } else if (profile.getType() == ProfileType.BUSINESS) {
                        return profileRepository.leaveBusinessProfile(profileId);
                    } else {
                        return Observable.empty();
                    }
                });
    }

    public Observable<Profile> updateBusinessProfileEmail(String profileId, String email) {
        return profileRepository.updateBusinessProfileEmail(profileId, email);
    }

    /**
     * Reads the user id from preferences, the same store setCurrentUserId writes to.
     */
    public String getCurrentUserId() {
        return preferencesRepository.getUserId();
    }
    public void setCurrentUserId(String userId) {
        preferencesRepository.setUserId(userId);
    }

    public Observable<Object> checkIsTokenIsValid() {
        return profileRepository.checkTokenIsValid().subscribeOn(Schedulers.io());
    }

    public String getToken(){
        return preferencesRepository.getToken();
    }

}
