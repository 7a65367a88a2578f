/*
 * Shows the password step of login for a phone number passed in through the fragment arguments.
 * The next button or the keyboard's next action checks the password for emptiness, picks a device
 * token and sends phone, password and token to the presenter. The view callbacks below show
 * progress, move on to the main rider screen or mark the password wrong. Two links leave the step
 * through the injected router, either to password reset or to code entry for a new account.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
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

import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.login.LoginComponent;
import tr.com.sydenor.yolo.di.login.LoginModule;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.login.presenters.CheckPasswordPresenter;
import tr.com.sydenor.yolo.presentation.login.views.CheckPasswordView;
import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.Utils;

public class CheckPasswordFragment extends BaseMvpFragment<CheckPasswordView, CheckPasswordPresenter> implements CheckPasswordView {
    /**
     * Argument key shared by newInstance and onViewCreated; both must use the same string or phone
     * stays null.
     */
    private static final String PHONE = "PHONE";

    @BindView(R.id.passwordTextInputLayout)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.fabProgressBar)
    ProgressBar fabProgressBar;

    @Inject
    LoginRouter router;
    /**
     * Set in injectDependencies and read by createPresenter, so injection has to happen first or
     * createPresenter throws a NullPointerException.
     */
    private LoginComponent loginComponent;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_password;
    }

    public static CheckPasswordFragment newInstance(String phone) {
        CheckPasswordFragment checkPasswordFragment = new CheckPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PHONE, phone);
        checkPasswordFragment.setArguments(bundle);
        return checkPasswordFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter and reenter slides run 800 ms; the screen comes in from the end edge and leaves
        // toward the start edge when another screen covers it.
        setEnterTransition(new Slide(Utils.getEndSlideEdge(getActivity())).setDuration(800));
        setReturnTransition(new Slide(Utils.getEndSlideEdge(getActivity())));
        setExitTransition(new Slide(Utils.getStartSlideEdge(getActivity())));
        setReenterTransition(new Slide(Utils.getStartSlideEdge(getActivity())).setDuration(800));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Without arguments phone stays null and is passed on as null to checkPassword and to
            // showEnterCodeFragment.
            phone = getArguments().getString(PHONE);
        }

        passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's next action submits like the button; returning true consumes it,
            // while any other action returns false and keeps the default handling.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                onClickNextFab();
                return true;
            }
            return false;

        });

        passwordEditText.setOnFocusChangeListener(Utils.onFocusChangeListener(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume, so coming back from another screen puts the cursor
        // in the password field again.
        passwordEditText.requestFocus();
    }

    @Override
    protected void injectDependencies() {
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    @NonNull
    @Override
    public CheckPasswordPresenter createPresenter() {
        return loginComponent.
                checkPasswordPresenter();
    }

    @OnClick(R.id.nextFab)
    @SuppressLint("HardwareIds")
    public void onClickNextFab() {
        boolean isValid = validateInputs();

        if (isValid) {
            // Falls back to the Android ID when no Firebase token is available
            String token = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // getToken can return null before a token exists, so both the instance and its token
            // are checked before the Android ID is replaced.
            if(FirebaseInstanceId.getInstance() != null && FirebaseInstanceId.getInstance().getToken() != null){
                token = FirebaseInstanceId.getInstance().getToken();
            }

            presenter.checkPassword(phone, passwordEditText.getText().toString(), token);
        }
    }

    /**
     * Returns false and shows the empty-password error when Utils.empty reports the field empty;
     * otherwise turns the error off, which also clears an earlier wrong-password message.
     */
    public boolean validateInputs() {
        boolean isValid = true;

        String password = passwordEditText.getText().toString();

        if (Utils.empty(password)) {
            passwordTextInputLayout.setError(getString(R.string.password_empty));
            isValid = false;
        } else {
            passwordTextInputLayout.setErrorEnabled(false);
        }

        return isValid;
    }

    @OnClick(R.id.forgotPasswordTextView)
    public void onClickForgotPasswordTextView() {
        router.showResetPasswordFragment();
    }

    @OnClick(R.id.createAccountTextView)
    public void onClickCreateAccountTextView() {
        router.showEnterCodeFragment(phone, false);
    }

    @Override
    public void showLoading() {
        showOverlay();
        fabProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        hideOverlay();
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout, so the button
        // area does not shift.
        fabProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNextView() {
        router.showMainRiderFragment();
    }

    @Override
    public void showWrongPasswordError() {
        passwordTextInputLayout.setError(getString(R.string.password_wrong));
    }
}
