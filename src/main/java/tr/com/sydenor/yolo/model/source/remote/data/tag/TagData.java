package tr.com.sydenor.yolo.model.source.remote.data.tag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A rating tag offered after a trip. selected is screen state only, not sent by the server.
 */
public class TagData {

    @Expose
    @SerializedName("tagName")
    private String tagName;

    private boolean selected;

    public String getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
