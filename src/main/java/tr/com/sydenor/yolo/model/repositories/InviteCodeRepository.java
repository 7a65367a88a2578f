/*
 * Forwards an invite code to the server and returns the generic ResponseData stream, subscribed on
 * the IO scheduler.
 */
package tr.com.sydenor.yolo.model.repositories;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;

public class InviteCodeRepository {

  private RestApiInterface restApiInterface;

  public InviteCodeRepository(RestApiInterface restApiInterface) {
    this.restApiInterface = restApiInterface;
  }

  /**
   * The code string is passed through with no trimming and no empty check.
   */
  public Observable<ResponseData> acceptInviteCode(String code) {
    return restApiInterface.acceptInviteCode(code)
        .subscribeOn(Schedulers.io());
  }
}
