/*
 * Wraps the card endpoints of RestApiInterface. These cover adding and listing cards (all of them,
 * per profile, or the default one), changing a card, making one default and deleting one. Every
 * method returns the API's Observable with subscribeOn(Schedulers.io()), so nothing here caches,
 * validates or combines calls.
 */
package tr.com.sydenor.yolo.model.repositories;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;
import tr.com.sydenor.yolo.model.source.remote.data.card.AddCardRequest;
import tr.com.sydenor.yolo.model.source.remote.data.card.changecard.ChangeCardRequest;
import tr.com.sydenor.yolo.model.source.remote.data.card.changecard.ChangeCardResponse;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.GetCardsResponse;

public class CardRepository {

  /**
   * Set once in the constructor and used by every method; if it is null, the first call fails with
   * a NullPointerException.
   */
  private RestApiInterface restApiInterface;

  public CardRepository(RestApiInterface restApiInterface) {
    this.restApiInterface = restApiInterface;
  }

  public Observable<ResponseData> addCard(AddCardRequest addCardRequest) {
    return restApiInterface.addCard(addCardRequest)
        .subscribeOn(Schedulers.io());
  }

  public Observable<GetCardsResponse> getCards() {
    return restApiInterface.getCards()
        .subscribeOn(Schedulers.io());
  }

  /**
   * Returns the same response type as getCards and getDefaultCard; the profile string goes to the
   * API unchanged.
   */
  public Observable<GetCardsResponse> getCardsByProfile(String profile) {
    return restApiInterface.getCardsByProfile(profile)
        .subscribeOn(Schedulers.io());
  }

  public Observable<ChangeCardResponse> changeCard(ChangeCardRequest changeCardRequest) {
    return restApiInterface.changeCard(changeCardRequest)
        .subscribeOn(Schedulers.io());
  }

  public Observable<ResponseData> makeCardDefault(String cardId) {
    return restApiInterface.makeCardDefault(cardId)
        .subscribeOn(Schedulers.io());
  }

  public Observable<GetCardsResponse> getDefaultCard(String profileId) {
    return restApiInterface.getDefaultCard(profileId)
        .subscribeOn(Schedulers.io());
  }

  public Observable<ResponseData> deleteCard(String cardId) {
    return restApiInterface.deleteCard(cardId)
        .subscribeOn(Schedulers.io());
  }
}
