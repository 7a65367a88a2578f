/*
 * Connects a MainRiderFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each required view under source. It stores the drawer layout, the menu
 * image, the profile image and the name and phone texts into the fragment's fields. It wires the
 * menu image and the six drawer text entries to the fragment's click handlers. The binding keeps
 * its own reference to every clickable view so unbind can remove the listeners, and unbind may be
 * called only once.
 */
package tr.com.sydenor.yolo.presentation.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class MainRiderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private MainRiderFragment target;

  /**
   * Each stored view is a click source whose listener captures target; keeping them lets unbind
   * detach the listeners so taps no longer reach a released fragment.
   */
  private View view2131361801;

  private View view2131361806;

  private View view2131361803;

  private View view2131361809;

  private View view2131361807;

  private View view2131361799;

  private View view2131361808;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the Butter Knife
   * helper throw at bind time, with the quoted field or method name in the message.
   */
  @UiThread
  public MainRiderFragment_ViewBinding(final MainRiderFragment target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // The menu image is both a field and a click source, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.drawerMenuImageView, "field 'drawerMenuImageView' and method 'onDrawerMenuClicked'");
    target.drawerMenuImageView = Utils.castView(view, R.id.drawerMenuImageView, "field 'drawerMenuImageView'", ImageView.class);
    view2131361801 = view;
    // The debouncing listener ignores a further tap that arrives before it re-enables, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerMenuClicked();
      }
    });
    target.drawerProfileImageView = Utils.findRequiredViewAsType(source, R.id.drawerProfileImageView, "field 'drawerProfileImageView'", ImageView.class);
    target.drawerNameTextView = Utils.findRequiredViewAsType(source, R.id.drawerNameTextView, "field 'drawerNameTextView'", TextView.class);
    target.drawerPhoneTextView = Utils.findRequiredViewAsType(source, R.id.drawerPhoneTextView, "field 'drawerPhoneTextView'", TextView.class);
    // From here on the drawer entries are only click sources; the fragment has no field for them,
    // so this binding holds the only reference used to unwire them.
    view = Utils.findRequiredView(source, R.id.drawerProfileTextView, "method 'onDrawerProfileClicked'");
    view2131361806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawerPaymentTextView, "method 'onDrawerPaymentClicked'");
    view2131361803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerPaymentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawerTripsTextView, "method 'onDrawerTripsClicked'");
    view2131361809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerTripsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawerPromotionsTextView, "method 'onDrawerPromotionsClicked'");
    view2131361807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerPromotionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawerHelpTextView, "method 'onDrawerHelpClicked'");
    view2131361799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawerSettingsTextView, "method 'onDrawerSettingsClicked'");
    view2131361808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerSettingsClicked();
      }
    });
  }

  /**
   * Reads and clears target before anything else, so a repeated call throws IllegalStateException
   * instead of clearing twice; then it nulls the fragment's view fields and removes every listener
   * the constructor set.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainRiderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.drawerMenuImageView = null;
    target.drawerProfileImageView = null;
    target.drawerNameTextView = null;
    target.drawerPhoneTextView = null;

    // Removing the listener before dropping the reference matters because the view may outlive the
    // binding and would otherwise still call into the fragment.
    view2131361801.setOnClickListener(null);
    view2131361801 = null;
    view2131361806.setOnClickListener(null);
    view2131361806 = null;
    view2131361803.setOnClickListener(null);
    view2131361803 = null;
    view2131361809.setOnClickListener(null);
    view2131361809 = null;
    view2131361807.setOnClickListener(null);
    view2131361807 = null;
    view2131361799.setOnClickListener(null);
    view2131361799 = null;
    view2131361808.setOnClickListener(null);
    view2131361808 = null;
  }
}
