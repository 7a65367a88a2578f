/*
 * Checks that invite links on two hosts are recognised and their token query value is read back,
 * and that the first link with https instead of http is treated as unknown.
 */
package tr.com.sydenor.yolo.utils.deep_linking;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeepLinkingUtilsTest {

    @Test
    public void inviteLinksCarryTheirCodeAndOtherLinksAreUnknown() {
        String link = "http://www.invite-site.example/group.html?token=AB12CD";
        assertEquals(DeepLinkingType.INVITE, DeepLinkingUtils.getDeepLinkingType(link));
        assertEquals("AB12CD", DeepLinkingUtils.parseCodeFromUrl(link));
        assertEquals(DeepLinkingType.INVITE,
                DeepLinkingUtils.getDeepLinkingType("https://invite-preview.example/accept-invite.html?token=X9"));
        // Only the scheme differs from the first link, yet the type is UNKNOWN.
        assertEquals(DeepLinkingType.UNKNOWN,
                DeepLinkingUtils.getDeepLinkingType("https://www.invite-site.example/group.html?token=AB12CD"));
    }
}
