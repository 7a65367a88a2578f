/*
 * Wraps the main REST interface in user and profile operations, building request bodies from plain
 * arguments. Calls that return a typed result unwrap the ResponseData envelope with getData. The
 * others hand back the interface's stream as is. Apart from the injected interface, no state is
 * kept.
 */
package tr.com.sydenor.yolo.model.source.remote;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.BusinessProfileData;
import tr.com.sydenor.yolo.model.source.remote.data.FamilyProfileData;
import tr.com.sydenor.yolo.model.source.remote.data.FieldData;
import tr.com.sydenor.yolo.model.source.remote.data.PasswordData;
import tr.com.sydenor.yolo.model.source.remote.data.ProfileInviteData;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;
import tr.com.sydenor.yolo.model.source.remote.data.SelectedProfileData;
import tr.com.sydenor.yolo.model.source.remote.data.UpdatedBusinessProfileData;
import tr.com.sydenor.yolo.model.source.remote.data.UserData;

public class UserRemoteDataSource {

    /**
     * Injected through the constructor; every method delegates to it.
     */
    private RestApiInterface restApiInterface;

    public UserRemoteDataSource(RestApiInterface restApiInterface) {
        this.restApiInterface = restApiInterface;
    }

    /**
     * Under RxJava 2, if getData returns null, map emits a NullPointerException error instead of a
     * value; the same holds for every getData mapping below.
     */
    public Observable<UserData> getUser() {
        return restApiInterface.getProfile()
                .map(ResponseData::getData);
    }

    /**
     * Each single-field update sends a FieldData that holds a server field name, here fname, to
     * the same updateUserField endpoint. The last-name and email updates differ only in that name.
     */
    public Observable<?> updateFirstName(String value) {
        FieldData fieldData = new FieldData();
        fieldData.setFieldName("fname");
        fieldData.setFieldValue(value);
        return restApiInterface.updateUserField(fieldData);
    }

    public Observable<?> updateLastName(String value) {
        FieldData fieldData = new FieldData();
        fieldData.setFieldName("lname");
        fieldData.setFieldValue(value);
        return restApiInterface.updateUserField(fieldData);
    }

    public Observable<?> updateEmail(String value) {
        FieldData fieldData = new FieldData();
        fieldData.setFieldName("email");
        fieldData.setFieldValue(value);
        return restApiInterface.updateUserField(fieldData);
    }

    /**
     * Both passwords go in one PasswordData body, and neither value is checked here.
     */
    public Observable<?> updatePassword(String oldPassword, String newPassword) {
        PasswordData passwordData = new PasswordData();
        passwordData.setOldPassword(oldPassword);
        passwordData.setNewPassword(newPassword);
        return restApiInterface.updatePassword(passwordData);
    }

    /**
     * A null file yields Observable.empty(), which completes without emitting, so subscribers get
     * onComplete but never a string.
     */
    public Observable<String> postUserMedia(File file) {

        Observable<String> result;
        if (file != null) {
            final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            final String fileName = file.getName();
            // The part is named fileUpload and carries the file's own name. OkHttp reads the file
            // only when the request body is written, not here.
            final MultipartBody.Part body = MultipartBody.Part.createFormData("fileUpload", fileName, requestFile);

            result = restApiInterface
                    .postUserPhoto(body)
                    .map(ResponseData::getData);
        } else {
            result = Observable.empty();
        }

        return result;
    }

    /**
     * Emits the profile unwrapped from the server's response, not the object passed in.
     */
    public Observable<BusinessProfileData> createBusinessProfile(BusinessProfileData businessProfileData) {
        return restApiInterface.createBusinessProfile(businessProfileData)
                .map(ResponseData::getData);
    }

    public Observable<FamilyProfileData> createFamilyProfile(ProfileInviteData profileInviteData) {
        return restApiInterface.createFamilyProfile(profileInviteData)
                .map(ResponseData::getData);
    }

    /**
     * Returns the raw response without unwrapping; addBusinessMember below works the same way.
     */
    public Observable<?> addFamilyMember(String profileId, ProfileInviteData profileInviteData) {
        return restApiInterface.addFamilyMember(profileId, profileInviteData);
    }

    public Observable<?> addBusinessMember(String profileId, ProfileInviteData profileInviteData) {
        return restApiInterface.addBusinessMember(profileId, profileInviteData);

    }

    /**
     * Maps the local profile type to the server's names: FAMILY becomes Family, BUSINESS becomes
     * Company and PERSONAL becomes Rider. A null profile or null type throws NullPointerException
     * at the switch. Any type outside these cases would send a SelectedProfileData with neither
     * field set.
     */
    public Observable<ResponseData> selectProfile(Profile profile) {
        SelectedProfileData selectedProfileData = new SelectedProfileData();
        switch (profile.getType()) {
            case FAMILY:
                selectedProfileData.setProfileType("Family");
                selectedProfileData.setProfileId(profile.getId());
                break;
            case BUSINESS:
                selectedProfileData.setProfileType("Company");
                selectedProfileData.setProfileId(profile.getId());
                break;
            case PERSONAL:
                // No id is set for the personal profile; only the type is sent.
                selectedProfileData.setProfileType("Rider");
                break;
        }

        return restApiInterface.selectProfile(selectedProfileData);
    }

    public Observable<?> updateBusinessProfile(String profileId, UpdatedBusinessProfileData updatedBusinessProfileData) {
        return restApiInterface.updateBusinessProfile(profileId, updatedBusinessProfileData);
    }

    /**
     * The delete and leave calls pass the id straight through and return the raw response.
     */
    public Observable<?> deleteFamilyProfile(String profileId) {
        return restApiInterface.deleteFamilyProfile(profileId);
    }

    public Observable<?> deleteBusinessProfile(String profileId) {
        return restApiInterface.deleteBusinessProfile(profileId);
    }

    public Observable<?> leaveBusinessProfile(String profileId) {
        return restApiInterface.leaveBusinessProfile(profileId);
    }

    public Observable<?> leaveFamilyProfile(String profileId) {
        return restApiInterface.leaveFamilyProfile(profileId);
    }

    /**
     * When the interface comes from RestApi.getApiInterface, a 401 from this check also clears the
     * stored user and forces a logout before the caller sees it.
     */
    public Observable<Object> checkTokenIsValid() {
        return restApiInterface.checkToken();
    }
}
