/*
 * Takes a password for the phone supplied through newInstance, checks that it is non-empty and at
 * least PASSWORD_MIN_LENGTH characters, and sends it to EnterPasswordPresenter.addPassword. The
 * next button and the keyboard's next or done action both go through onClickNextFab. The presenter
 * drives showLoading and hideLoading. showNextView has the router open the main rider screen.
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
import tr.com.sydenor.yolo.presentation.login.presenters.EnterPasswordPresenter;
import tr.com.sydenor.yolo.presentation.login.views.EnterPasswordView;
import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * Last sign-up step. Setting the password signs the rider in and opens the rider home.
 */
public class EnterPasswordFragment extends BaseMvpFragment<EnterPasswordView, EnterPasswordPresenter> implements EnterPasswordView {
    /**
     * Bundle key written by newInstance and read in onViewCreated.
     */
    private static final String PHONE = "PHONE";
    /**
     * Compared with String.length on the untrimmed text, e.g. "abcd" (4) fails and "abcde" (5)
     * passes.
     */
    private static final int PASSWORD_MIN_LENGTH = 5;

    @BindView(R.id.passwordTextInputLayout)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.fabProgressBar)
    ProgressBar fabProgressBar;

    @Inject
    LoginRouter router;
    private LoginComponent loginComponent;
    /**
     * Read from the arguments in onViewCreated; null if there are none.
     */
    private String phone;

    public static EnterPasswordFragment newInstance(String phone) {
        EnterPasswordFragment enterPasswordFragment = new EnterPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PHONE, phone);
        enterPasswordFragment.setArguments(bundle);
        return enterPasswordFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter_password;
    }

    @Override
    protected void injectDependencies() {
        // Builds a new LoginComponent on each call; createPresenter reads it, so this must happen
        // first.
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    @NonNull
    @Override
    public EnterPasswordPresenter createPresenter() {
        return loginComponent.enterPasswordPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entering and returning slide at the end edge, exit and reenter at the start edge; only
        // enter and reenter are set to 800 ms.
        setEnterTransition(new Slide(Utils.getEndSlideEdge(getActivity())).setDuration(800));
        setReturnTransition(new Slide(Utils.getEndSlideEdge(getActivity())));
        setExitTransition(new Slide(Utils.getStartSlideEdge(getActivity())));
        setReenterTransition(new Slide(Utils.getStartSlideEdge(getActivity())).setDuration(800));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            phone = getArguments().getString(PHONE);
        }

        // Returning true consumes next or done so the keyboard's default step does not also run;
        // other actions keep their default handling.
        passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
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
        // Runs on every resume, so the password field takes focus again whenever this step comes
        // back.
        passwordEditText.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses, including when the next screen replaces
        // it.
        Utils.hideKeyboard(getActivity());
    }

    @OnClick(R.id.nextFab)
    public void onClickNextFab() {
        if (validateInputs()) {
            // The password is sent untrimmed, so leading or trailing spaces become part of it.
            presenter.addPassword(phone, passwordEditText.getText().toString());
        }
    }

    /**
     * The same rules as the password reset: not empty and at least five characters.
     */
    public boolean validateInputs() {
        // Not trimmed, so spaces count toward the minimum length here, the same as in what is
        // sent.
        String password = passwordEditText.getText().toString();
        if (Utils.empty(password)) {
            passwordTextInputLayout.setError(getString(R.string.password_empty));
            return false;
        } else if (password.length() < PASSWORD_MIN_LENGTH) {
            passwordTextInputLayout.setError(getString(R.string.password_minimum));
            return false;
        }
        passwordTextInputLayout.setErrorEnabled(false);
        return true;
    }

    @Override
    public void showLoading() {
        showOverlay();
        // The base-class overlay and the progress bar are shown and hidden together.
        fabProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        hideOverlay();
        // INVISIBLE keeps the bar's layout space, so the button area does not shift.
        fabProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNextView() {
        // phone is not passed on; this step ends at the main rider screen.
        router.showMainRiderFragment();
    }
}
