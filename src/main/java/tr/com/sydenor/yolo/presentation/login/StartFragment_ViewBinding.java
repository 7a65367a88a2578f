/*
 * Binds the StartFragment's views and click handlers from a root view and clears them again on
 * unbind. The constructor looks each view up by id, failing if it is missing or of the wrong type.
 * It wires mainLayout and the social account text view to the fragment's two click methods through
 * debouncing listeners. unbind nulls the fragment's view fields and removes both listeners, so the
 * fragment must not use those fields afterwards; a second unbind throws.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.countries.CountryCodePicker;

import tr.com.sydenor.yolo.R;

public class StartFragment_ViewBinding implements Unbinder {
  private StartFragment target;

  private View mainLayoutView;

  private View connectSocialAccountTextViewView;

  @UiThread
  public StartFragment_ViewBinding(final StartFragment target, View source) {
    this.target = target;

    View view;
    // mainLayout is kept both in the fragment field and in mainLayoutView, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout' and method 'onClickBottomLayout'");
    target.mainLayout = Utils.castView(view, R.id.mainLayout, "field 'mainLayout'", ViewGroup.class);
    mainLayoutView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap does not commit two transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomLayout();
      }
    });
    target.startMovingTextView = Utils.findRequiredViewAsType(source, R.id.startMovingTextView, "field 'startMovingTextView'", TextView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ViewGroup.class);
    // The fragment has no field for this view; it is held only here so its listener can be removed
    // on unbind.
    view = Utils.findRequiredView(source, R.id.connectSocialAccountTextView, "method 'onClickConnectSocialAccountTextView'");
    connectSocialAccountTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConnectSocialAccountTextView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.mainLayout = null;
    target.startMovingTextView = null;
    target.countryCodePicker = null;
    target.titleTextView = null;
    target.bottomLayout = null;

    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
    connectSocialAccountTextViewView.setOnClickListener(null);
    connectSocialAccountTextViewView = null;
  }
}
