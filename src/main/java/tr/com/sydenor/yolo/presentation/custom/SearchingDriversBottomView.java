package tr.com.sydenor.yolo.presentation.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tr.com.sydenor.yolo.R;

/**
 * Bottom panel shown while a ride request looks for a driver; its only action is cancelling the
 * request. It has only the Context constructor, so it is created from code.
 */
public class SearchingDriversBottomView extends FrameLayout {

    @BindView(R.id.tv_cancel)
    TextView cancelTextView;

    public SearchingDriversBottomView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.layout_searching_drivers, this);
        ButterKnife.bind(this, view);
    }

    public void setOnCancelClickListener(OnClickListener onCancelClickListener) {
        cancelTextView.setOnClickListener(onCancelClickListener);
    }
}
