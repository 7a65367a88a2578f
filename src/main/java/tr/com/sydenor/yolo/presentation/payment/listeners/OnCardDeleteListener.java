/*
 * Callback contract with one notification, fired after a card has been deleted.
 */
package tr.com.sydenor.yolo.presentation.payment.listeners;

public interface OnCardDeleteListener {

    void onCardDeleted();

}
