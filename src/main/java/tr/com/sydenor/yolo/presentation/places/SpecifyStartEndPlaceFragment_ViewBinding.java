/*
 * Looks up each view the fragment needs in the inflated root, stores them in the fragment's
 * fields, and wires click and focus events to its handler methods. findRequiredView fails the
 * constructor if any id is absent from the layout. unbind reverses all of this and can run only
 * once, since a second call finds target null and throws.
 */
package tr.com.sydenor.yolo.presentation.places;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;

public class SpecifyStartEndPlaceFragment_ViewBinding implements Unbinder {
  private SpecifyStartEndPlaceFragment target;

  /**
   * These keep the views that got listeners, so unbind can still detach those listeners after the
   * fragment's fields are nulled; the done button has no fragment field at all.
   */
  private View recyclerViewView;

  private View dateEditTextView;

  private View startAddressEditTextView;

  private View endAddressEditTextView;

  private View doneButtonView;

  @UiThread
  public SpecifyStartEndPlaceFragment_ViewBinding(final SpecifyStartEndPlaceFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The list is both a field and a click target, so it is looked up as a plain View and then
    // cast, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'recyclerViewClick'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    recyclerViewView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recyclerViewClick();
      }
    });
    target.specifyLocationImageView = Utils.findRequiredViewAsType(source, R.id.specifyLocationImageView, "field 'specifyLocationImageView'", ImageView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.dateLayout, "field 'dateLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.dateEditText, "field 'dateEditText' and method 'dateEditTextOnClick'");
    target.dateEditText = Utils.castView(view, R.id.dateEditText, "field 'dateEditText'", EditText.class);
    dateEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateEditTextOnClick();
      }
    });
    // Both address fields share the same two handlers; castParam passes the event's view as an
    // EditText, so the fragment can tell which field fired.
    view = Utils.findRequiredView(source, R.id.startAddressEditText, "field 'startAddressEditText', method 'addressEditTextOnClick', and method 'addressEditTextOnFocusChange'");
    target.startAddressEditText = Utils.castView(view, R.id.startAddressEditText, "field 'startAddressEditText'", EditText.class);
    startAddressEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressEditTextOnClick(Utils.<EditText>castParam(p0, "doClick", 0, "addressEditTextOnClick", 0, EditText.class));
      }
    });
    // Forwards both focus gain and loss; the fragment acts only on gain.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.addressEditTextOnFocusChange(Utils.<EditText>castParam(p0, "onFocusChange", 0, "addressEditTextOnFocusChange", 0, EditText.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.endAddressEditText, "field 'endAddressEditText', method 'addressEditTextOnClick', and method 'addressEditTextOnFocusChange'");
    target.endAddressEditText = Utils.castView(view, R.id.endAddressEditText, "field 'endAddressEditText'", EditText.class);
    endAddressEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressEditTextOnClick(Utils.<EditText>castParam(p0, "doClick", 0, "addressEditTextOnClick", 0, EditText.class));
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.addressEditTextOnFocusChange(Utils.<EditText>castParam(p0, "onFocusChange", 0, "addressEditTextOnFocusChange", 0, EditText.class), p1);
      }
    });
    // The done button is found only to attach its click handler; it is never assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'doneButtonOnClick'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneButtonOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second call hits the null check and throws instead
    // of clearing twice.
    SpecifyStartEndPlaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.coordinatorLayout = null;
    target.recyclerView = null;
    target.specifyLocationImageView = null;
    target.dateLayout = null;
    target.dateEditText = null;
    target.startAddressEditText = null;
    target.endAddressEditText = null;

    // Detaching the listeners stops the views from holding a reference to the fragment.
    recyclerViewView.setOnClickListener(null);
    recyclerViewView = null;
    dateEditTextView.setOnClickListener(null);
    dateEditTextView = null;
    startAddressEditTextView.setOnClickListener(null);
    startAddressEditTextView.setOnFocusChangeListener(null);
    startAddressEditTextView = null;
    endAddressEditTextView.setOnClickListener(null);
    endAddressEditTextView.setOnFocusChangeListener(null);
    endAddressEditTextView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
