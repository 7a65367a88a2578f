/*
 * Maps deep-link kinds to integer codes and back, with fromCode undoing getCode for the two codes
 * 0 and 1.
 */
package tr.com.sydenor.yolo.utils.deep_linking;

public enum DeepLinkingType {
    INVITE(0),
    UNKNOWN(1);

    private final int value;

    DeepLinkingType(int value) {
        this.value = value;
    }

    public int getCode() {
        return value;
    }

    public static DeepLinkingType fromCode(int code) {
        switch(code) {
            case 0:
                return INVITE;
            case 1:
                return UNKNOWN;
        }
        // Any other code, such as 2, throws here instead of falling back to UNKNOWN.
        throw new RuntimeException("Illegal TYPE: " + code);
    }
}
