package tr.com.sydenor.yolo.utils;

import tr.com.sydenor.yolo.R;

/**
 * Card helpers for the payment screens.
 */
public class CardUtils {

    /**
     * Icon for the card association the server reports (e.g. "VISA", "MASTER_CARD",
     * "AMERICAN_EXPRESS"). The match ignores case, spaces and underscores; anything else, or null,
     * gets the generic card icon.
     */
    public static int getCardIconRes(String cardAssociation) {
        if (cardAssociation == null) {
            return R.drawable.payment_method;
        }

        String association = cardAssociation.toLowerCase().replace("_", "").replace(" ", "");

        if (association.contains("visa")) {
            return R.drawable.payment_method_visa;
        } else if (association.contains("master")) {
            return R.drawable.payment_method_mastercard;
        } else if (association.contains("amex") || association.contains("americanexpress")) {
            return R.drawable.payment_method_amex;
        }

        return R.drawable.payment_method;
    }
}
