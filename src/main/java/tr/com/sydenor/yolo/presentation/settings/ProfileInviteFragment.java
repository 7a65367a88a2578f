/*
 * Takes a phone number with a country picker, then acts on it by the mode given to newInstance. It
 * either creates a family profile, goes on to the business e-mail step, or adds a family or
 * business member. onViewCreated reads the mode and sets the title, the picker and the keyboard
 * action. Both the next button and the keyboard go through onClickNextFab, which validates first.
 * The presenter replies through onFamilyCreated, onMemberInvited and the loading callbacks.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.countries.CountriesActivity;
import com.bribeza.countries.CountryCodePicker;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.settings.SettingsComponent;
import tr.com.sydenor.yolo.di.settings.SettingsModule;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.settings.presenters.ProfileInvitePresenter;
import tr.com.sydenor.yolo.presentation.settings.views.ProfileInviteView;
import tr.com.sydenor.yolo.utils.MainRouter;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * Takes the phone number of a person to invite. Depending on the mode it creates the family
 * profile with that first member, starts the business profile with that first member, or adds a
 * member to the existing family or business profile.
 */
public class ProfileInviteFragment extends BaseMvpFragment<ProfileInviteView, ProfileInvitePresenter> implements ProfileInviteView {

    public static final String TAG = ProfileInviteFragment.class.getSimpleName();

    private static final String BUNDLE_MODE = "mode";
    /**
     * onActivityResult matches this code to recognise the country list's answer.
     */
    private static final int REQUEST_COUNTRY = 6000;

    /**
     * The first two match the modes ProfilePaymentFragment passes when a family (0) or a business
     * (1) profile is being created.
     */
    public static final int MODE_CREATE_FAMILY_PROFILE = 0;
    public static final int MODE_CREATE_BUSINESS_PROFILE = 1;
    /**
     * Modes 2 and 3 add a member to a profile that already exists.
     */
    public static final int MODE_INVITE_FAMILY_MEMBER = 2;
    public static final int MODE_INVITE_BUSINESS_MEMBER = 3;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.phoneTextInputLayout)
    TextInputLayout phoneTextInputLayout;
    @BindView(R.id.phoneEditText)
    EditText phoneEditText;
    @BindView(R.id.fabProgressBar)
    ProgressBar fabProgressBar;

    @Inject
    MainRouter mainRouter;

    private SettingsComponent settingsComponent;
    /**
     * Stays 0, MODE_CREATE_FAMILY_PROFILE, when the fragment has no arguments.
     */
    private int mode;

    public static ProfileInviteFragment newInstance(int uiMode) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_MODE, uiMode);
        ProfileInviteFragment fragment = new ProfileInviteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_invite;
    }

    @Override
    protected void injectDependencies() {
        settingsComponent = App.getComponent().plus(new SettingsModule());
        settingsComponent.inject(this);
    }

    @Override
    public ProfileInvitePresenter createPresenter() {
        return settingsComponent.profileInvitePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);

        if (getArguments() != null) {
            mode = getArguments().getInt(BUNDLE_MODE);
        }
        // Example: mode 3 is neither 0 nor 2, so the business name is shown. An unknown mode such
        // as 7 also gets the business title.
        ProfileType profileType = mode == MODE_CREATE_FAMILY_PROFILE || mode == MODE_INVITE_FAMILY_MEMBER
                ? ProfileType.FAMILY : ProfileType.BUSINESS;
        titleTextView.setText(profileType.getNameResourceId());

        // The default country is set only on first creation, so a recreated screen does not reset
        // it here.
        if (savedInstanceState == null) {
            countryCodePicker.setCountryForNameCode("TR");
        }
        // onClickNextFab takes the number from the picker rather than from the edit text, so the
        // two are linked here.
        countryCodePicker.setPhoneNumberEditText(phoneEditText);
        countryCodePicker.setOnClickListener(v -> openCountries());

        // Returning true for next or done consumes the action; other actions keep their default
        // handling.
        phoneEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                onClickNextFab();
                return true;
            }
            return false;
        });

        phoneEditText.setOnFocusChangeListener(Utils.onFocusChangeListener(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        phoneEditText.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay open over the next screen.
        Utils.hideKeyboard(getActivity());
    }

    private void openCountries() {
        startActivityForResult(CountriesActivity.getLaunchIntent(getActivity(), countryCodePicker), REQUEST_COUNTRY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code must equal CountriesActivity.RESULT_COUNTRY, and a missing intent is
        // ignored, which leaves the country unchanged.
        if (requestCode == REQUEST_COUNTRY && resultCode == CountriesActivity.RESULT_COUNTRY && data != null) {
            countryCodePicker.setCountryForNameCode(data.getStringExtra(CountriesActivity.COUNTRY_CODE));
        }
    }

    @OnClick(R.id.nextFab)
    public void onClickNextFab() {
        if (!validateInputs()) {
            return;
        }

        String phone = countryCodePicker.getNumber();
        // There is no default branch, so a mode outside 0 to 3 passes validation and then does
        // nothing.
        switch (mode) {
            case MODE_CREATE_FAMILY_PROFILE:
                presenter.createFamilyProfile(phone);
                break;

            case MODE_CREATE_BUSINESS_PROFILE:
                // The business profile is created after its e-mail and company details.
                mainRouter.showEnterEmailBusinessProfileFragment(null, phone);
                break;

            case MODE_INVITE_FAMILY_MEMBER:
                presenter.addFamilyMember(phone);
                break;

            case MODE_INVITE_BUSINESS_MEMBER:
                presenter.addBusinessMember(phone);
                break;
        }
    }

    /**
     * Shows only the first problem found. An empty field gives required_field; otherwise a missing
     * country or a number the picker rejects gives invalid_format. On success,
     * setErrorEnabled(false) removes any earlier error.
     */
    public boolean validateInputs() {
        boolean isValid = true;

        if (Utils.empty(phoneEditText.getText().toString())) {
            phoneTextInputLayout.setError(getString(R.string.required_field));
            isValid = false;
        } else if (countryCodePicker.getSelectedCountry() == null || !countryCodePicker.isValid()) {
            phoneTextInputLayout.setError(getString(R.string.invalid_format));
            isValid = false;
        } else {
            phoneTextInputLayout.setErrorEnabled(false);
        }

        return isValid;
    }

    /**
     * The creation flow (card choice and this screen) is closed, and the new profile is shown.
     */
    @Override
    public void onFamilyCreated(Profile profile) {
        // Clearing comes first so the details screen is added to the emptied stack and not removed
        // with it.
        mainRouter.clearBackStack(MainRouter.BACK_STACK);
        mainRouter.showFamilyProfileDetailsFragment(profile.getId());
    }

    @Override
    public void onMemberInvited() {
        // Closes only this screen and returns to the one that opened it.
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void showLoading() {
        showOverlay();
        fabProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        hideOverlay();
        // INVISIBLE rather than GONE keeps the spinner's space, so the layout does not shift.
        fabProgressBar.setVisibility(View.INVISIBLE);
    }
}
