/*
 * Carries a phone verification code, exchanged under the JSON key phoneVerificationCode, together
 * with a social-login flag.
 */
package tr.com.sydenor.yolo.model.source.remote.data;

import com.google.gson.annotations.SerializedName;

public class PhoneCodeData {

    /**
     * Gson maps the phoneVerificationCode key onto this field.
     */
    @SerializedName("phoneVerificationCode")
    private String code;

    private boolean isSocialLogin;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSocialLogin() {
        return isSocialLogin;
    }

    public void setSocialLogin(boolean socialLogin) {
        isSocialLogin = socialLogin;
    }
}
