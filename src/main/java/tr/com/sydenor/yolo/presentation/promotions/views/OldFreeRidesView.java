/*
 * Callback the free-rides presenter uses to display the user's shared promo code.
 */
package tr.com.sydenor.yolo.presentation.promotions.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface OldFreeRidesView extends BaseMvpView {

    void showPromoCode(String promoCode);
}
