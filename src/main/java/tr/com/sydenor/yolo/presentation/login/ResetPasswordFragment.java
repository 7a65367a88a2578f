/*
 * Validates an e-mail address, sends the trimmed address to the presenter, and reacts to the
 * presenter's answer. showEmailError marks the field, while showNextView reports success and pops
 * this screen. The presenter comes from a LoginComponent built in injectDependencies, so injection
 * must happen before createPresenter. The next button and the keyboard's Next or Done key lead to
 * the same submission.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.transition.Slide;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.login.LoginComponent;
import tr.com.sydenor.yolo.di.login.LoginModule;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.login.presenters.ResetPasswordPresenter;
import tr.com.sydenor.yolo.presentation.login.views.ResetPasswordView;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * Asks the server to e-mail a password-reset link. Once it is sent the screen closes and the
 * rider is back on the password check.
 */
public class ResetPasswordFragment extends BaseMvpFragment<ResetPasswordView, ResetPasswordPresenter> implements ResetPasswordView {

    @BindView(R.id.emailTextInputLayout)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.emailEditText)
    EditText emailEditText;
    @BindView(R.id.fabProgressBar)
    ProgressBar fabProgressBar;

    private LoginComponent loginComponent;

    public static ResetPasswordFragment newInstance() {
        return new ResetPasswordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    protected void injectDependencies() {
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    @NonNull
    @Override
    public ResetPasswordPresenter createPresenter() {
        // Relies on loginComponent, which is null until injectDependencies has run.
        return loginComponent.resetPasswordPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arrives from and returns to the edge Utils.getEndSlideEdge gives. When a later screen
        // covers it, it leaves toward the start edge and comes back from there over 800 ms.
        setEnterTransition(new Slide(Utils.getEndSlideEdge(getActivity())).setDuration(800));
        setReturnTransition(new Slide(Utils.getEndSlideEdge(getActivity())));
        setExitTransition(new Slide(Utils.getStartSlideEdge(getActivity())));
        setReenterTransition(new Slide(Utils.getStartSlideEdge(getActivity())).setDuration(800));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emailEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the key, so the keyboard takes no further action of its own.
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                onClickNextFab();
                return true;
            }
            return false;
        });

        emailEditText.setOnFocusChangeListener(Utils.onFocusChangeListener(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        emailEditText.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the keyboard from staying up after the screen goes away.
        Utils.hideKeyboard(getActivity());
    }

    @OnClick(R.id.nextFab)
    public void onClickNextFab() {
        if (validateInputs()) {
            // Trimmed again, so surrounding spaces are never sent; validateInputs checked the same
            // trimmed text.
            presenter.resetPassword(emailEditText.getText().toString().trim());
        }
    }

    public boolean validateInputs() {
        // A field of only spaces trims to empty and gets the empty-email message, not the format
        // one.
        String email = emailEditText.getText().toString().trim();
        if (Utils.empty(email)) {
            emailTextInputLayout.setError(getString(R.string.email_empty));
            return false;
        } else if (!Utils.isValidEmail(email)) {
            emailTextInputLayout.setError(getString(R.string.invalid_format));
            return false;
        }
        // Clears any earlier message once the address passes both checks.
        emailTextInputLayout.setErrorEnabled(false);
        return true;
    }

    @Override
    public void showLoading() {
        showOverlay();
        fabProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        hideOverlay();
        fabProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmailError() {
        // The field keeps its text, so the rider can correct it and submit again.
        emailTextInputLayout.setError(getString(R.string.email_not_found));
    }

    @Override
    public void showNextView() {
        showMessageDialog(getString(R.string.success),
                getString(R.string.reset_password_email_sent),
                0,
                getResources().getColor(R.color.green));
        // Popping the back stack returns to the previous screen right after the dialog is shown.
        getFragmentManager().popBackStack();
    }
}
