/*
 * Connects a SettingsFragment to its inflated layout. The constructor looks up nine views into the
 * fragment's fields and wires four clickable views to the fragment's handler methods. It keeps
 * those four in its own fields so that unbind can detach their listeners. unbind clears the
 * fragment's fields and the listeners, and any later unbind call throws. The constructor is marked
 * to run on the UI thread.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind's null check on it is what rejects a second call.
   */
  private SettingsFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three view
   * fields below.
   */
  private View view2131361819;

  private View view2131361794;

  private View view2131361793;

  private View view2131361818;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.phoneNumberTextView, "field 'phoneNumberTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", TextView.class);
    target.profilesLayout = Utils.findRequiredViewAsType(source, R.id.profilesLayout, "field 'profilesLayout'", ViewGroup.class);
    target.familyMembersLayout = Utils.findRequiredViewAsType(source, R.id.familyMembersLayout, "field 'familyMembersLayout'", ViewGroup.class);
    target.businessMembersLayout = Utils.findRequiredViewAsType(source, R.id.businessMembersLayout, "field 'businessMembersLayout'", ViewGroup.class);
    target.rvLocationTags = Utils.findRequiredViewAsType(source, R.id.rv_location_tags, "field 'rvLocationTags'", RecyclerView.class);
    // Looked up as a plain View, since only setOnClickListener is needed; the quoted text names
    // the handler if the id is missing.
    view = Utils.findRequiredView(source, R.id.userLayout, "method 'onUserLayoutClicked'");
    view2131361819 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset has run on the main
    // thread, so a rapid double tap reaches onUserLayoutClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addFamilyMemberTextView, "method 'onAddFamilyMemberClicked'");
    view2131361794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFamilyMemberClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addBusinessMemberTextView, "method 'onAddBusinessMemberClicked'");
    view2131361793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBusinessMemberClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.signOutTextView, "method 'onSignOutClicked'");
    view2131361818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything is cleared, so every later call fails the check above.
    this.target = null;

    // After this, code in the fragment that reads these fields gets null instead of views from the
    // old layout.
    target.toolbar = null;
    target.progressBar = null;
    target.nameTextView = null;
    target.phoneNumberTextView = null;
    target.emailTextView = null;
    target.profilesLayout = null;
    target.familyMembersLayout = null;
    target.businessMembersLayout = null;
    target.rvLocationTags = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped;
    // otherwise the views would keep calling into, and holding, the fragment.
    view2131361819.setOnClickListener(null);
    view2131361819 = null;
    view2131361794.setOnClickListener(null);
    view2131361794 = null;
    view2131361793.setOnClickListener(null);
    view2131361793 = null;
    view2131361818.setOnClickListener(null);
    view2131361818 = null;
  }
}
