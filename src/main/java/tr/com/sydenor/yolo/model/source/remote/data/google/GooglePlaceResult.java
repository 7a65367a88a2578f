/*
 * Wraps one GooglePlace, which Gson reads from the JSON key result by matching the field name.
 */
package tr.com.sydenor.yolo.model.source.remote.data.google;

public class GooglePlaceResult {
    private GooglePlace result;

    public GooglePlace getResult() {
        return result;
    }

    public void setResult(GooglePlace result) {
        this.result = result;
    }
}
