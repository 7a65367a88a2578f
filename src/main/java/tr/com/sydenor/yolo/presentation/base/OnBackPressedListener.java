/*
 * Callback with a single back-press method whose outcome is returned as a boolean.
 */
package tr.com.sydenor.yolo.presentation.base;

public interface OnBackPressedListener {
    boolean onBackPressed();
}
