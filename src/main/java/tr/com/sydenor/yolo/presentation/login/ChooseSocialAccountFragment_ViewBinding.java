/*
 * Connects ChooseSocialAccountFragment's three sign-in options to its click handlers by finding
 * each required view and setting a debouncing listener that calls the matching method. No fields
 * of the fragment are bound, so unbind only clears listeners.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class ChooseSocialAccountFragment_ViewBinding implements Unbinder {
    private ChooseSocialAccountFragment target;

    /**
     * Held only so unbind can detach the listeners again.
     */
    private View view2131230902;

    private View view2131231192;

    private View view2131230927;

    @UiThread
    public ChooseSocialAccountFragment_ViewBinding(final ChooseSocialAccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout lacks the view, so every option must exist in the
        // fragment's layout.
        view = Utils.findRequiredView(source, R.id.facebookLayout, "method 'onClickFacebookLayout'");
        this.view2131230902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFacebookLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.turkcellLayout, "method 'onClickTurkcellLayout'");
        this.view2131231192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTurkcellLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.googleLayout, "method 'onClickGoogleLayout'");
        this.view2131230927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGoogleLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseSocialAccountFragment target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing listeners releases the anonymous classes, each of which captured the fragment
        // as target.
        this.view2131230902.setOnClickListener(null);
        this.view2131230902 = null;
        this.view2131231192.setOnClickListener(null);
        this.view2131231192 = null;
        this.view2131230927.setOnClickListener(null);
        this.view2131230927 = null;
    }
}
