/*
 * Runs an OAuth authorization-code sign-in inside a WebView. It loads the authorize page with a
 * random state value, watches each navigation, and when the redirect comes back with a code and
 * the matching state, passes the code to the presenter's login. The presenter and router come from
 * a login subcomponent built during injection. The presenter then picks the next screen, either
 * the email form or the main rider screen, through the router. Views are bound in onCreateView and
 * unbound in onDestroyView.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.math.BigInteger;
import java.security.SecureRandom;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.login.LoginComponent;
import tr.com.sydenor.yolo.di.login.LoginModule;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.login.presenters.TurkcellPresenter;
import tr.com.sydenor.yolo.presentation.login.views.TurkcellView;
import tr.com.sydenor.yolo.utils.Constants;
import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.Utils;

public class TurkcellWebViewFragment
    extends BaseMvpFragment<TurkcellView, TurkcellPresenter>
    implements TurkcellView {

  @BindView(R.id.webview) public WebView webView;
  @Inject LoginRouter router;

  private static final String REDIRECT_URI =
      "https://auth-redirect.example/turkcell-response.html";

  /**
   * 130 random bits written in base 32 give at most 26 characters (130 / 5). A new value is drawn
   * for each fragment instance, and only a redirect that carries it back is accepted.
   */
  private final String state = new BigInteger(130, new SecureRandom()).toString(32);

  private LoginComponent loginComponent;
  private Unbinder unbinder;

  public static TurkcellWebViewFragment newInstance() {
    return new TurkcellWebViewFragment();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_turkcell;
  }

  @Override protected void injectDependencies() {
    loginComponent = App.getComponent().plus(new LoginModule());
    loginComponent.inject(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    // Binding must happen before webView is used below; the Unbinder is kept for onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    webView.loadUrl(
        Constants.getTurkcellEndPoint() + "oauth/authorize?client_id=YOUR_CLIENT_ID&scope=openid%20phone&redirect_uri=" + REDIRECT_URI + "&response_type=code&state=" + state + "&nonce=Nonce0.vdl4rjul2btzy24wnimabrzfr&prompt=login&acr_values=2&display=page&ui_locales=tr&claims_locales=tr");
    webView.getSettings().setJavaScriptEnabled(true);
    WebViewClient webViewClient = new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The authorization code arrives as a query parameter of the redirect URL
        if (url.contains("code=") && isAuthorizationRedirect(url)) {
          String code = Utils.splitQuery(url).get("code");
          presenter.login(code);
        }
        // Returning false lets the WebView load every URL itself, including the redirect after its
        // code has been passed on.
        return false;
      }
    };
    webView.setWebViewClient(webViewClient);
    return view;
  }

  /**
   * Compares scheme and host without regard to case and path exactly against REDIRECT_URI, then
   * requires the state to match; port and other query parameters are not compared. A URL with no
   * scheme or host yields null, which equalsIgnoreCase treats as no match. Example: the right host
   * with state=abc fails unless abc is this fragment's state.
   */
  private boolean isAuthorizationRedirect(String url) {
    Uri uri = Uri.parse(url);
    Uri redirect = Uri.parse(REDIRECT_URI);
    return redirect.getScheme().equalsIgnoreCase(uri.getScheme())
        && redirect.getHost().equalsIgnoreCase(uri.getHost())
        && redirect.getPath().equals(uri.getPath())
        && state.equals(uri.getQueryParameter("state"));
  }

  @Override public TurkcellPresenter createPresenter() {
    return loginComponent.turkcellPresenter();
  }

  @Override public void onDestroyView() {
    // Unbinding clears the bound webView field before the base class tears the view down.
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override public void showLoading() {
  }

  @Override public void hideLoading() {
  }

  @Override public void showTurkcellEmailFragment() {
    router.showTurkcellRegEmailFragment();
  }

  @Override public void showMainFragment() {
    router.showMainRiderFragment();
  }
}
