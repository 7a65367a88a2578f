/*
 * Declares the callbacks a presenter uses to display a profile and to mark one card, as returned
 * by the remote card data, as the default.
 */
package tr.com.sydenor.yolo.presentation.settings.views;

import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface ProfileDetailsView extends BaseMvpView {
    void showProfile(Profile profile);
    void setDefaultCard(CardData card);
}
