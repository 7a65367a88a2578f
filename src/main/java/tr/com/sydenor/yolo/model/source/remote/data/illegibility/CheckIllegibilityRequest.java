/*
 * Request body that carries one associated profile id. With no @SerializedName, Gson writes the id
 * under the key associatedProfileId, and the only constructor requires it.
 */
package tr.com.sydenor.yolo.model.source.remote.data.illegibility;

public class CheckIllegibilityRequest {

    private String associatedProfileId;

    public CheckIllegibilityRequest(String associatedProfileId) {
        this.associatedProfileId = associatedProfileId;
    }

    public String getAssociatedProfileId() {
        return associatedProfileId;
    }

    public void setAssociatedProfileId(String associatedProfileId) {
        this.associatedProfileId = associatedProfileId;
    }
}
