/*
 * Stores the rider's profile as one Room row keyed by the server's id, with plain getters and
 * setters through which Room reads and writes the private fields.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * The signed-in rider: Room row of the User table, filled from the server's profile. Columns are
 * the field names.
 */
@Entity
public class User {

    /**
     * Server-assigned rider id; as the row's key, it allows at most one row per id.
     */
    @PrimaryKey
    private String id;

    private String firstName;

    private String lastName;

    private String phone;

    private String email;

    private String picture;

    /**
     * Same names as the defaultProfileId and defaultProfile fields of the server's UserData.
     */
    private String defaultProfileId;

    private String defaultProfile;

    /**
     * Primitive int, so a row whose version was never set stores 0, matching
     * UserData.getAppVersion, which also yields 0 when the server sent none.
     */
    private int appVersion;

    private String sharedCode;

    /**
     * Room reaches each private column through its getter and setter pair, so removing one of
     * these pairs stops the entity from compiling.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDefaultProfileId() {
        return defaultProfileId;
    }

    public void setDefaultProfileId(String defaultProfileId) {
        this.defaultProfileId = defaultProfileId;
    }

    public String getDefaultProfile() {
        return defaultProfile;
    }

    public void setDefaultProfile(String defaultProfile) {
        this.defaultProfile = defaultProfile;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public String getSharedCode() {
        return sharedCode;
    }

    public void setSharedCode(String sharedCode) {
        this.sharedCode = sharedCode;
    }
}
