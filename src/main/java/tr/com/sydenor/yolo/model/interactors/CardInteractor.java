/*
 * Forwards each card operation to CardRepository and returns its Observable unchanged.
 * getCardsNumber is the only method with its own logic: it turns the card list into the last four
 * digits of each card.
 */
package tr.com.sydenor.yolo.model.interactors;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import tr.com.sydenor.yolo.model.repositories.CardRepository;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.source.remote.data.ResponseData;
import tr.com.sydenor.yolo.model.source.remote.data.card.AddCardRequest;
import tr.com.sydenor.yolo.model.source.remote.data.card.changecard.ChangeCardRequest;
import tr.com.sydenor.yolo.model.source.remote.data.card.changecard.ChangeCardResponse;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.GetCardsResponse;

public class CardInteractor {

    private CardRepository cardRepository;
    private PreferencesRepository preferencesRepository;

    public CardInteractor(CardRepository cardRepository, PreferencesRepository preferencesRepository) {
        this.cardRepository = cardRepository;
        this.preferencesRepository = preferencesRepository;
    }

    public Observable<ResponseData> addCard(AddCardRequest addCardRequest) {
        return cardRepository.addCard(addCardRequest);
    }

    public Observable<GetCardsResponse> getCards() {
        return cardRepository.getCards();
    }

    public Observable<GetCardsResponse> getCardsByProfile(String profileId) {
        return cardRepository.getCardsByProfile(profileId);
    }

    public Observable<ChangeCardResponse> changeCard(ChangeCardRequest changeCardRequest) {
        return cardRepository.changeCard(changeCardRequest);
    }

    public Observable<ResponseData> makeCardDefault(String cardId) {
        return cardRepository.makeCardDefault(cardId);
    }

    public Observable<GetCardsResponse> getDefaultCard(String profileId) {
        return cardRepository.getDefaultCard(profileId);
    }

    public Observable<ResponseData> deleteCard(String cardId) {
        return cardRepository.deleteCard(cardId);
    }

    /**
     * Example: a response whose success data holds cards ending in 1234 and 5678 emits ["1234",
     * "5678"] in list order. A null success or data makes the map throw, and the Observable
     * errors. The list is allocated once per getCardsNumber call and filled inside map.
     */
    public Observable<List<String>> getCardsNumber() {
        List<String> numberList = new ArrayList<>();
        return getCards().map(getCardsResponse -> {
            // fromIterable with forEach runs synchronously on the current thread, so numberList is
            // full before the lambda returns it.
            Observable.fromIterable(getCardsResponse.getSuccess().getData()).forEach(cardData -> numberList.add(cardData.getLastFourDigits()));
            return numberList;
        });
    }

}
