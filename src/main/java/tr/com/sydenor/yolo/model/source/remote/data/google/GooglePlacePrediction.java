/*
 * Gson matches these fields by their own names, since none carries @SerializedName, so renaming a
 * field stops it being filled.
 */
package tr.com.sydenor.yolo.model.source.remote.data.google;

/**
 * One autocomplete prediction. Fields keep Google's JSON names; the texts come from
 * structured_formatting.
 */
public class GooglePlacePrediction {

    private String place_id;

    private StructuredFormatting structured_formatting;

    public String getPlaceId() {
        return place_id;
    }

    /**
     * Returns null instead of throwing when the prediction has no structured_formatting object;
     * getSecondaryText does the same.
     */
    public String getMainText() {
        return structured_formatting != null ? structured_formatting.main_text : null;
    }

    public String getSecondaryText() {
        return structured_formatting != null ? structured_formatting.secondary_text : null;
    }

    private static class StructuredFormatting {
        String main_text;
        String secondary_text;
    }
}
