/*
 * Fetches the list of cancel tags and sends a cancellation for a ride. sendCancelTag builds the
 * request from the chosen tag, the ride id, the ETA and the last location stored in preferences,
 * and returns the repository's Observable unchanged.
 */
package tr.com.sydenor.yolo.model.interactors;

import android.location.Location;

import io.reactivex.Observable;

import tr.com.sydenor.yolo.model.repositories.CancelTagsRepository;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.source.local.data.EtaModel;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;
import tr.com.sydenor.yolo.model.source.remote.data.canceltag.CancelLocation;
import tr.com.sydenor.yolo.model.source.remote.data.canceltag.CancelTagRequest;
import tr.com.sydenor.yolo.model.source.remote.data.canceltag.CancelTagsData;
import tr.com.sydenor.yolo.model.source.remote.data.canceltag.CancelTagsResponse;

public class CancelTagsInteractor {

    private CancelTagsRepository cancelTagsRepository;
    private PreferencesRepository preferencesRepository;

    public CancelTagsInteractor(CancelTagsRepository cancelTagsRepository,
                                PreferencesRepository preferencesRepository) {
        this.cancelTagsRepository = cancelTagsRepository;
        this.preferencesRepository = preferencesRepository;
    }

    public Observable<CancelTagsResponse> getCancelTags() {
        return cancelTagsRepository.getCancelTags();
    }

    /**
     * The location is read when this method is called, not when the Observable is subscribed, so a
     * null stored location throws here before any Observable is returned.
     */
    public Observable<ResponseData> sendCancelTag(CancelTagsData tag, String rideId, EtaModel eta) {
        Location lastLocation = preferencesRepository.getLastLocation();
        // CancelLocation takes longitude first, then latitude.
        CancelLocation cancelLocation = new CancelLocation(lastLocation.getLongitude(), lastLocation.getLatitude());
        CancelTagRequest cancelTagRequest = new CancelTagRequest();
        // The reason sent is the tag's name, and adminApproval is copied from the tag as is.
        cancelTagRequest.setReason(tag.getTagName());
        cancelTagRequest.setRideId(rideId);
        cancelTagRequest.setAdminApproval(tag.getAdminApproval());
        cancelTagRequest.setCancelLocation(cancelLocation);
        cancelTagRequest.setEta(eta);
        return cancelTagsRepository.sendCancelTag(cancelTagRequest);
    }

}
