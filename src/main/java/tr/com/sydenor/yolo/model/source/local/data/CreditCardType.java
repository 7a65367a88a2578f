/*
 * Lists card brands, each with a display name, a maximum digit count, a pattern string and an icon
 * resource. Each constant overrides isValid with its own rule for an acceptable digit count.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import tr.com.sydenor.yolo.R;

public enum CreditCardType {

    /**
     * Accepts any length from 12 to 19 inclusive, e.g. 12 and 19 pass while 11 and 20 fail.
     */
    UNDEFINED("Credit Card", 19, "", R.drawable.payment_method) {
        @Override
        public boolean isValid(int length) {
            return length >= 12 && length <= getMaxLength();
        }
    },
    /**
     * Accepts 13, 16 or 19 digits (19 is its max length), so 15 fails.
     */
    VISA("Visa", 19, "^4[0-9]{2,12}(?:[0-9]{6})?$", R.drawable.payment_method_visa) {
        @Override
        public boolean isValid(int length) {
            return length == 13 || length == 16 || length == getMaxLength();
        }
    },
    /**
     * Only exactly 16 digits pass.
     */
    MASTERCARD("MasterCard", 16, "^(?:5[1-5][0-9]{1,14}|222[1-9][0-9]{1,12}|22[3-9][0-9]{1,13}|2[3-6][0-9]{1,14}|27[01][0-9]{1,13}|2720[0-9]{1,12})$", R.drawable.payment_method_mastercard) {
        @Override
        public boolean isValid(int length) {
            return length == getMaxLength();
        }
    },
    /**
     * Only exactly 15 digits pass.
     */
    AMEX("American Express", 15, "^3[47][0-9]{1,13}$", R.drawable.payment_method_amex) {
        @Override
        public boolean isValid(int length) {
            return length == getMaxLength();
        }
    };

    private String name;
    private int maxLength;
    private String regex;
    private int drawableId;

    CreditCardType(String name, int maxLength, String regex, int drawableId) {
        this.name = name;
        this.maxLength = maxLength;
        this.regex = regex;
        this.drawableId = drawableId;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getRegex() {
        return regex;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getName() {
        return name;
    }

    /**
     * Takes only a length; no constant applies its regex inside isValid.
     */
    public abstract boolean isValid(int length);
}
