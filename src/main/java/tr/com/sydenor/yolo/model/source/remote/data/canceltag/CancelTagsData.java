package tr.com.sydenor.yolo.model.source.remote.data.canceltag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A cancellation reason offered to the rider. selected is screen state only, not sent by the
 * server.
 */
public class CancelTagsData {

    @Expose
    @SerializedName("tagName")
    private String tagName;

    @Expose
    @SerializedName("adminApproval")
    private Boolean adminApproval;

    private boolean selected;

    public String getTagName() {
        return tagName;
    }

    public Boolean getAdminApproval() {
        return adminApproval;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
