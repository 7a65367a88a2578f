package tr.com.sydenor.yolo.utils;

import android.view.View;

/**
 * Small view animations shared by the map screens.
 */
public class AnimationUtils {

    private static final long APPEARANCE_DURATION = 200L;

    /**
     * Shows a view by growing and fading it in, or hides it by shrinking and fading it out. A view
     * that is already in the asked state is left alone, so repeated calls (for example on every
     * camera move) do not restart the animation.
     */
    public static void animateAppearance(View view, boolean show) {
        if (show) {
            if (view.getVisibility() == View.VISIBLE && view.getAlpha() == 1f) {
                return;
            }
            view.animate().cancel();
            view.setVisibility(View.VISIBLE);
            view.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(APPEARANCE_DURATION)
                    .start();
        } else {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            view.animate().cancel();
            // INVISIBLE keeps the view's place in the layout, so nothing around it moves.
            view.animate()
                    .alpha(0f)
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(APPEARANCE_DURATION)
                    .withEndAction(() -> view.setVisibility(View.INVISIBLE))
                    .start();
        }
    }
}
