/*
 * Looks up the fragment's four views and its next button under the given root, assigns each view
 * to its matching field, and routes button clicks to onClickNextFab; unbind reverses all of it. A
 * missing view, or one of another type, stops the constructor with an exception naming the field
 * or method.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bribeza.countries.CountryCodePicker;

import tr.com.sydenor.yolo.R;

public class EnterPhoneFragment_ViewBinding implements Unbinder {
  private EnterPhoneFragment target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  private View view2130706578;

  @UiThread
  public EnterPhoneFragment_ViewBinding(final EnterPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.phoneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneTextInputLayout, "field 'phoneTextInputLayout'", TextInputLayout.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", EditText.class);
    target.fabProgressBar = Utils.findRequiredViewAsType(source, R.id.fabProgressBar, "field 'fabProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.nextFab, "method 'onClickNextFab'");
    view2130706578 = view;
    // The debouncing listener drops a rapid second tap, so a burst of taps yields a single
    // onClickNextFab call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextFab();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterPhoneFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCodePicker = null;
    target.phoneTextInputLayout = null;
    target.phoneEditText = null;
    target.fabProgressBar = null;

    view2130706578.setOnClickListener(null);
    view2130706578 = null;
  }
}
