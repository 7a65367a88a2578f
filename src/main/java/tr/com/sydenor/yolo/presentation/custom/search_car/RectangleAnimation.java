/*
 * Pulses a RectangleView: over each run the square's half-side grows from 1/64 to 1/16 of the
 * view's measured height and back, while its corner radius does the opposite, shrinking from twice
 * the minimum to zero at the midpoint. Timing comes from HesitateInterpolator, so the shape
 * lingers near its largest, sharp-cornered state.
 */
package tr.com.sydenor.yolo.presentation.custom.search_car;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RectangleAnimation extends Animation {

    private RectangleView rectangleView;

    public RectangleAnimation(RectangleView rectangleView) {
        this.rectangleView = rectangleView;
        setInterpolator(new HesitateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float maxRoundRectangleWidth = rectangleView.getMeasuredHeight() / 16;
        float minRoundRectangleWidth = rectangleView.getMeasuredHeight() / 64;
        float newRoundRectangleWidth;
        float newRoundRoundRectangleRadius;
        float newRoundRectangleWidthRatio;

        float maxRoundRectangleRadius = minRoundRectangleWidth * 2;

        float middlePoint = 0.5f;

        float progressRatio;

        // progressRatio rises from 0 to 100 at the midpoint and falls back to 0; with height 640
        // (max 40, min 10, radius cap 20), time 0.25 gives ratio 0.5, half-side 25 and radius 10.
        if (interpolatedTime <= middlePoint) {
            progressRatio = 100 * interpolatedTime;
            progressRatio = progressRatio / (middlePoint);
        } else {
            progressRatio = 100 * (1 - interpolatedTime);
            progressRatio = progressRatio / (middlePoint);
        }

        newRoundRectangleWidthRatio = progressRatio / 100f;

        newRoundRectangleWidth = minRoundRectangleWidth + (maxRoundRectangleWidth - minRoundRectangleWidth) * newRoundRectangleWidthRatio;
        newRoundRoundRectangleRadius = maxRoundRectangleRadius * (1 - newRoundRectangleWidthRatio);

        rectangleView.setRoundRectangleWidth(newRoundRectangleWidth);
        rectangleView.setRoundRectangleRadius(newRoundRoundRectangleRadius);
        rectangleView.requestLayout();
    }
}
