/*
 * A search-bar view that inflates its own layout, exposes click hooks for the search area and the
 * calendar icon, and manages a tooltip anchored to that icon. Elevation, translation and a custom
 * outline shape its shadow. The tooltip is created on first use, reused afterwards and dismissed
 * when the view leaves the window.
 */
package tr.com.sydenor.yolo.presentation.initial;

import android.content.Context;
import android.graphics.Outline;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.TooltipView;
import tr.com.sydenor.yolo.utils.Utils;

public class WhereToView extends FrameLayout {

    @BindView(R.id.searchLayout)
    ViewGroup searchLayout;
    @BindView(R.id.calendarImageView)
    ImageView calendarImageView;

    /**
     * Null until the first showTooltip, then reused.
     */
    TooltipView tooltipView;

    public WhereToView(@NonNull Context context) {
        super(context);
        init();
    }

    public WhereToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WhereToView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.layout_where_to, this);
        // inflate with this as the root returns this view, so the binding fills this view's own
        // fields.
        ButterKnife.bind(view);
        setElevation(getResources().getDimension(R.dimen.elevation_8));
        setTranslationZ(getResources().getDimension(R.dimen.margin_8));
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline starts margin_16 below the top, so only the part below that band
                // casts a shadow.
                outline.setRect(0, (int) WhereToView.this.getResources().getDimension(R.dimen.margin_16),
                        view.getWidth(), view.getHeight());
            }
        });
    }

    public void setOnSearchClickListener(OnClickListener onClickListener) {
        searchLayout.setOnClickListener(onClickListener);
    }

    public void setOnPlanTripClickListener(OnClickListener onClickListener) {
        calendarImageView.setOnClickListener(onClickListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismissed here so the tooltip does not stay on screen after the view is detached.
        if (tooltipView != null) {
            tooltipView.dismiss();
        }
    }

    public void showTooltip() {
        if (tooltipView == null) {
            tooltipView = new TooltipView(getContext(), getContext().getString(R.string.plan_trip));
        }
        // Anchored to the calendar icon with an offset of minus 8 dp; repeated calls show the same
        // tooltip instance.
        tooltipView.show(calendarImageView, -Utils.dpToPx(8));
    }

    public void dismissTooltip() {
        if (tooltipView != null) {
            tooltipView.dismiss();
        }
    }
}
