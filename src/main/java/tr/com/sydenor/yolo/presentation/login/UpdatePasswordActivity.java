/*
 * Lets a user set a new password from a reset link: the token comes from the link's query string
 * or, after the activity is recreated, from saved state. The presenter checks the token, and if
 * the check succeeds the email arrives through onCheckSuccess. When the Next button or the
 * keyboard's Next action is used, the password is validated and sent with that email. The token
 * and email are saved across recreation, so a rotated screen neither repeats the link lookup nor
 * loses the email.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.login.LoginComponent;
import tr.com.sydenor.yolo.di.login.LoginModule;
import tr.com.sydenor.yolo.presentation.base.BaseMvpActivity;
import tr.com.sydenor.yolo.presentation.login.presenters.UpdatePasswordPresenter;
import tr.com.sydenor.yolo.presentation.login.views.UpdatePasswordView;
import tr.com.sydenor.yolo.utils.Utils;

public class UpdatePasswordActivity extends BaseMvpActivity<UpdatePasswordView, UpdatePasswordPresenter> implements UpdatePasswordView {

    /**
     * Bundle keys for the token and email kept in onSaveInstanceState and read back in onCreate.
     */
    private static final String TOKEN = "TOKEN";
    private static final String EMAIL = "EMAIL";

    @BindView(R.id.passwordEditText) EditText passwordEditText;
    @BindView(R.id.fabProgressBar) ProgressBar fabProgressBar;
    @BindView(R.id.passwordTextInputLayout) TextInputLayout passwordTextInputLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;

    private String passwordResetToken;
    private String email;
    private LoginComponent loginComponent;

    /**
     * Shows at most one error on the input layout: empty input first, then anything shorter than
     * five characters. For example, "abcd" has length 4 and fails, while "abcde" passes and turns
     * the error display off.
     */
    public boolean validateInputs() {
        boolean isValid = true;
        String password = passwordEditText.getText().toString();
        if (Utils.empty(password)) {
            passwordTextInputLayout.setError(getString(R.string.password_empty));
            isValid = false;
        } else if (password.length() < 5) {
            passwordTextInputLayout.setError(getString(R.string.password_minimum));
            isValid = false;
        } else {
            passwordTextInputLayout.setErrorEnabled(false);
        }
        return isValid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar(toolbar, true);
        // Restores the values from an earlier instance; on a first launch both stay null.
        if (savedInstanceState != null) {
            passwordResetToken = savedInstanceState.getString(TOKEN);
            email = savedInstanceState.getString(EMAIL);
        }
        // A token from the opened reset link takes precedence over the saved one
        Uri uri = getIntent().getData();
        // When the activity was opened from a link, its "token" parameter replaces any restored
        // token, even with null if the parameter is absent.
        if (uri != null) {
            passwordResetToken = uri.getQueryParameter("token");
        }
        // The check's outcome comes back through the view callbacks; onCheckSuccess is what fills
        // in the email that onClickNextFab needs.
        presenter.checkResetPasswordToken(passwordResetToken);
        // Pressing the keyboard's Next action does the same as tapping the button and consumes the
        // event; other actions fall through to default handling.
        passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                onClickNextFab();
                return true;
            }
            return false;
        });
        passwordEditText.setOnFocusChangeListener(Utils.onFocusChangeListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TOKEN, passwordResetToken);
        outState.putString(EMAIL, email);
    }

    @Override
    public void onResume() {
        super.onResume();
        passwordEditText.requestFocus();
    }

    @Override
    protected void injectDependencies() {
        // createPresenter reads loginComponent, so this injection has to run before the presenter
        // is created.
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    @NonNull @Override
    public UpdatePasswordPresenter createPresenter() {
        return loginComponent.updatePasswordPresenter();
    }

    @OnClick(R.id.nextFab) public void onClickNextFab() {
        boolean isValid = validateInputs();
        if (isValid) {
            // An empty email means no successful token check has reported an email, so the
            // expired-link message is shown instead of a server call.
            if (Utils.empty(email)) {
                showLinkExpiredError();
            } else {
                presenter.updatePassword(email, passwordEditText.getText().toString());
            }
        }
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
    public void showLinkExpiredError() {
        showError(getString(R.string.link_expired));
    }

    @Override
    public void showNextView() {
        // On success, a toast is shown and this screen closes, returning to whatever screen lies
        // beneath it.
        Toast.makeText(this, "Success!", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onCheckSuccess(String email) {
        // Kept so it can be saved in onSaveInstanceState and sent with the new password.
        this.email = email;
    }
}
