/*
 * Unwraps a success envelope, reporting its message, its first data item, and whether the success
 * part was present at all.
 */
package tr.com.sydenor.yolo.model.source.remote.data;

import tr.com.sydenor.yolo.utils.Utils;

public class ResponseData<T> {

    private SuccessData<T> success;

    public String getMessage() {
        return success != null ? success.getMessage() : "";
    }

    /**
     * Returns only the first element of the data list, or null when success is absent or
     * `Utils.empty` reports the list empty.
     */
    public T getData() {
        return success != null && !Utils.empty(success.getData()) ? success.getData().get(0) : null;
    }

    public boolean isSuccess() {
        return success != null;
    }

}
