package tr.com.sydenor.yolo.model.source.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the generic user update: one field name (e.g. "fname") and its new value.
 */
public class FieldData {

    @Expose
    @SerializedName("fieldName")
    private String fieldName;

    @Expose
    @SerializedName("fieldValue")
    private String fieldValue;

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
