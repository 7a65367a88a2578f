package mobi.torrinex.yolosocketworker.models.base;

/**
 * The error part of an incoming event, e.g. {"code": 404, "message": "No driver found"}.
 */
public class YoloSocketErrorModel {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
