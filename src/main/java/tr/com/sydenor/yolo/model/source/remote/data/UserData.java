/*
 * One Gson-mapped class serves both directions: requests fill only the fields they need through
 * setters, while replies are read through getters, including the nested family and business
 * profile lists. Reference-typed fields, among them the boxed Integer versions, stay null until
 * set, so a request that does not set them omits them, and a reply that lacks them reads back as
 * null, or as 0 for appVersion. Fields with only a setter can be written but not read by callers,
 * and fields with only a getter the reverse.
 */
package tr.com.sydenor.yolo.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rider as the server returns it from the profile call, and the body of the sign-in and
 * sign-up requests, which set only the fields they need. Unset fields are null and left out of the
 * request body.
 */
public class UserData {

    /**
     * Server id under "_id"; it has no setter, so it is filled only by Gson from a reply.
     */
    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("fname")
    private String firstName;

    @Expose
    @SerializedName("lname")
    private String lastName;

    /**
     * Java name and JSON key differ here: renaming the field is harmless, but changing the
     * annotation changes the key the server sees.
     */
    @Expose
    @SerializedName("loginPhoneNo")
    private String phone;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Only a setter, so callers can send a password but never read one back through this class.
     */
    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("passwordResetToken")
    private String passwordResetToken;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    @Expose
    @SerializedName("countryName")
    private String countryName;

    /**
     * Nested object written under "device", with DeviceData's own keys inside it.
     */
    @Expose
    @SerializedName("device")
    private DeviceData device;

    /**
     * Boxed, so it is omitted until setClientAppVersion is called; the setter takes an int and
     * autoboxes it.
     */
    @Expose
    @SerializedName("clientAppVersion")
    private Integer clientAppVersion;

    @Expose
    @SerializedName("facebook")
    private String facebook;

    @Expose
    @SerializedName("google")
    private String google;

    @Expose
    @SerializedName("facebookId")
    private String facebookId;

    @Expose
    @SerializedName("googleId")
    private String googleId;

    @Expose
    @SerializedName("picture")
    private String picture;

    /**
     * Same names as the defaultProfile and defaultProfileId columns of the local User row.
     */
    @Expose
    @SerializedName("defaultProfile")
    private String defaultProfile;

    @Expose
    @SerializedName("defaultProfileId")
    private String defaultProfileId;

    /**
     * The latest app version the server knows of. Boxed so request bodies leave it out.
     */
    @Expose
    @SerializedName("appVersion")
    private Integer appVersion;

    @Expose
    @SerializedName("sharedCode")
    private String sharedCode;

    /**
     * These four lists are null, not empty, when the reply leaves their key out, so callers check
     * before iterating.
     */
    @Expose
    @SerializedName("familyProfiles")
    private List<FamilyProfileData> familyProfiles;

    @Expose
    @SerializedName("businessProfiles")
    private List<BusinessProfileData> businessProfiles;

    @Expose
    @SerializedName("otherFamilyProfiles")
    private List<FamilyProfileData> otherFamilyProfiles;

    @Expose
    @SerializedName("otherBusinessProfiles")
    private List<BusinessProfileData> otherBusinessProfiles;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordResetToken(String passwordResetToken) {
        this.passwordResetToken = passwordResetToken;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDevice(DeviceData device) {
        this.device = device;
    }

    /**
     * Setting 0 still sends "clientAppVersion":0, because only a null value is left out.
     */
    public void setClientAppVersion(int clientAppVersion) {
        this.clientAppVersion = clientAppVersion;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setGoogle(String google) {
        this.google = google;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getPicture() {
        return picture;
    }

    public String getDefaultProfile() {
        return defaultProfile;
    }

    public String getDefaultProfileId() {
        return defaultProfileId;
    }

    /**
     * A version the server did not send counts as 0.
     */
    public int getAppVersion() {
        return appVersion != null ? appVersion : 0;
    }

    public String getSharedCode() {
        return sharedCode;
    }

    public List<FamilyProfileData> getFamilyProfiles() {
        return familyProfiles;
    }

    public List<BusinessProfileData> getBusinessProfiles() {
        return businessProfiles;
    }

    public List<FamilyProfileData> getOtherFamilyProfiles() {
        return otherFamilyProfiles;
    }

    public List<BusinessProfileData> getOtherBusinessProfiles() {
        return otherBusinessProfiles;
    }
}
