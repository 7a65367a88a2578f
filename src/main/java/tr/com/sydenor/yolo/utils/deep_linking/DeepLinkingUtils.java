/*
 * Sorts a URL as an invite link or not by its prefix, and pulls out the text after its token
 * marker.
 */
package tr.com.sydenor.yolo.utils.deep_linking;

public class DeepLinkingUtils {
    private static final String PREFIX_INVITE_C9 = "https://invite-preview.example/accept-invite.html?token=";
    private static final String PREFIX_INVITE = "http://www.invite-site.example/group.html?token=";

    public static DeepLinkingType getDeepLinkingType(String url) {
        // The prefix match is case-sensitive, and a null url throws.
        if (url.startsWith(PREFIX_INVITE) || url.startsWith(PREFIX_INVITE_C9))
            return DeepLinkingType.INVITE;
        return DeepLinkingType.UNKNOWN;
    }

    public static String parseCodeFromUrl(String url) {
        // Keeps what follows the last "?token=", where 7 is that marker's length; without a
        // marker, lastIndexOf gives -1, so the first six characters are cut.
        return url.substring(url.lastIndexOf("?token=") + 7);
    }

}
