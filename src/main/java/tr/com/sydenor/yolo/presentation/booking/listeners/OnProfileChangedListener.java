/*
 * Declares a single callback, onProfileChanged, which takes no arguments and returns nothing.
 */
package tr.com.sydenor.yolo.presentation.booking.listeners;

public interface OnProfileChangedListener {
    void onProfileChanged();
}
