package tr.com.sydenor.yolo.presentation.booking;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tr.com.sydenor.yolo.R;

/**
 * Bottom panel with the driver's picture, for rating the driver after a ride. The layout is
 * inflated and bound in the constructor, so it must be created from code.
 */
public class RateDriverBottomView extends FrameLayout {

    @BindView(R.id.iv_driver)
    ImageView driverImageView;

    public RateDriverBottomView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.layout_rate_driver, this);
        ButterKnife.bind(this, view);
    }
}
