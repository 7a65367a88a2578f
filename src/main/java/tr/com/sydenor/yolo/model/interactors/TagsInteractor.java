/*
 * Supplies what the driver rating flow needs: rating tags and the rate call go through the tags
 * repository, while the id of the ride being rated is read from preferences.
 */
package tr.com.sydenor.yolo.model.interactors;

import io.reactivex.Observable;

import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.repositories.TagsRepository;
import tr.com.sydenor.yolo.model.source.remote.data.tag.RateDriverRequest;
import tr.com.sydenor.yolo.model.source.remote.data.tag.RateDriverResponse;
import tr.com.sydenor.yolo.model.source.remote.data.tag.RatingTagsResponse;

public class TagsInteractor {

    private TagsRepository tagsRepository;
    private PreferencesRepository preferencesRepository;

    public TagsInteractor(TagsRepository tagsRepository, PreferencesRepository preferencesRepository) {
        this.tagsRepository = tagsRepository;
        this.preferencesRepository = preferencesRepository;
    }

    public Observable<RatingTagsResponse> getRatingTags() {
        return tagsRepository.getRatingTags();
    }

    public Observable<RateDriverResponse> rate(RateDriverRequest rateDriverRequest) {
        return tagsRepository.rate(rateDriverRequest);
    }
    /**
     * Returns the ride id that YoloSocketInteractor.reconnectToRideNamespace writes to
     * preferences, so rating depends on that call having run for the ride.
     */
    public String getRideId() {
        return preferencesRepository.getRideId();
    }
}
