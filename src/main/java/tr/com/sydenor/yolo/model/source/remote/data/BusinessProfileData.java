package tr.com.sydenor.yolo.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A business (company) profile: returned by the server, and sent to create or update one. Unset
 * fields are null and left out of the request body.
 */
public class BusinessProfileData {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("companyName")
    private String companyName;

    @Expose
    @SerializedName("legalName")
    private String legalName;

    @Expose
    @SerializedName("legalAddress")
    private String legalAddress;

    @Expose
    @SerializedName("taxOffice")
    private String taxOffice;

    @Expose
    @SerializedName("taxNumber")
    private String taxNumber;

    @Expose
    @SerializedName("workEmail")
    private String workEmail;

    /**
     * 0: none, 1: monthly, 2: weekly, 3: both. Boxed so an update that does not set it leaves it
     * out of the body.
     */
    @Expose
    @SerializedName("reportingInterval")
    private Integer reportingInterval;

    @Expose
    @SerializedName("invitees")
    private List<String> invitees;

    @Expose
    @SerializedName("members")
    private List<ProfileMemberData> members;

    public String getId() {
        return id;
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

    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    /**
     * An interval the server did not send counts as 0, no reports.
     */
    public int getReportingInterval() {
        return reportingInterval != null ? reportingInterval : 0;
    }

    public void setReportingInterval(int reportingInterval) {
        this.reportingInterval = reportingInterval;
    }

    public void setInvitees(List<String> invitees) {
        this.invitees = invitees;
    }

    public List<ProfileMemberData> getMembers() {
        return members;
    }
}
