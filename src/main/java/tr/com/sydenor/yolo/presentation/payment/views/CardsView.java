/*
 * View contract that receives the list of card data to display, along with the base view's loading
 * and error calls.
 */
package tr.com.sydenor.yolo.presentation.payment.views;

import java.util.List;

import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface CardsView extends BaseMvpView {

    void setCards(List<CardData> data);

}
