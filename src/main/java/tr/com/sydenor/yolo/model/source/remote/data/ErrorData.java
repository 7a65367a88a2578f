/*
 * Wraps a nested error object and exposes only its message, or an empty string when no error
 * object is present.
 */
package tr.com.sydenor.yolo.model.source.remote.data;

public class ErrorData {

    private Error error;

    public String getMessage() {
        return error != null ? error.message : "";
    }

    private class Error {

        String message;

    }

}
