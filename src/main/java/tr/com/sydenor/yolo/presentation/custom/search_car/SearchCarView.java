/*
 * Composite searching indicator that inflates a layout holding a CircleView and a RectangleView
 * and runs a ripple on the first and a pulse on the second together. start makes the view visible,
 * builds each animation on first use and restarts both; stop cancels and resets them and hides the
 * view. Both animations repeat without end, the circle over 4.5 s and the rectangle over 1.5 s, so
 * three pulses fit in each ripple.
 */
package tr.com.sydenor.yolo.presentation.custom.search_car;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import tr.com.sydenor.yolo.R;

public class SearchCarView extends FrameLayout {

    private static final long ANIMATION_TIME_RECTANGLE = 1500L;
    private static final long ANIMATION_TIME_CIRCLE = 4500L;

    private RectangleAnimation rectangleAnimation;
    private CircleAnimation circleAnimation;

    private RectangleView rectangleView;
    private CircleView circleView;

    public SearchCarView(Context context) {
        super(context);
        init();
    }

    public SearchCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout must provide the ids circle and rectangle with these exact view types, or the
     * casts throw ClassCastException.
     */
    private void init() {
        inflate(getContext(), R.layout.view_search_car, this);

        circleView = (CircleView) findViewById(R.id.circle);
        rectangleView = (RectangleView) findViewById(R.id.rectangle);
    }

    public void start() {
        setVisibility(View.VISIBLE);

        if (circleAnimation == null) {
            circleAnimation = new CircleAnimation(circleView);
            circleAnimation.setDuration(ANIMATION_TIME_CIRCLE);
            circleAnimation.setRepeatCount(Animation.INFINITE);
        }

        if (rectangleAnimation == null) {
            rectangleAnimation = new RectangleAnimation(rectangleView);
            rectangleAnimation.setDuration(ANIMATION_TIME_RECTANGLE);
            rectangleAnimation.setRepeatCount(Animation.INFINITE);
        }

        circleView.startAnimation(circleAnimation);
        rectangleView.startAnimation(rectangleAnimation);
    }

    public void stop() {
        // Before the first start both animations are null, so stop does nothing and leaves
        // visibility as it is.
        if (circleAnimation != null && rectangleAnimation != null) {
            circleAnimation.cancel();
            circleAnimation.reset();
            rectangleAnimation.cancel();
            rectangleAnimation.reset();

            setVisibility(View.GONE);
        }
    }
}
