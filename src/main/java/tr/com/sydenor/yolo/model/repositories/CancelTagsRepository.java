/*
 * Exposes the server's cancel-tag endpoints as RxJava streams: one call fetches the tag list and
 * one posts a chosen tag. Each method forwards to the shared RestApiInterface and moves
 * subscription onto the IO scheduler.
 */
package tr.com.sydenor.yolo.model.repositories;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;
import tr.com.sydenor.yolo.model.source.remote.data.canceltag.CancelTagRequest;
import tr.com.sydenor.yolo.model.source.remote.data.canceltag.CancelTagsResponse;

public class CancelTagsRepository {

  private RestApiInterface restApiInterface;

  public CancelTagsRepository(RestApiInterface restApiInterface) {
    this.restApiInterface = restApiInterface;
  }

  public Observable<CancelTagsResponse> getCancelTags(){
    // No observeOn is added here, so callers choose the thread on which they receive the response.
    return restApiInterface.getCancelTags()
        .subscribeOn(Schedulers.io());
  }

  public Observable<ResponseData> sendCancelTag(CancelTagRequest cancelTagRequest){
    return restApiInterface.sendCancelTag(cancelTagRequest)
        .subscribeOn(Schedulers.io());
  }
}
