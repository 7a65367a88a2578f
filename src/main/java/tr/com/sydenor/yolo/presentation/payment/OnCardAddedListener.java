/*
 * Callback through which an add-card flow reports a newly added card.
 */
package tr.com.sydenor.yolo.presentation.payment;

public interface OnCardAddedListener {
    void onCardAdded();
}
