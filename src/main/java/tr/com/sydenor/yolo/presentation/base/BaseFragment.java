/*
 * Subclasses supply injectDependencies, which runs in onCreate, and getLayoutId, which is used in
 * onCreateView. The ButterKnife binding made there lasts until onDestroyView releases it, so bound
 * views may only be touched between those two callbacks.
 */
package tr.com.sydenor.yolo.presentation.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens that have no presenter. It inflates getLayoutId(), binds the views with
 * ButterKnife and handles the toolbar's home/up button, as BaseMvpFragment does for MVP screens.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected fields are ready before the view is built.
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Kept so onDestroyView can drop the bound views when the view is destroyed while the
        // fragment lives on, as on the back stack.
        unbinder = ButterKnife.bind(this, view);
        // Without this the fragment gets no menu callbacks, so the up button would never reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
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

    /**
     * The host must be an AppCompatActivity, or the cast throws. The toolbar's title is always
     * hidden, and the up arrow shows only when showHomeAsUp is true.
     */
    protected void setToolbar(Toolbar toolbar, boolean showHomeAsUp) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
