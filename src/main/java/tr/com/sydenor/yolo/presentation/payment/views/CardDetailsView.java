/*
 * View contract for card details, with separate callbacks for a deleted card and a rejected
 * delete.
 */
package tr.com.sydenor.yolo.presentation.payment.views;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface CardDetailsView extends BaseMvpView {

    void cardDeleted();

    void showDeleteError();

}
