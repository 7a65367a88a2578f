/*
 * Collects the rider's first and last name, checks both are non-empty after trimming, and sends
 * them with the phone from the arguments to EnterNamePresenter.addProfileInfo. Taps on the next
 * button and the keyboard's next or done action on the last-name field both go through
 * onClickNextFab. The presenter drives showLoading and hideLoading. showNextView passes the same
 * phone on through router.showEnterEmailFragment.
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
import tr.com.sydenor.yolo.presentation.login.presenters.EnterNamePresenter;
import tr.com.sydenor.yolo.presentation.login.views.EnterNameView;
import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * Sign-up step for the rider's first and last name. The e-mail step follows.
 */
public class EnterNameFragment extends BaseMvpFragment<EnterNameView, EnterNamePresenter> implements EnterNameView {
    /**
     * Bundle key written by newInstance and read in onViewCreated.
     */
    private static final String PHONE = "PHONE";

    @BindView(R.id.firstNameTextInputLayout)
    TextInputLayout firstNameTextInputLayout;
    @BindView(R.id.firstNameEditText)
    EditText firstNameEditText;
    @BindView(R.id.lastNameTextInputLayout)
    TextInputLayout lastNameTextInputLayout;
    @BindView(R.id.lastNameEditText)
    EditText lastNameEditText;
    @BindView(R.id.fabProgressBar)
    ProgressBar fabProgressBar;

    @Inject
    LoginRouter router;
    private LoginComponent loginComponent;
    /**
     * Read in onViewCreated; stays null if the fragment has no arguments.
     */
    private String phone;

    public static EnterNameFragment newInstance(String phone) {
        EnterNameFragment enterNameFragment = new EnterNameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PHONE, phone);
        enterNameFragment.setArguments(bundle);
        return enterNameFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter_name;
    }

    @Override
    protected void injectDependencies() {
        // Builds a new LoginComponent on each call, so each fragment instance has its own;
        // createPresenter depends on it being set first.
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    @NonNull
    @Override
    public EnterNamePresenter createPresenter() {
        return loginComponent.enterNamePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entering and returning slide at the end edge, exit and reenter at the start edge; only
        // enter and reenter run 800 ms.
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

        // Returning true consumes the next or done action, so the keyboard's default step does not
        // also run; other actions return false and keep their default handling.
        lastNameEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                onClickNextFab();
                return true;
            }
            return false;
        });

        firstNameEditText.setOnFocusChangeListener(Utils.onFocusChangeListener(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the first-name field takes focus again after the rider returns
        // to this step.
        firstNameEditText.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses, including when the next step replaces
        // it.
        Utils.hideKeyboard(getActivity());
    }

    @OnClick(R.id.nextFab)
    public void onClickNextFab() {
        // & evaluates both checks, so each empty field shows its error.
        if (validateFirstName() & validateLastName()) {
            // Both names are trimmed before sending; phone is passed exactly as it came in the
            // arguments.
            presenter.addProfileInfo(phone, firstNameEditText.getText().toString().trim(), lastNameEditText.getText().toString().trim());
        }
    }

    public boolean validateFirstName() {
        // Trimming first means a name of only spaces is checked as the empty string.
        if (Utils.empty(firstNameEditText.getText().toString().trim())) {
            firstNameTextInputLayout.setError(getString(R.string.first_name_empty));
            return false;
        }
        firstNameTextInputLayout.setErrorEnabled(false);
        return true;
    }

    public boolean validateLastName() {
        // Same trimming rule as validateFirstName; setErrorEnabled(false) below clears any earlier
        // message.
        if (Utils.empty(lastNameEditText.getText().toString().trim())) {
            lastNameTextInputLayout.setError(getString(R.string.last_name_empty));
            return false;
        }
        lastNameTextInputLayout.setErrorEnabled(false);
        return true;
    }

    @Override
    public void showLoading() {
        // The base-class overlay and the progress bar are shown and hidden together.
        showOverlay();
        fabProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        hideOverlay();
        // INVISIBLE keeps the bar's layout space, so the screen does not shift when loading ends.
        fabProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNextView() {
        router.showEnterEmailFragment(phone);
    }
}
