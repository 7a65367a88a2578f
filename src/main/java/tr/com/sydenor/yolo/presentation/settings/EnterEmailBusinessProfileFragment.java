/*
 * Collects the email address of a business profile. It runs in one of two modes, chosen in
 * onViewCreated by whether a PROFILE_ID argument is present. In edit mode the save button is
 * shown, the presenter loads the profile and calls back showProfile to prefill the field, and a
 * valid email goes to presenter.saveEmail, whose onSaved callback calls clearBackStack. In create
 * mode the next button is shown, and a valid email is passed to the router with the phone number
 * to open the full-info step. Both paths go through validateInputs first.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.settings.SettingsComponent;
import tr.com.sydenor.yolo.di.settings.SettingsModule;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.settings.presenters.EnterEmailBusinessProfilePresenter;
import tr.com.sydenor.yolo.presentation.settings.views.EnterEmailBusinessProfileView;
import tr.com.sydenor.yolo.utils.MainRouter;
import tr.com.sydenor.yolo.utils.Utils;

public class EnterEmailBusinessProfileFragment extends BaseMvpFragment<EnterEmailBusinessProfileView, EnterEmailBusinessProfilePresenter> implements EnterEmailBusinessProfileView {
    public static final String TAG = EnterEmailBusinessProfileFragment.class.getSimpleName();
    /**
     * Bundle keys written by newInstance and read back in onViewCreated.
     */
    private static final String PROFILE_ID = "PROFILE_ID";
    private static final String PHONE = "PHONE";

    /**
     * Filled by injectDependencies through the settings component; used for all navigation out of
     * this screen.
     */
    @Inject MainRouter mainRouter;
    private SettingsComponent settingsComponent;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.emailTextInputLayout) TextInputLayout emailTextInputLayout;
    @BindView(R.id.emailEditText) EditText emailEditText;
    @BindView(R.id.fabProgressBar) ProgressBar fabProgressBar;
    @BindView(R.id.nextFab) FloatingActionButton nextFab;
    @BindView(R.id.saveButton) Button saveButton;

    /**
     * Null selects create mode. Both fields are set only from the arguments in onViewCreated.
     */
    private String profileId;
    private String phoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter_email_business_profile;
    }

    @Override
    protected void injectDependencies() {
        // A new settings subcomponent is built and kept, because createPresenter later asks this
        // same component for the presenter. That field must be set before createPresenter runs.
        this.settingsComponent = App.getComponent().plus(new SettingsModule());
        this.settingsComponent.inject(this);
    }

    /**
     * Either value may be null. A null profileId makes the fragment open in create mode.
     */
    public static EnterEmailBusinessProfileFragment newInstance(String profileId, String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putString(PROFILE_ID, profileId);
        bundle.putString(PHONE, phoneNumber);
        EnterEmailBusinessProfileFragment fragment = new EnterEmailBusinessProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public EnterEmailBusinessProfilePresenter createPresenter() {
        return settingsComponent.enterEmailBusinessProfilePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);

        // Without arguments both fields stay null, so the screen falls back to create mode.
        if (getArguments() != null) {
            profileId = getArguments().getString(PROFILE_ID);
            phoneNumber = getArguments().getString(PHONE);
        }

        // The keyboard's Next action submits the form through the handler of whichever button the
        // current mode shows. Returning true consumes the action, so focus does not move on.
        emailEditText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (profileId != null) {
                    onClickSaveButton();
                } else {
                    onClickNextFab();
                }
                return true;
            }
            return false;
        });

        emailEditText.setOnFocusChangeListener(Utils.onFocusChangeListener(getActivity()));

        if (profileId != null) {
            saveButton.setVisibility(View.VISIBLE);
            nextFab.setVisibility(View.GONE);
            // The field is filled later, when the presenter calls showProfile.
            presenter.loadProfile(profileId);
        } else {
            saveButton.setVisibility(View.GONE);
            nextFab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and keyboard are requested on every resume and hidden again in onPause, so the
        // keyboard does not stay up over the next screen.
        emailEditText.requestFocus();
        Utils.showKeyboard(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.hideKeyboard(getActivity());
    }

    @Override
    public void showProfile(Profile profile) {
        emailEditText.setText(profile.getEmail());
    }

    @OnClick(R.id.nextFab)
    public void onClickNextFab() {
        boolean valid = validateInputs();

        if (valid) {
            // The phone number is passed on as it came in the arguments, and may be null.
            mainRouter.showEnterFullInfoBusinessProfileFragment(phoneNumber, emailEditText.getText().toString());
        }
    }

    @OnClick(R.id.saveButton)
    public void onClickSaveButton() {
        boolean valid = validateInputs();

        if (valid) {
            // profileId is non-null here, because the save button and the keyboard route reach
            // this only in edit mode.
            presenter.saveEmail(profileId, emailEditText.getText().toString());
        }
    }

    @Override
    public void onSaved() {
        // Runs once the presenter reports the save, and leaves the screen through the router using
        // the "BACK_STACK" name.
        mainRouter.clearBackStack("BACK_STACK");
    }

    /**
     * Emptiness is checked before format, so only the first failing message shows. A passing email
     * disables the error, which clears any message left from an earlier attempt.
     */
    public boolean validateInputs() {
        boolean valid;
        String email = emailEditText.getText().toString();

        if (Utils.empty(email)) {
            emailTextInputLayout.setError(getString(R.string.email_empty));
            valid = false;
        } else if (!Utils.isValidEmail(email)) {
            emailTextInputLayout.setError(getString(R.string.invalid_format));
            valid = false;
        } else {
            emailTextInputLayout.setErrorEnabled(false);
            valid = true;
        }

        return valid;
    }

    @Override
    public void showLoading() {
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }
}
