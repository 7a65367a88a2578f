package tr.com.sydenor.yolo.presentation.settings;

import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;

/**
 * Called with the card whose row was tapped.
 */
public interface OnCardItemClickListener {
    void onCardClick(CardData card);
}
