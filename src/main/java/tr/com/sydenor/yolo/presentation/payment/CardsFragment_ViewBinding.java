/*
 * Attaches CardsFragment's card list and its add-method card to the layout. Tapping that card
 * calls addCardClick, and the debouncing listener suppresses quick repeat taps.
 */
package tr.com.sydenor.yolo.presentation.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

/**
 * Binds CardsFragment's views and click handlers; unbind() clears them and may run only once.
 */
public class CardsFragment_ViewBinding implements Unbinder {
  private CardsFragment target;

  private View view2131230843;

  @UiThread
  public CardsFragment_ViewBinding(final CardsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if rv_cards is missing or is not a RecyclerView.
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rv_cards, "field 'rvCards'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cv_add_method, "method 'addCardClick'");
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCards = null;

    // Removes the listener so the add card no longer reaches the fragment.
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
  }
}
