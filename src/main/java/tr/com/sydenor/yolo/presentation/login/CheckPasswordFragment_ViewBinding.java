/*
 * Wires CheckPasswordFragment to its layout: the constructor looks up three views into the
 * fragment's fields and attaches click listeners to the next button, the forgot-password link and
 * the create-account link, each calling the matching fragment method. unbind undoes all of it and
 * can run once per binding.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.com.sydenor.yolo.R;

public class CheckPasswordFragment_ViewBinding implements Unbinder {
    private CheckPasswordFragment target;

    /**
     * Clicked views are kept here so unbind can remove their listeners; the fragment holds no
     * reference to them.
     */
    private View view2131231010;

    private View view2131230922;

    private View view2131230835;

    @UiThread
    public CheckPasswordFragment_ViewBinding(final CheckPasswordFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required and typed, so a missing view or one of another class fails here
        // instead of at first use.
        target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordTextInputLayout, "field 'passwordTextInputLayout'", TextInputLayout.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
        target.fabProgressBar = Utils.findRequiredViewAsType(source, R.id.fabProgressBar, "field 'fabProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.nextFab, "method 'onClickNextFab'");
        this.view2131231010 = view;
        // The debouncing listener drops clicks that follow too closely on one just handled, so a
        // double tap does not submit the password twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNextFab();
            }
        });
        view = Utils.findRequiredView(source, R.id.forgotPasswordTextView, "method 'onClickForgotPasswordTextView'");
        this.view2131230922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForgotPasswordTextView();
            }
        });
        view = Utils.findRequiredView(source, R.id.createAccountTextView, "method 'onClickCreateAccountTextView'");
        this.view2131230835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCreateAccountTextView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckPasswordFragment target = this.target;
        // A second unbind throws; target is cleared first so that check holds on later calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordTextInputLayout = null;
        target.passwordEditText = null;
        target.fabProgressBar = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment, which each
        // captured as target.
        this.view2131231010.setOnClickListener(null);
        this.view2131231010 = null;
        this.view2131230922.setOnClickListener(null);
        this.view2131230922 = null;
        this.view2131230835.setOnClickListener(null);
        this.view2131230835 = null;
    }
}
