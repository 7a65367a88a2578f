/*
 * Connects the full-info fragment's toolbar and its five input/layout pairs to views in the
 * inflated layout, and wires the save button to saveButtonOnClick. Each lookup fails if the id is
 * missing or the view has a different type. unbind reverses all of it and works once only: target
 * is cleared first, so a second call throws IllegalStateException.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class EnterFullInfoBusinessProfileFragment_ViewBinding implements Unbinder {
  private EnterFullInfoBusinessProfileFragment target;

  /**
   * The save button has no field in the fragment, so it is kept here only so that unbind can
   * detach its listener.
   */
  private View saveButtonView;

  @UiThread
  public EnterFullInfoBusinessProfileFragment_ViewBinding(
      final EnterFullInfoBusinessProfileFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.companyNameEditText = Utils.findRequiredViewAsType(source, R.id.companyNameEditText, "field 'companyNameEditText'", EditText.class);
    target.companyNameInputLayout = Utils.findRequiredViewAsType(source, R.id.companyNameInputLayout, "field 'companyNameInputLayout'", TextInputLayout.class);
    target.legalNameEditText = Utils.findRequiredViewAsType(source, R.id.legalNameEditText, "field 'legalNameEditText'", EditText.class);
    target.legalNameInputLayout = Utils.findRequiredViewAsType(source, R.id.legalNameInputLayout, "field 'legalNameInputLayout'", TextInputLayout.class);
    target.billingAddressEditText = Utils.findRequiredViewAsType(source, R.id.billingAddressEditText, "field 'billingAddressEditText'", EditText.class);
    target.billingAddressInputLayout = Utils.findRequiredViewAsType(source, R.id.billingAddressInputLayout, "field 'billingAddressInputLayout'", TextInputLayout.class);
    target.taxDistrictNameEditText = Utils.findRequiredViewAsType(source, R.id.taxDistrictNameEditText, "field 'taxDistrictNameEditText'", EditText.class);
    target.taxDistrictNameInputLayout = Utils.findRequiredViewAsType(source, R.id.taxDistrictNameInputLayout, "field 'taxDistrictNameInputLayout'", TextInputLayout.class);
    target.taxNumberEditText = Utils.findRequiredViewAsType(source, R.id.taxNumberEditText, "field 'taxNumberEditText'", EditText.class);
    target.taxNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.taxNumberInputLayout, "field 'taxNumberInputLayout'", TextInputLayout.class);
    // Looked up only to attach the click handler; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'saveButtonOnClick'");
    saveButtonView = view;
    // Debouncing drops a second tap that arrives before the first is handled, which keeps one tap
    // from starting two saves.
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
    EnterFullInfoBusinessProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null releases the destroyed views from the fragment.
    target.toolbar = null;
    target.companyNameEditText = null;
    target.companyNameInputLayout = null;
    target.legalNameEditText = null;
    target.legalNameInputLayout = null;
    target.billingAddressEditText = null;
    target.billingAddressInputLayout = null;
    target.taxDistrictNameEditText = null;
    target.taxDistrictNameInputLayout = null;
    target.taxNumberEditText = null;
    target.taxNumberInputLayout = null;

    // Detaching the listener removes the view's reference back to the fragment.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
