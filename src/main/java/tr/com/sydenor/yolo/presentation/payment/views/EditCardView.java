/*
 * View contract notified once an edited card has been saved.
 */
package tr.com.sydenor.yolo.presentation.payment.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface EditCardView extends BaseMvpView {

    void cardEdited();
}
