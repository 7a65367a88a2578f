/*
 * Callback fired when a card is made the default, given that card.
 */
package tr.com.sydenor.yolo.presentation.payment;

import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;

public interface OnCardSetToDefaultListener {
    void onCardSetToDefault(CardData card);
}
