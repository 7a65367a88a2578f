/*
 * Wraps a list of GooglePlacePrediction objects. The field has no @SerializedName, so Gson matches
 * the JSON key predictions by the field name.
 */
package tr.com.sydenor.yolo.model.source.remote.data.google;

import java.util.List;

public class GooglePlacePredictionResult {
    private List<GooglePlacePrediction> predictions;

    public List<GooglePlacePrediction> getPredictions() {
        return predictions;
    }

    public void setPredictions(List<GooglePlacePrediction> predictions) {
        this.predictions = predictions;
    }
}
