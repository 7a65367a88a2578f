/*
 * Takes an e-mail for the phone number received in its arguments, checks it locally, and sends
 * both to EnterEmailPresenter. The presenter answers through the EnterEmailView methods: loading
 * state, an already-used e-mail error on the input, or showNextView. showNextView asks LoginRouter
 * for the password step with the same phone. injectDependencies must set loginComponent before
 * createPresenter reads it.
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

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.login.LoginComponent;
import tr.com.sydenor.yolo.di.login.LoginModule;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterEmailPresenter;
import tr.com.sydenor.yolo.presentation.login.views.EnterEmailView;
import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * Sign-up step that attaches an e-mail to the phone number. The password step follows.
 */
public class EnterEmailFragment extends BaseMvpFragment<EnterEmailView, EnterEmailPresenter> implements EnterEmailView {
    /**
     * Key shared by newInstance and onViewCreated.
     */
    private static final String PHONE = "PHONE";

    @BindView(R.id.emailTextInputLayout)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.emailEditText)
    EditText emailEditText;
    @BindView(R.id.fabProgressBar)
    ProgressBar fabProgressBar;

    @Inject
    LoginRouter router;
    /**
     * Kept after injection so createPresenter uses the same component that injected the router.
     */
    private LoginComponent loginComponent;
    private String phone;

    public static EnterEmailFragment newInstance(String phone) {
        EnterEmailFragment enterEmailFragment = new EnterEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PHONE, phone);
        enterEmailFragment.setArguments(bundle);
        return enterEmailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter_email;
    }

    @Override
    protected void injectDependencies() {
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    @NonNull
    @Override
    public EnterEmailPresenter createPresenter() {
        return loginComponent.enterEmailPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only enter and reenter set 800 ms; the other two slides keep the default duration.
        setEnterTransition(new Slide(Utils.getEndSlideEdge(getActivity())).setDuration(800));
        setReturnTransition(new Slide(Utils.getEndSlideEdge(getActivity())));
        setExitTransition(new Slide(Utils.getStartSlideEdge(getActivity())));
        setReenterTransition(new Slide(Utils.getStartSlideEdge(getActivity())).setDuration(800));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments phone stays null and is passed as null to attachEmail and to the
        // router.
        if (getArguments() != null) {
            phone = getArguments().getString(PHONE);
        }

        // Next or Done on the keyboard submits like the next button; other actions are not
        // consumed.
        emailEditText.setOnEditorActionListener((v, actionId, event) -> {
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
        // Focus returns to the e-mail field on every resume.
        emailEditText.requestFocus();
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
            // Validation and sending both trim, so surrounding spaces never reach the presenter.
            presenter.attachEmail(phone, emailEditText.getText().toString().trim());
        }
    }

    /**
     * Empty is checked before format, so at most one error shows.
     */
    public boolean validateInputs() {
        String email = emailEditText.getText().toString().trim();
        if (Utils.empty(email)) {
            emailTextInputLayout.setError(getString(R.string.email_empty));
            return false;
        } else if (!Utils.isValidEmail(email)) {
            emailTextInputLayout.setError(getString(R.string.invalid_format));
            return false;
        }
        // Reached only when both checks pass, so the error stays shown until the input is valid.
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
        // The server-side conflict appears on the same input as local errors and is cleared by the
        // next successful validateInputs.
        emailTextInputLayout.setError(getString(R.string.email_exists));
    }

    @Override
    public void showNextView() {
        // Continues to the password step with the same phone number.
        router.showEnterPasswordFragment(phone);
    }
}
