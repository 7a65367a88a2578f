package tr.com.sydenor.yolo.model.source.remote.data.turkcell;

/**
 * The values of an OAuth 2.0 authorization-code exchange. TurkcellRepository sends them as a
 * form-encoded body, so the getters keep the form's parameter names.
 */
public class TurkcellTokenRequest {

    private String code;
    private String grant_type;
    private String redirect_uri;

    public TurkcellTokenRequest(String code, String grantType, String redirectUri) {
        this.code = code;
        this.grant_type = grantType;
        this.redirect_uri = redirectUri;
    }

    public String getCode() {
        return code;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public String getRedirect_uri() {
        return redirect_uri;
    }
}
