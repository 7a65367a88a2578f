/*
 * Ties an EnterFullInfoFragment to its views. The constructor finds the country picker, the phone,
 * e-mail and name inputs with their layouts, and the progress bar under source, and stores each
 * one in the fragment's field of the same name. It also sends next-button clicks to
 * onClickNextFab. unbind nulls every one of those fields and detaches the listener, and it can run
 * only once.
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

public class EnterFullInfoFragment_ViewBinding implements Unbinder {
  private EnterFullInfoFragment target;

  /**
   * Kept only so unbind can remove the click listener from the next button.
   */
  private View view2130706578;

  @UiThread
  public EnterFullInfoFragment_ViewBinding(final EnterFullInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or has the wrong view type, so the
    // layout must hold all ten ids. The first failure stops binding with the remaining fields
    // unset.
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.phoneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneTextInputLayout, "field 'phoneTextInputLayout'", TextInputLayout.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", EditText.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.firstNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.firstNameTextInputLayout, "field 'firstNameTextInputLayout'", TextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", EditText.class);
    target.lastNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.lastNameTextInputLayout, "field 'lastNameTextInputLayout'", TextInputLayout.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", EditText.class);
    target.fabProgressBar = Utils.findRequiredViewAsType(source, R.id.fabProgressBar, "field 'fabProgressBar'", ProgressBar.class);
    // The next button is looked up as a plain View because only its click listener is needed, not
    // any field in the fragment.
    view = Utils.findRequiredView(source, R.id.nextFab, "method 'onClickNextFab'");
    view2130706578 = view;
    // The debouncing listener ignores a quick repeat tap until its posted re-enable runs, so a
    // double tap sends one submit.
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
    EnterFullInfoFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw here instead of touching a
    // fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields must match the ones set in the constructor; any left out would keep a destroyed
    // view reachable from the fragment.
    target.countryCodePicker = null;
    target.phoneTextInputLayout = null;
    target.phoneEditText = null;
    target.emailTextInputLayout = null;
    target.emailEditText = null;
    target.firstNameTextInputLayout = null;
    target.firstNameEditText = null;
    target.lastNameTextInputLayout = null;
    target.lastNameEditText = null;
    target.fabProgressBar = null;

    // Detaching the listener releases the anonymous class's reference to the fragment.
    view2130706578.setOnClickListener(null);
    view2130706578 = null;
  }
}
