/*
 * Binds the fragment's views and listeners: the constructor finds each view by id in source,
 * stores it in the matching fragment field, and wires the address field's click and focus events
 * and the done button's click to fragment methods. unbind undoes all of this and may run only
 * once.
 */
package tr.com.sydenor.yolo.presentation.places;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;

public class ChangeDestinationFragment_ViewBinding implements Unbinder {
  private ChangeDestinationFragment target;

  /**
   * Kept so unbind can detach the address field's click and focus listeners.
   */
  private View view2131230885;

  /**
   * Kept so unbind can detach the done button's click listener.
   */
  private View view2131230872;

  @UiThread
  public ChangeDestinationFragment_ViewBinding(final ChangeDestinationFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws with the field name in its message if the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.specifyLocationImageView = Utils.findRequiredViewAsType(source, R.id.specifyLocationImageView, "field 'specifyLocationImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.endAddressEditText, "field 'endAddressEditText', method 'addressEditTextOnClick', and method 'addressEditTextOnFocusChange'");
    target.endAddressEditText = Utils.castView(view, R.id.endAddressEditText, "field 'endAddressEditText'", EditText.class);
    view2131230885 = view;
    // Debounced, so a click arriving too soon after another is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressEditTextOnClick(Utils.<EditText>castParam(p0, "doClick", 0, "addressEditTextOnClick", 0, EditText.class));
      }
    });
    // Not debounced: every focus change reaches the fragment, which acts only on gaining focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.addressEditTextOnFocusChange(Utils.<EditText>castParam(p0, "onFocusChange", 0, "addressEditTextOnFocusChange", 0, EditText.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'done'");
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDestinationFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.specifyLocationImageView = null;
    target.endAddressEditText = null;

    // Detaching listeners stops the views from holding the fragment after unbind.
    view2131230885.setOnClickListener(null);
    view2131230885.setOnFocusChangeListener(null);
    view2131230885 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
  }
}
