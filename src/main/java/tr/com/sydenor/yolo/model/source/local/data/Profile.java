/*
 * Plain mutable holder whose fields become columns of a Room entity keyed by a string id. Every
 * field has a matching getter and setter, and nothing is validated on the way in.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.List;

import tr.com.sydenor.yolo.model.source.remote.data.ProfileMemberData;

/**
 * A rider profile (personal, family or business): Room row of the Profile table. Columns are the
 * field names; members and type go through YoloDatabase.Converters.
 */
@Entity
public class Profile {

    @PrimaryKey
    private String id;

    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through this Profile.
     */
    private List<ProfileMemberData> members;

    private ProfileType type;

    private String companyName;

    private String legalName;

    private String legalAddress;

    private String taxOffice;

    private String taxNumber;

    private boolean isSelected;

    /**
     * sortOrder starts at 0 until set, just as the boolean fields start at false.
     */
    private int sortOrder;

    private boolean isOwn;

    private String email;

    private boolean monthlyReport;

    private boolean weeklyReport;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ProfileMemberData> getMembers() {
        return members;
    }

    public void setMembers(List<ProfileMemberData> members) {
        this.members = members;
    }

    public ProfileType getType() {
        return type;
    }

    public void setType(ProfileType type) {
        this.type = type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalAddress() {
        return legalAddress;
    }

    public void setLegalAddress(String legalAddress) {
        this.legalAddress = legalAddress;
    }

    public String getTaxOffice() {
        return taxOffice;
    }

    public void setTaxOffice(String taxOffice) {
        this.taxOffice = taxOffice;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        // The assignment works without this. only because the parameter is named selected.
        // Renaming it to isSelected would make the line assign the parameter to itself, leaving
        // the field unchanged.
        isSelected = selected;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isOwn() {
        return isOwn;
    }

    public void setOwn(boolean own) {
        // Same pattern as setSelected: the parameter name own keeps the field isOwn from being
        // shadowed.
        isOwn = own;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isMonthlyReport() {
        return monthlyReport;
    }

    public void setMonthlyReport(boolean monthlyReport) {
        this.monthlyReport = monthlyReport;
    }

    public boolean isWeeklyReport() {
        return weeklyReport;
    }

    public void setWeeklyReport(boolean weeklyReport) {
        this.weeklyReport = weeklyReport;
    }
}
