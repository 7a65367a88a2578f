/*
 * Declares the single callback a presenter uses to report which card was selected as the default.
 */
package tr.com.sydenor.yolo.presentation.settings.views;

import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface ProfilePaymentView extends BaseMvpView {
    void defaultCardSelected(CardData card);
}
