/*
 * BaseMvpDialogFragment runs dependency injection, then hands each lifecycle step to a lazily
 * built Mosby FragmentMvpDelegate, which creates the presenter through createPresenter, stores it
 * with setPresenter, and attaches or detaches getMvpView() as the view lifecycle moves.
 */
package tr.com.sydenor.yolo.presentation.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;

/**
 * Mosby MVP on a support DialogFragment: every lifecycle call is forwarded to Mosby's fragment
 * delegate, as MvpFragment does. A subclass builds its dialog in onCreateDialog, binds its views
 * there and calls onViewCreated itself, which attaches the presenter to the view.
 */
public abstract class BaseMvpDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends DialogFragment
        implements MvpDelegateCallback<V, P>, MvpView {

    /**
     * Null until getMvpDelegate first runs; every lifecycle method goes through that getter rather
     * than this field.
     */
    protected FragmentMvpDelegate<V, P> mvpDelegate;

    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before the delegate, which may ask createPresenter for the presenter
        // during onCreate.
        injectDependencies();
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @NonNull
    public abstract P createPresenter();

    protected abstract void injectDependencies();

    protected abstract int getLayoutId();

    @NonNull
    protected FragmentMvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            // The two true flags are Mosby's options to keep the presenter across configuration
            // changes and while the fragment sits on the back stack.
            mvpDelegate = new FragmentMvpDelegateImpl<>(this, this, true, true);
        }
        return mvpDelegate;
    }

    /**
     * Filled by the delegate through setPresenter; reading it before the delegate has done so
     * gives null.
     */
    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast is unchecked because of erasure: a subclass must implement V itself, or the
     * mismatch surfaces later as a ClassCastException wherever the view is used as V.
     */
    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMvpDelegate().onViewCreated(view, savedInstanceState);
    }

    /**
     * super runs first, then the delegate detaches the view from the presenter after the
     * fragment's own view teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getMvpDelegate().onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getMvpDelegate().onDetach();
    }

    /**
     * The delegate adds its own entries to outState so that a retained presenter can be matched to
     * this fragment after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }
}
