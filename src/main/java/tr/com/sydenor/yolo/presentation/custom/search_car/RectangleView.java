/*
 * Custom view that draws one filled green rounded square centred in its bounds, sized by a
 * half-side and a corner radius pushed in from outside. Both values start at 0, so nothing shows
 * until a caller such as RectangleAnimation sets them; the setters only store the values and do
 * not invalidate, leaving redraw requests to the caller.
 */
package tr.com.sydenor.yolo.presentation.custom.search_car;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class RectangleView extends View {

    private static final int STROKE_WIDTH = 6;

    private Paint roundRectanglePaint;

    private float roundRectangleWidth;
    private float roundRectangleRadius;

    public RectangleView(Context context) {
        super(context);
        init();
    }

    public RectangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RectangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors funnel here, so the paint exists before any draw.
     */
    private void init() {
        roundRectanglePaint = new Paint();
        roundRectanglePaint.setAntiAlias(true);
        roundRectanglePaint.setColor(Color.GREEN);
        roundRectanglePaint.setStrokeWidth(STROKE_WIDTH);
        roundRectanglePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawRoundRectangle(canvas);
    }

    private void drawRoundRectangle(Canvas canvas) {
        int centerCanvasX = getWidth() / 2;
        int centerCanvasY = getHeight() / 2;

        RectF rectF = new RectF();
        // roundRectangleWidth is a half-side: a value of 25 in a 200 by 200 view gives a square
        // from 75 to 125 on both axes.
        rectF.set(centerCanvasX - roundRectangleWidth, centerCanvasY - roundRectangleWidth,
                centerCanvasX + roundRectangleWidth, centerCanvasY + roundRectangleWidth);
        canvas.drawRoundRect(rectF, roundRectangleRadius, roundRectangleRadius, roundRectanglePaint);
    }

    public void setRoundRectangleWidth(float roundRectangleWidth) {
        this.roundRectangleWidth = roundRectangleWidth;
    }

    public void setRoundRectangleRadius(float roundRectangleRadius) {
        this.roundRectangleRadius = roundRectangleRadius;
    }
}
