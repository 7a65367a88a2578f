/*
 * View contract for the add-card screen: it receives the prefilled holder name and the card-added
 * signal.
 */
package tr.com.sydenor.yolo.presentation.payment.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface AddCardView extends BaseMvpView {

    void setHolderName(String holderName);

    void cardAdded();
}
