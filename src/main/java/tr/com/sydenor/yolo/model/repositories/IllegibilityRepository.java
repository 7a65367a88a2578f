/*
 * Sends one illegibility check request through RestApiInterface and returns the response stream,
 * subscribed on the IO scheduler.
 */
package tr.com.sydenor.yolo.model.repositories;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.illegibility.CheckIllegibilityRequest;
import tr.com.sydenor.yolo.model.source.remote.data.illegibility.CheckIllegibilityResponse;

public class IllegibilityRepository {

  private RestApiInterface restApiInterface;

  public IllegibilityRepository(RestApiInterface restApiInterface) {
    this.restApiInterface = restApiInterface;
  }

  /**
   * The request object is forwarded unchanged; subscribeOn only moves where subscription happens,
   * so callers still choose the observing thread.
   */
  public Observable<CheckIllegibilityResponse> checkIllegibility(CheckIllegibilityRequest checkIllegibilityRequest){
    return restApiInterface.checkIllegibility(checkIllegibilityRequest)
        .subscribeOn(Schedulers.io());
  }


}
