/*
 * Base activity for Mosby MVP screens that fixes the setup order: dependency injection, then the
 * Mosby base, then the layout from getLayoutId, then ButterKnife view binding. It also gives
 * subclasses a toolbar helper, an up button that acts as back, toast-based error display and a
 * reusable blocking overlay dialog.
 */
package tr.com.sydenor.yolo.presentation.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import tr.com.sydenor.yolo.R;

public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P>
        implements BaseMvpView {

    private Unbinder unbinder;

    private Dialog overlayDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so injected fields are already set when the Mosby base
        // creates the presenter there.
        injectDependencies();
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        // Binding must follow setContentView, since ButterKnife looks the views up in the content
        // just set.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay is dismissed, not just hidden, so its window does not outlive the activity.
        unbinder.unbind();
        if (overlayDialog != null) {
            overlayDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected abstract void injectDependencies();

    protected abstract int getLayoutId();

    protected void setToolbar(Toolbar toolbar, boolean showHomeAsUp) {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void showError(String message) {
        Log.e("test", "showError: " + message);

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates one non-cancelable dialog on first use and reuses it afterwards; hideOverlay only
     * hides it, so it is dismissed only in onDestroy.
     */
    protected void showOverlay() {

        if (overlayDialog == null) {
            overlayDialog = new Dialog(this, R.style.DialogOverlayStyle);
            overlayDialog.setCancelable(false);
        }

        overlayDialog.show();
    }

    protected void hideOverlay() {
        if (overlayDialog != null) {
            overlayDialog.hide();
        }
    }
}
