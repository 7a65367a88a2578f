/*
 * A TurkcellAuthRequest is assembled only through newBuilder(): each Builder setter stores one
 * value and returns the same Builder for chaining, and build() copies those values into a new
 * request that Gson serializes under the @SerializedName keys.
 */
package tr.com.sydenor.yolo.model.source.remote.data.turkcell;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the Turkcell registration: the phone number Turkcell confirmed, plus the sign-up details
 * once the rider has entered them. Built with newBuilder(); unset values are left out.
 */
public class TurkcellAuthRequest {

    @SerializedName("loginPhoneNo")
    private String loginPhoneNo;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("email")
    private String email;

    @SerializedName("fname")
    private String fname;

    @SerializedName("lname")
    private String lname;

    /**
     * Private so build() is the only way in; the values are copied, so later Builder calls do not
     * change a request already built.
     */
    private TurkcellAuthRequest(Builder builder) {
        loginPhoneNo = builder.loginPhoneNo;
        countryCode = builder.countryCode;
        countryName = builder.countryName;
        email = builder.email;
        fname = builder.fname;
        lname = builder.lname;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String loginPhoneNo;
        private String countryCode;
        private String countryName;
        private String email;
        private String fname;
        private String lname;

        /**
         * Private, so a Builder comes only from newBuilder().
         */
        private Builder() {
        }

        public Builder loginPhoneNo(String val) {
            loginPhoneNo = val;
            return this;
        }

        public Builder countryCode(String val) {
            countryCode = val;
            return this;
        }

        public Builder countryName(String val) {
            countryName = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder fname(String val) {
            fname = val;
            return this;
        }

        public Builder lname(String val) {
            lname = val;
            return this;
        }

        /**
         * Each call makes a new request from the current values, so one Builder can produce
         * several: building once with only loginPhoneNo and again after adding fname and lname
         * gives two separate bodies.
         */
        public TurkcellAuthRequest build() {
            return new TurkcellAuthRequest(this);
        }
    }
}
