/*
 * Binds six views of TariffDetailsBottomSheetFragment and the info icon's click through
 * ButterKnife, and clears them on unbind. Each lookup throws if its id is missing from source or
 * has the wrong type, so the inflated layout must contain all of them. unbind may run only once.
 */
package tr.com.sydenor.yolo.presentation.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class TariffDetailsBottomSheetFragment_ViewBinding implements Unbinder {
  private TariffDetailsBottomSheetFragment target;

  /**
   * The info icon is kept so unbind can detach its listener.
   */
  private View view2131230943;

  @UiThread
  public TariffDetailsBottomSheetFragment_ViewBinding(final TariffDetailsBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.fareTextView, "field 'tvFare'", TextView.class);
    target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'tvEstimatedTime'", TextView.class);
    target.capacityTextView = Utils.findRequiredViewAsType(source, R.id.capacityTextView, "field 'capacityTextView'", TextView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.doneButton, "field 'doneButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.infoImageView, "method 'infoImageViewOnClick'");
    view2131230943 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not dismiss
    // and route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoImageViewOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TariffDetailsBottomSheetFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.tvFare = null;
    target.tvEstimatedTime = null;
    target.capacityTextView = null;
    target.doneButton = null;

    // Detaching the listener means the icon no longer calls into the fragment after unbind.
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
  }
}
