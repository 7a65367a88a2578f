/*
 * Declares what a profile and payment screen offers its presenter: showing card details and the
 * profile, and opening the payment or profile top-sheet fragments.
 */
package tr.com.sydenor.yolo.presentation.booking.views;

import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.remote.data.card.getcards.CardData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface ProfilePaymentMethodView extends BaseMvpView {
    
    void showCardDetails(CardData cardData);

    void showPaymentFragment();

    void showProfile(Profile profile);

    void showProfileTopSheetFragment();
}
