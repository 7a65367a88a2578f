/*
 * Collects a business profile's company name, legal name, billing address, tax office and tax
 * number. This either finishes creating a profile from a phone number and email gathered earlier,
 * or edits an existing profile. The factory that was used sets the mode: with an id, onViewCreated
 * asks the presenter to load the profile, which returns through showProfile. Saving, from the
 * button or from the Next action on the tax number field, validates all five fields and passes
 * every value to presenter.saveBusinessProfile. Its showNextView callback clears the back stack
 * and, in create mode only, opens the report step for the new profile.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.settings.SettingsComponent;
import tr.com.sydenor.yolo.di.settings.SettingsModule;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.settings.presenters.EnterFullInfoBusinessProfilePresenter;
import tr.com.sydenor.yolo.presentation.settings.views.EnterFullInfoBusinessProfileView;
import tr.com.sydenor.yolo.utils.MainRouter;
import tr.com.sydenor.yolo.utils.Utils;

public class EnterFullInfoBusinessProfileFragment extends BaseMvpFragment<EnterFullInfoBusinessProfileView, EnterFullInfoBusinessProfilePresenter> implements EnterFullInfoBusinessProfileView {
    public static final String TAG = EnterFullInfoBusinessProfileFragment.class.getSimpleName();
    private static final String PROFILE_ID = "PROFILE_ID";
    private static final String PHONE = "PHONE";
    private static final String EMAIL = "EMAIL";

    @Inject MainRouter mainRouter;
    private SettingsComponent settingsComponent;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.companyNameEditText) EditText companyNameEditText;
    @BindView(R.id.companyNameInputLayout) TextInputLayout companyNameInputLayout;
    @BindView(R.id.legalNameEditText) EditText legalNameEditText;
    @BindView(R.id.legalNameInputLayout) TextInputLayout legalNameInputLayout;
    @BindView(R.id.billingAddressEditText) EditText billingAddressEditText;
    @BindView(R.id.billingAddressInputLayout) TextInputLayout billingAddressInputLayout;
    @BindView(R.id.taxDistrictNameEditText) EditText taxDistrictNameEditText;
    @BindView(R.id.taxDistrictNameInputLayout) TextInputLayout taxDistrictNameInputLayout;
    @BindView(R.id.taxNumberEditText) EditText taxNumberEditText;
    @BindView(R.id.taxNumberInputLayout) TextInputLayout taxNumberInputLayout;

    /**
     * Each factory sets one group of values: profileId alone for editing, or phoneNumber and email
     * for creating. The other group stays null.
     */
    private String profileId;
    private String phoneNumber;
    private String email;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter_full_info_business_profile;
    }

    @Override
    protected void injectDependencies() {
        // The component is kept because createPresenter draws the presenter from it, so this must
        // run first.
        this.settingsComponent = App.getComponent().plus(new SettingsModule());
        this.settingsComponent.inject(this);
    }

    /**
     * The edit-mode factory. It is told apart from the create overload only by its argument count.
     */
    public static EnterFullInfoBusinessProfileFragment newInstance(String profileId) {
        Bundle bundle = new Bundle();
        bundle.putString(PROFILE_ID, profileId);
        EnterFullInfoBusinessProfileFragment fragment = new EnterFullInfoBusinessProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static EnterFullInfoBusinessProfileFragment newInstance(String phoneNumber, String email) {
        Bundle bundle = new Bundle();
        bundle.putString(PHONE, phoneNumber);
        bundle.putString(EMAIL, email);
        EnterFullInfoBusinessProfileFragment fragment = new EnterFullInfoBusinessProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public EnterFullInfoBusinessProfilePresenter createPresenter() {
        return settingsComponent.enterFullInfoBusinessProfilePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);

        if (getArguments() != null) {
            profileId = getArguments().getString(PROFILE_ID);
            phoneNumber = getArguments().getString(PHONE);
            email = getArguments().getString(EMAIL);
        }

        // Next on the last field submits the form. Returning true consumes the action.
        taxNumberEditText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                saveButtonOnClick();
                return true;
            }
            return false;
        });

        if (profileId != null) {
            presenter.loadProfile(profileId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        companyNameEditText.requestFocus();
        // Pan mode is used while this long form is shown. onPause always sets resize mode back,
        // whatever the window used before.
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Utils.showKeyboard(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.hideKeyboard(getActivity());
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @OnClick(R.id.saveButton)
    public void saveButtonOnClick() {
        boolean valid = validateInputs();

        if (valid) {
            // With a null profileId the presenter gets the create-mode email and phone number. In
            // edit mode both of those are null and only the id is set.
            presenter.saveBusinessProfile(profileId, email, phoneNumber, companyNameEditText.getText().toString(),
                    legalNameEditText.getText().toString(), billingAddressEditText.getText().toString(),
                    taxDistrictNameEditText.getText().toString(), taxNumberEditText.getText().toString());
        }
    }

    /**
     * Every field is checked, without stopping at the first failure, so all empty fields are
     * flagged at once. For example, with the company name and tax number empty, both show
     * required_field, the other three clear their errors, and false is returned.
     */
    public boolean validateInputs() {
        boolean valid = true;

        if (Utils.empty(companyNameEditText.getText().toString())) {
            companyNameInputLayout.setError(getString(R.string.required_field));
            valid = false;
        } else {
            companyNameInputLayout.setErrorEnabled(false);
        }

        if (Utils.empty(legalNameEditText.getText().toString())) {
            legalNameInputLayout.setError(getString(R.string.required_field));
            valid = false;
        } else {
            legalNameInputLayout.setErrorEnabled(false);
        }

        if (Utils.empty(billingAddressEditText.getText().toString())) {
            billingAddressInputLayout.setError(getString(R.string.required_field));
            valid = false;
        } else {
            billingAddressInputLayout.setErrorEnabled(false);
        }

        if (Utils.empty(taxDistrictNameEditText.getText().toString())) {
            taxDistrictNameInputLayout.setError(getString(R.string.required_field));
            valid = false;
        } else {
            taxDistrictNameInputLayout.setErrorEnabled(false);
        }

        if (Utils.empty(taxNumberEditText.getText().toString())) {
            taxNumberInputLayout.setError(getString(R.string.required_field));
            valid = false;
        } else {
            taxNumberInputLayout.setErrorEnabled(false);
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

    @Override
    public void showNextView(String createdProfileId) {
        // The back stack is cleared in both modes. Only creation then goes on, using the id the
        // presenter returned.
        mainRouter.clearBackStack("BACK_STACK");
        if(profileId == null) {
            mainRouter.showSetBusinessProfileReportFragment(createdProfileId);
        }
    }

    /**
     * Only the five form fields are prefilled; the email and phone are not shown on this screen.
     */
    @Override
    public void showProfile(Profile profile) {
        companyNameEditText.setText(profile.getCompanyName());
        legalNameEditText.setText(profile.getLegalName());
        billingAddressEditText.setText(profile.getLegalAddress());
        taxDistrictNameEditText.setText(profile.getTaxOffice());
        taxNumberEditText.setText(profile.getTaxNumber());
    }
}
