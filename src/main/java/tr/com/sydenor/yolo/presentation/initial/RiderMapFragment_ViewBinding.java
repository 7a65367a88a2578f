/*
 * Connects RiderMapFragment's two view fields to views found under a root view and routes clicks
 * on the location button through a debouncing listener to myLocationImageViewOnClick; unbind
 * undoes all of this.
 */
package tr.com.sydenor.yolo.presentation.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class RiderMapFragment_ViewBinding implements Unbinder {
  private RiderMapFragment target;

  private View myLocationImageViewClickView;

  @UiThread
  public RiderMapFragment_ViewBinding(final RiderMapFragment target, View source) {
    this.target = target;

    View view;
    target.mapTopLayout = Utils.findRequiredViewAsType(source, R.id.mapTopLayout, "field 'mapTopLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.myLocationImageView, "field 'myLocationImageView' and method 'myLocationImageViewOnClick'");
    target.myLocationImageView = Utils.castView(view, R.id.myLocationImageView, "field 'myLocationImageView'", ImageView.class);
    // The clicked view is kept so that unbind can detach its listener.
    myLocationImageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myLocationImageViewOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderMapFragment target = this.target;
    // Unbind works only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapTopLayout = null;
    target.myLocationImageView = null;

    myLocationImageViewClickView.setOnClickListener(null);
    myLocationImageViewClickView = null;
  }
}
