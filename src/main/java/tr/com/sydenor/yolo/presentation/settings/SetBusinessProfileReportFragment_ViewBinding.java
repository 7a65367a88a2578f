/*
 * Binds the fragment's toolbar and two switches to views found under a source view. It wires the
 * weekly row, the monthly row and the save button to the fragment's click handlers. unbind
 * reverses both and can run only once.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class SetBusinessProfileReportFragment_ViewBinding implements Unbinder {
  private SetBusinessProfileReportFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener later.
   */
  private View view2131231255;

  private View view2131230996;

  private View view2131231083;

  @UiThread
  public SetBusinessProfileReportFragment_ViewBinding(final SetBusinessProfileReportFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the message names the field that failed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.weeklySwitch = Utils.findRequiredViewAsType(source, R.id.weeklySwitch, "field 'weeklySwitch'", SwitchCompat.class);
    target.monthlySwitch = Utils.findRequiredViewAsType(source, R.id.monthlySwitch, "field 'monthlySwitch'", SwitchCompat.class);
    // The view is stored before its listener is set, so unbind can reach every view that has one.
    view = Utils.findRequiredView(source, R.id.weeklyLayout, "method 'weeklyLayoutOnClick'");
    view2131231255 = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weeklyLayoutOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.monthlyLayout, "method 'monthlyLayoutOnClick'");
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monthlyLayoutOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'saveButtonOnClick'");
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveButtonOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBusinessProfileReportFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.weeklySwitch = null;
    target.monthlySwitch = null;

    // Detaching the listeners means the views no longer hold the fragment through the click
    // callbacks.
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
  }
}
