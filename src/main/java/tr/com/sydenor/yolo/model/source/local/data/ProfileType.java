/*
 * Rider profile kinds, each with a name string resource, an image resource and a plain type
 * string.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import tr.com.sydenor.yolo.R;

public enum ProfileType {
    PERSONAL(R.string.personal, R.drawable.profile_personal, "Rider"),
    BUSINESS(R.string.business, R.drawable.profile_business, "business"),
    FAMILY(R.string.family, R.drawable.profile_family, "family");

    private int nameResourceId;
    private int imageResourceId;
    /**
     * Literal text rather than a resource id, so it does not change with locale.
     */
    private String typeString;

    ProfileType(int nameResourceId, int imageResourceId, String typeString) {
        this.nameResourceId = nameResourceId;
        this.imageResourceId = imageResourceId;
        this.typeString = typeString;
    }

    public int getNameResourceId() {
        return nameResourceId;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public String getTypeString() {
        return typeString;
    }
}
