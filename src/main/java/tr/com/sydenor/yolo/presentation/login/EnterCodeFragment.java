/*
 * Shows the phone number from its arguments, takes the SMS code, and hands it with the
 * social-login flag to EnterCodePresenter; it also asks the presenter to resend a code. The
 * presenter answers through the EnterCodeView methods: loading state, a toast message, or one of
 * the next-view callbacks. Each of those callbacks asks LoginRouter to open the main rider screen
 * or a sign-up step, passing the phone where a step needs it. injectDependencies must run before
 * createPresenter, because createPresenter reads the loginComponent it builds.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.login.LoginComponent;
import tr.com.sydenor.yolo.di.login.LoginModule;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterCodePresenter;
import tr.com.sydenor.yolo.presentation.login.views.EnterCodeView;
import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * Verifies the phone with the code the server sent by SMS. The server's answer decides whether the
 * rider is signed in or goes on with the missing sign-up steps. The code can be sent again.
 */
public class EnterCodeFragment extends BaseMvpFragment<EnterCodeView, EnterCodePresenter> implements EnterCodeView {
    /**
     * Argument keys; newInstance writes and onViewCreated reads with these same strings.
     */
    private static final String PHONE = "PHONE";
    private static final String IS_SOCIAL_LOGIN = "IS_SOCIAL_LOGIN";

    @BindView(R.id.phoneNumberTextView)
    TextView phoneNumberTextView;
    @BindView(R.id.codeTextInputLayout)
    TextInputLayout codeTextInputLayout;
    @BindView(R.id.codeEditText)
    EditText codeEditText;
    @BindView(R.id.fabProgressBar)
    ProgressBar fabProgressBar;

    /**
     * Filled by loginComponent.inject in injectDependencies, not by the view binding.
     */
    @Inject
    LoginRouter router;
    /**
     * Kept after injection so createPresenter draws the presenter from the same component that
     * injected the router.
     */
    private LoginComponent loginComponent;
    private String phone;
    private boolean isSocialLogin;

    /**
     * isSocialLogin is true when the rider came from a Facebook or Google sign-up.
     */
    public static EnterCodeFragment newInstance(String phone, boolean isSocialLogin) {
        // Values go into the arguments bundle so they survive the system recreating the fragment;
        // onViewCreated reads them back.
        EnterCodeFragment enterCodeFragment = new EnterCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PHONE, phone);
        bundle.putBoolean(IS_SOCIAL_LOGIN, isSocialLogin);
        enterCodeFragment.setArguments(bundle);
        return enterCodeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter_code;
    }

    @Override
    protected void injectDependencies() {
        // Builds a login component from the application component and uses it to inject router
        // into this fragment.
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    @NonNull
    @Override
    public EnterCodePresenter createPresenter() {
        // Throws NullPointerException if injectDependencies has not set loginComponent yet.
        return loginComponent.enterCodePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only enter and reenter set 800 ms; return and exit keep the Slide default duration.
        setEnterTransition(new Slide(Utils.getEndSlideEdge(getActivity())).setDuration(800));
        setReturnTransition(new Slide(Utils.getEndSlideEdge(getActivity())));
        setExitTransition(new Slide(Utils.getStartSlideEdge(getActivity())));
        setReenterTransition(new Slide(Utils.getStartSlideEdge(getActivity())).setDuration(800));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments phone stays null and isSocialLogin false, so the text shows nothing
        // and verification runs as a non-social login.
        if (getArguments() != null) {
            phone = getArguments().getString(PHONE);
            isSocialLogin = getArguments().getBoolean(IS_SOCIAL_LOGIN);
        }
        phoneNumberTextView.setText(phone);

        // The keyboard's Next or Done action submits like the next button; returning true consumes
        // it, and other actions fall through to default handling.
        codeEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                onClickNextFab();
                return true;
            }
            return false;
        });

        codeEditText.setOnFocusChangeListener(Utils.onFocusChangeListener(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus returns to the code field on every resume, including when coming back from a later
        // step.
        codeEditText.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when leaving so it does not stay open over the next screen.
        Utils.hideKeyboard(getActivity());
    }

    @OnClick(R.id.nextFab)
    public void onClickNextFab() {
        if (validateInputs()) {
            // Both validation and sending trim, so " 1234 " is sent as "1234" and whitespace-only
            // input fails validation instead of being sent empty.
            presenter.verifyPhoneCode(codeEditText.getText().toString().trim(), isSocialLogin);
        }
    }

    @OnClick(R.id.resendCodeTextView)
    public void onClickResendCodeTextView() {
        // Resend skips validation and uses the phone from the arguments, not the code field.
        presenter.resendCode(phone);
    }

    public boolean validateInputs() {
        boolean isValid = true;

        // On failure the required-field error is set; on success setErrorEnabled(false) removes
        // both the error text and the space it took.
        if (Utils.empty(codeEditText.getText().toString().trim())) {
            codeTextInputLayout.setError(getString(R.string.required_field));
            isValid = false;
        } else {
            codeTextInputLayout.setErrorEnabled(false);
        }

        return isValid;
    }

    @Override
    public void showLoading() {
        showOverlay();
        // INVISIBLE keeps the progress bar's layout space, so showing and hiding it does not shift
        // the screen; hideLoading undoes both steps.
        fabProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        hideOverlay();
        fabProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoginNextView() {
        // A signed-in rider leaves the login flow for the main rider screen, so no phone is passed
        // on.
        router.showMainRiderFragment();
    }

    @Override
    public void showNameNextView() {
        router.showEnterNameFragment(phone);
    }

    @Override
    public void showPasswordNextView() {
        // Password step for this phone number.
        router.showEnterPasswordFragment(phone);
    }

    /**
     * A new rider goes through name, e-mail and password, starting with the name.
     */
    @Override
    public void showRegisterNextView() {
        router.showEnterNameFragment(phone);
    }

    @Override
    public void showMessage(String message) {
        // Short toast; the presenter supplies the text.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
