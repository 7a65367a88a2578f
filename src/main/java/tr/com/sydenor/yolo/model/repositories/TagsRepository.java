/*
 * Loads rating tags and submits a driver rating through the REST API. Both calls are subscribed on
 * RxJava's IO scheduler and emit on that pool.
 */
package tr.com.sydenor.yolo.model.repositories;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.tag.RateDriverRequest;
import tr.com.sydenor.yolo.model.source.remote.data.tag.RateDriverResponse;
import tr.com.sydenor.yolo.model.source.remote.data.tag.RatingTagsResponse;

public class TagsRepository {

    private RestApiInterface restApiInterface;

    public TagsRepository(RestApiInterface restApiInterface) {
        this.restApiInterface = restApiInterface;
    }

    public Observable<RatingTagsResponse> getRatingTags() {
        return restApiInterface.getRatingTags().subscribeOn(Schedulers.io());
    }

    /**
     * The request is forwarded exactly as given and nothing here checks it. The HTTP call only
     * starts once the returned Observable is subscribed.
     */
    public Observable<RateDriverResponse> rate(RateDriverRequest rateDriverRequest) {
        return restApiInterface.rate(rateDriverRequest).subscribeOn(Schedulers.io());
    }

}
