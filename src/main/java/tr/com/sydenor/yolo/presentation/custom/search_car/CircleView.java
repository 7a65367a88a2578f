package tr.com.sydenor.yolo.presentation.custom.search_car;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one green ring centred in the view. Its radius and alpha come only from the setters, which
 * CircleAnimation drives to make the ring grow and fade.
 */
public class CircleView extends View {

    private static final int STROKE_WIDTH = 6;

    private Paint circlePaint;

    private float circleRadius;

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.GREEN);
        circlePaint.setStrokeWidth(STROKE_WIDTH);
        circlePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, circleRadius, circlePaint);
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /**
     * The setters only store values. Nothing changes on screen until the view is drawn again.
     */
    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    /**
     * 0 is fully transparent, 255 opaque.
     */
    public void setCircleAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
    }
}
