/*
 * Binds only the web view, with no click handling, so unbind just nulls that one field. The lookup
 * throws if the webview id is missing or the view is not a WebView.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

/**
 * Binds TurkcellWebViewFragment's views; unbind() clears them and may run only once.
 */
public class TurkcellWebViewFragment_ViewBinding implements Unbinder {
  private TurkcellWebViewFragment target;

  @UiThread
  public TurkcellWebViewFragment_ViewBinding(TurkcellWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurkcellWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.webView = null;
  }
}
