/*
 * Lists, adds, edits and deletes the user's location tags by delegating each call to
 * LocationTagsRepository and returning its Observable unchanged. Every operation, delete included,
 * yields a LocationTagsResponse.
 */
package tr.com.sydenor.yolo.model.interactors;

import io.reactivex.Observable;

import tr.com.sydenor.yolo.model.repositories.LocationTagsRepository;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTagsResponse;

public class LocationTagsInteractor {

    private LocationTagsRepository locationTagsRepository;

    public LocationTagsInteractor(LocationTagsRepository locationTagsRepository,
                                  PreferencesRepository preferencesRepository) {
        this.locationTagsRepository = locationTagsRepository;
    }

    public Observable<LocationTagsResponse> getLocationTags() {
        return locationTagsRepository.getLocationTags();
    }

    public Observable<LocationTagsResponse> deleteLocationTag(String tagId) {
        return locationTagsRepository.deleteLocationTag(tagId);
    }

    /**
     * The tag to change is identified by tagId, separately from the new tag contents.
     */
    public Observable<LocationTagsResponse> editLocationTag(String tagId, LocationTag tag) {
        return locationTagsRepository.editLocationTag(tagId, tag);
    }

    public Observable<LocationTagsResponse> addLocationTag(LocationTag tag) {
        return locationTagsRepository.addLocationTag(tag);
    }

}
