/*
 * Popup that shows white text on a black rounded box with a small arrow at its top right, placed
 * so its right edge lines up with an anchor's horizontal centre. show waits 500 ms and then drops
 * the popup below the anchor. A one-shot layout listener then moves it once its size is known.
 * calculateLocation and calculateRectInWindow turn the anchor's window position into that target
 * point.
 */
package tr.com.sydenor.yolo.presentation.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import tr.com.sydenor.yolo.utils.Utils;

@SuppressWarnings("unused")
public class TooltipView extends PopupWindow {

    private float cornerRadius;
    private float arrowHeight;

    public TooltipView(Context context, String text) {
        super(context);

        // Pixel sizes shared by the constructor's padding and the inner view's drawing.
        cornerRadius = Utils.dpToPx(5);
        arrowHeight = Utils.dpToPx(12);

        TooltipTextView textView = new TooltipTextView(context);
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        // The sides get arrowHeight and the top gets arrowHeight plus 4 dp, so the text clears the
        // arrow strip above the box. The bottom gets 8 dp.
        textView.setPadding((int) arrowHeight, (int) (arrowHeight + Utils.dpToPx(4)),
                (int) arrowHeight, (int) Utils.dpToPx(8));

        // With no background only the drawn box shows. Clipping stays off for the first placement
        // and is turned on after repositioning.
        setBackgroundDrawable(null);
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(textView);
        setOutsideTouchable(true);
    }

    public void show(View anchorView, float yOffset) {
        ViewTreeObserver treeObserver = getContentView().getViewTreeObserver();

        if (treeObserver.isAlive()) {
            treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Removing the listener first means later layouts never move the popup again.
                    getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    PointF point = calculateLocation(anchorView);

                    setClippingEnabled(true);
                    // Example: an anchor at window x 300 with width 80 gives a centre x of 340.
                    // With a content width of 200 the popup's left is 140, and its top is the
                    // anchor's bottom plus yOffset.
                    update((int) point.x - getContentView().getWidth(),
                            (int) point.y + (int) yOffset, getWidth(), getHeight());
                }
            });
        }

        anchorView.postDelayed(() -> {
            // Skipped if the anchor was detached during the 500 ms delay.
            if (anchorView.getContext() != null && anchorView.isAttachedToWindow()) {
                showAsDropDown(anchorView);
            }
        }, 500);
    }

    private PointF calculateLocation(View view) {
        PointF point = new PointF();
        RectF anchorRect = calculateRectInWindow(view);

        float x = anchorRect.centerX();
        float y = anchorRect.bottom;

        point.x = x;
        point.y = y;

        return point;
    }

    /**
     * Uses the measured size, so the anchor must already have been measured.
     */
    private RectF calculateRectInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        RectF rect;

        rect = new RectF(location[0],
                location[1],
                location[0] + view.getMeasuredWidth(),
                location[1] + view.getMeasuredHeight());
        return rect;
    }

    private class TooltipTextView extends AppCompatTextView {

        private Paint paint;
        private Path path;
        private RectF rectF;

        public TooltipTextView(Context context) {
            super(context);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            path = new Path();
            rectF = new RectF();
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            // The box fills the clip bounds with its top lowered by arrowHeight, leaving a strip
            // above it for the arrow.
            rectF.set(canvas.getClipBounds());
            rectF.top += arrowHeight;

            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

            // The triangle runs from the top-right point (right, 0) down to the box's top edge,
            // arrowHeight to the left, then down the right edge by cornerRadius, covering that
            // rounded corner.
            path.moveTo(rectF.right, 0);

            path.lineTo(rectF.right - arrowHeight, rectF.top);

            path.lineTo(rectF.right, rectF.top + cornerRadius);

            path.close();
            canvas.drawPath(path, paint);

            // super draws last so the text sits on top of the box.
            super.onDraw(canvas);
        }
    }
}
