/*
 * Expanding, fading ripple for a CircleView: each frame moves the radius from its starting value
 * toward half the view's measured height while alpha falls from 255 to 0, on a decelerating curve.
 */
package tr.com.sydenor.yolo.presentation.custom.search_car;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class CircleAnimation extends Animation {

    private CircleView circleView;
    private boolean isFirst = true;
    private float oldRaidus;
    private float newRadius;

    public CircleAnimation(CircleView circleView) {
        this.circleView = circleView;
        setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Both endpoints are captured on the first frame only and reused on every repeat; half the
        // height uses int division, so a height of 301 gives 150.
        if (isFirst) {
            oldRaidus = circleView.getCircleRadius();
            newRadius = circleView.getMeasuredHeight() / 2;
            isFirst = false;
        }

        float radius = oldRaidus + (newRadius - oldRaidus) * interpolatedTime;
        int alpha = (int) (255 * (1 - interpolatedTime));

        circleView.setCircleRadius(radius);
        circleView.setCircleAlpha(alpha);
        circleView.requestLayout();
    }
}
