/*
 * Callbacks PromotionsPresenter uses to show the promotion list, an empty-list state, errors, and
 * whether adding a promo code succeeded or failed.
 */
package tr.com.sydenor.yolo.presentation.promotions.views;

import java.util.List;

import tr.com.sydenor.yolo.model.source.remote.data.promotion.PromotionData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface PromotionsView extends BaseMvpView {

    void showPromotions(List<PromotionData> promotions);

    void promocodeChosen(String promotionId);

    void promocodeAdded();

    void promocodeAddFailure(String message);

    void showMessage(String message);

    void showListEmpty();
}
