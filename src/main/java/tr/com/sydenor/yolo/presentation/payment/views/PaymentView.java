/*
 * View contract for promo code results: success, or failure with a message.
 */
package tr.com.sydenor.yolo.presentation.payment.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface PaymentView extends BaseMvpView {

    void promocodeAdded();

    void promocodeAddFailure(String message);
}
