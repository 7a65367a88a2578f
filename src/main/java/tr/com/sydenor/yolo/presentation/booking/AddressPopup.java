/*
 * A floating map label that shows an address and, for the end type, a travel time, and follows a
 * screen point passed to move. Each move snaps the label to the point plus the current offsets. It
 * then checks the label against the limits from setBounds. Crossing one flips the label to the
 * other side of the point with a 200 ms slide and stores the new offset. The limits are zero until
 * setBounds is called, so it should come before move.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tr.com.sydenor.yolo.R;

public class AddressPopup extends FrameLayout {

    /**
     * setType hides the time line only for TYPE_START; any other value shows it.
     */
    public static final int TYPE_START = 0;
    public static final int TYPE_END = 1;

    @BindView(R.id.timeTextView) TextView timeTextView;
    @BindView(R.id.addressTextView) TextView addressTextView;

    /**
     * Each animator slides one axis over 200 ms. Left and right both write x, and top and bottom
     * both write y. move checks whether they are running before it snaps that axis.
     */
    private ValueAnimator moveToLeftAnimator;
    private ValueAnimator moveToRightAnimator;
    private ValueAnimator moveToTopAnimator;
    private ValueAnimator moveToBottomAnimator;

    /**
     * Limits compared with getX and getY: crossing rightBound or bottomBound flips the popup, and
     * crossing leftBound or topBound flips it back.
     */
    private int topBound;
    private int bottomBound;
    private int leftBound;
    private int rightBound;

    /**
     * Added to the point on each snap: 0 puts the popup right of or below the point, and minus the
     * width or height puts it left of or above.
     */
    private int xOffset;
    private int yOffset;

    /**
     * Record which side the popup is on, so each flip fires once per crossing and only the
     * matching flip-back undoes it.
     */
    private boolean isMovedToLeftOfPoint;
    private boolean isMovedToTopOfPoint;

    public AddressPopup(@NonNull Context context) {
        super(context);
        init();
    }

    public AddressPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddressPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AddressPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.layout_address, this);
        ButterKnife.bind(this, view);

        // Starts hidden and transparent; the first move makes it visible and fades it in over 500
        // ms after a 500 ms delay.
        setVisibility(View.GONE);
        setAlpha(0);
        setElevation(getResources().getDimension(R.dimen.elevation_4));
        setTranslationZ(getResources().getDimension(R.dimen.margin_4));
        // The outline, which shapes the elevation shadow, begins margin_8 below the top edge, so
        // the top strip casts none.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRect(0, (int) getResources().getDimension(R.dimen.margin_8), view.getWidth(), view.getHeight());
            }
        });

        moveToLeftAnimator = new ValueAnimator();
        moveToLeftAnimator.setDuration(200);
        moveToLeftAnimator.addUpdateListener(animation -> setX((Float) animation.getAnimatedValue()));

        moveToRightAnimator = new ValueAnimator();
        moveToRightAnimator.setDuration(200);
        moveToRightAnimator.addUpdateListener(animation -> setX((Float) animation.getAnimatedValue()));

        moveToTopAnimator = new ValueAnimator();
        moveToTopAnimator.setDuration(200);
        moveToTopAnimator.addUpdateListener(animation -> setY((Float) animation.getAnimatedValue()));

        moveToBottomAnimator = new ValueAnimator();
        moveToBottomAnimator.setDuration(200);
        moveToBottomAnimator.addUpdateListener(animation -> setY((Float) animation.getAnimatedValue()));
    }

    public void setText(CharSequence text) {
        addressTextView.setText(text);
    }

    public void setTime(String time) {
        timeTextView.setText(time);
    }

    public void move(Point point) {
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
            animate().alpha(1)
                    .setDuration(500)
                    .setStartDelay(500)
                    .start();
        } {
            // These snaps run with zero duration on every call, so the popup jumps with the point;
            // an axis whose slide is still running is left to that slide.
            if (!moveToLeftAnimator.isRunning() && !moveToRightAnimator.isRunning()) {
                animate().x(point.x + xOffset)
                        .setStartDelay(0)
                        .setDuration(0)
                        .start();
            }

            if (!moveToTopAnimator.isRunning() && !moveToBottomAnimator.isRunning()) {
                animate().y(point.y + yOffset)
                        .setStartDelay(0)
                        .setDuration(0)
                        .start();
            }
        }

        // Posted so the side checks run on a later pass of the message loop and read the popup's
        // position and size from then.
        post(() -> {
            moveToTopOfPoint(point);
            moveToBottomOfPoint(point);
            moveToLeftOfPoint(point);
            moveToRightOfPoint(point);
        });
    }

    private void moveToTopOfPoint(Point point) {
        // Example: height 100, point.y 900, bottomBound 950, popup at y 900. Since 900 + 100 =
        // 1000 > 950, yOffset becomes -100 and y slides from 900 to 800. Later snaps then place it
        // at point.y - 100.
        if (getY() + getHeight() > bottomBound && !isMovedToTopOfPoint) {
            isMovedToTopOfPoint = true;
            yOffset = -getHeight();
            moveToTopAnimator.setFloatValues(point.y, point.y - getHeight());
            moveToTopAnimator.start();
        }
    }

    private void moveToBottomOfPoint(Point point) {
        if (getY() < topBound && isMovedToTopOfPoint) {
            isMovedToTopOfPoint = false;
            yOffset = 0;
            moveToBottomAnimator.setFloatValues(point.y - getHeight(), point.y);
            moveToBottomAnimator.start();
        }
    }

    private void moveToLeftOfPoint(Point point) {
        if (getX() + getWidth() > rightBound && !isMovedToLeftOfPoint) {
            isMovedToLeftOfPoint = true;
            xOffset = -getWidth();
            moveToLeftAnimator.setFloatValues(point.x, point.x - getWidth());
            moveToLeftAnimator.start();
        }
    }

    private void moveToRightOfPoint(Point point) {
        // Horizontal flip-back: once the flipped popup's left edge passes leftBound, it slides
        // back to start at point.x and xOffset returns to 0.
        if (getX() < leftBound && isMovedToLeftOfPoint) {
            isMovedToLeftOfPoint = false;
            xOffset = 0;
            moveToRightAnimator.setFloatValues(point.x - getWidth(), point.x);
            moveToRightAnimator.start();
        }
    }

    public void setBounds(int topBound, int bottomBound, int leftBound, int rightBound) {
        this.topBound = topBound;
        this.bottomBound = bottomBound;
        this.leftBound = leftBound;
        this.rightBound = rightBound;
    }

    public void setType(int type) {
        if (type == TYPE_START) {
            timeTextView.setVisibility(View.GONE);
        } else {
            timeTextView.setVisibility(View.VISIBLE);
        }
    }
}
