/*
 * Base fragment for Mosby MVP screens that injects dependencies in onCreate, inflates getLayoutId
 * in onCreateView and binds it with ButterKnife. It also provides an up button that forwards to
 * the activity's back handling, dialog-based errors through DialogUtils and a blocking overlay.
 * The overlay is tied to the fragment's view and dismissed when that view is destroyed.
 */
package tr.com.sydenor.yolo.presentation.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.utils.DialogUtils;

public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P>
        implements BaseMvpView {

    private Unbinder unbinder;

    private Dialog overlayDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate but still before onCreateView, so injected fields
        // are ready when the view is built.
        injectDependencies();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without this the fragment's onOptionsItemSelected would not receive the home item.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view teardown that follows no bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Dismisses the overlay and drops it, so the next view gets a new dialog built with the
        // current context.
        hideOverlay();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected abstract void injectDependencies();

    protected abstract int getLayoutId();

    @Override
    public void showError(String message) {
        // Unlike the activity's toast, errors here appear in a dialog titled with R.string.error.
        showErrorWithMessageDialog(message);
    }


    protected void setToolbar(Toolbar toolbar, boolean showHomeAsUp) {
        // The cast throws if the host activity is not an AppCompatActivity; unlike the activity
        // version, home-button enabling is not set here.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    protected void showOverlay() {
        // Skipped when the fragment is not visible, so an overlay requested while hidden is never
        // shown.
        if (isVisible()) {

            if (overlayDialog == null) {
                overlayDialog = new Dialog(getContext(), R.style.DialogOverlayStyle);
                overlayDialog.setCancelable(false);
            }

            overlayDialog.show();
        }
    }

    protected void hideOverlay() {
        if (overlayDialog != null) {
            overlayDialog.dismiss();
            overlayDialog = null;
        }
    }

    protected void showMessageDialog(String title, String message, int backgroundColorId, int actionButtonColorId) {
        DialogUtils.showMessageDialog(getContext(), title, message, backgroundColorId, actionButtonColorId);
    }

    protected void showErrorWithMessageDialog(String message) {
        DialogUtils.showMessageDialog(getContext(), getString(R.string.error), message, 0, 0);
    }
}
