/*
 * Frame view that inflates an arrival-point layout, shows an arrival time in it, and can jump to a
 * position derived from a given point.
 */
package tr.com.sydenor.yolo.presentation.custom;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tr.com.sydenor.yolo.R;

public class ArrivalPointView extends FrameLayout {

    @BindView(R.id.tv_arrival_time) TextView tvArrivalTime;

    public ArrivalPointView(Context context) {
        super(context);
        init();
    }

    public ArrivalPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Passing this as root attaches the inflated layout as a child, and binding then fills
        // tvArrivalTime from it.
        View view = inflate(getContext(), R.layout.layout_arrival_point, this);
        ButterKnife.bind(this, view);
    }

    public void move(Point point) {
        int margin = (int) getResources().getDimension(R.dimen.margin_16);

        // Zero delay and duration make the move instant. For example, with point.x 400, getRight()
        // 120 and a margin of 32 px, X becomes 400 - 120 + 32 = 312.
        this.animate()
                .x(point.x - getRight() + margin)
                .y(point.y - getBottom() + margin)
                .setStartDelay(0)
                .setDuration(0)
                .start();
    }

    public void setArrivalTime(String  arrivalTime) {
        tvArrivalTime.setText(arrivalTime);
    }
}
