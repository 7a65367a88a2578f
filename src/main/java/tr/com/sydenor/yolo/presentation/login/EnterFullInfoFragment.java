/*
 * Collects phone, e-mail and names for a rider who arrives with a social account id. It checks all
 * four fields and sends them, with a device id, to EnterFullInfoPresenter.sendInfo. newInstance
 * packs the ids and prefill values into the argument Bundle, and onViewCreated reads them back;
 * the country picker, changeable through CountriesActivity, supplies the dial code and the full
 * number. The presenter answers through showLoading, hideLoading, showEmailError and showNextView;
 * the last routes the phone saved at submit time to the code step. createPresenter uses
 * loginComponent, so it must not run before injectDependencies has set it.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.transition.Slide;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.countries.CountriesActivity;
import com.bribeza.countries.Country;
import com.bribeza.countries.CountryCodePicker;
import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.login.LoginComponent;
import tr.com.sydenor.yolo.di.login.LoginModule;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.login.presenters.EnterFullInfoPresenter;
import tr.com.sydenor.yolo.presentation.login.views.EnterFullInfoView;
import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * Sign-up of a new Facebook or Google rider. The name and e-mail from the provider are filled in,
 * and the phone number is asked for; the SMS code check follows.
 */
public class EnterFullInfoFragment extends BaseMvpFragment<EnterFullInfoView, EnterFullInfoPresenter> implements EnterFullInfoView {
    /**
     * Bundle keys written by newInstance and read in onViewCreated; changing one side alone leaves
     * the read value null.
     */
    private static final String FACEBOOK_ID = "FACEBOOK_ID";
    private static final String GOOGLE_ID = "GOOGLE_ID";
    private static final String EMAIL = "EMAIL";
    private static final String FIRST_NAME = "FIRST_NAME";
    private static final String LAST_NAME = "LAST_NAME";

    /**
     * Request code that lets onActivityResult recognise the CountriesActivity result among others
     * delivered to this fragment.
     */
    private static final int REQUEST_COUNTRY = 6000;

    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.phoneTextInputLayout)
    TextInputLayout phoneTextInputLayout;
    @BindView(R.id.phoneEditText)
    EditText phoneEditText;
    @BindView(R.id.emailTextInputLayout)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.emailEditText)
    EditText emailEditText;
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
    /**
     * Built in injectDependencies; createPresenter also draws the presenter from it.
     */
    private LoginComponent loginComponent;

    private String facebookId;
    private String googleId;
    /**
     * Filled in onClickNextFab and reused by showNextView, so the code step gets the number that
     * was actually sent, not what the field holds later.
     */
    private String phone;

    /**
     * Exactly one of facebookId and googleId is set, for the provider the rider came from.
     */
    public static EnterFullInfoFragment newInstance(String facebookId, String googleId, String email, String firstName, String lastName) {
        EnterFullInfoFragment enterFullInfoFragment = new EnterFullInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FACEBOOK_ID, facebookId);
        bundle.putString(GOOGLE_ID, googleId);
        bundle.putString(EMAIL, email);
        bundle.putString(FIRST_NAME, firstName);
        bundle.putString(LAST_NAME, lastName);
        enterFullInfoFragment.setArguments(bundle);
        return enterFullInfoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter_full_info;
    }

    @Override
    protected void injectDependencies() {
        // Every call builds a new LoginComponent from the app component, so each fragment instance
        // gets its own.
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    @NonNull
    @Override
    public EnterFullInfoPresenter createPresenter() {
        return loginComponent.enterFullInfoPresenter();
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

        // Without arguments both ids stay null and the text fields start empty.
        if (getArguments() != null) {
            facebookId = getArguments().getString(FACEBOOK_ID);
            googleId = getArguments().getString(GOOGLE_ID);
            // The provider's values are filled in only once, so the rider's edits survive a
            // recreated view.
            if (savedInstanceState == null) {
                // Prefilling only when savedInstanceState is null keeps the rider's edits from
                // being overwritten when the view is recreated.
                emailEditText.setText(getArguments().getString(EMAIL));
                firstNameEditText.setText(getArguments().getString(FIRST_NAME));
                lastNameEditText.setText(getArguments().getString(LAST_NAME));
            }
        }

        if (savedInstanceState == null) {
            // The ISO code TR is the default only on first creation, so a country picked before
            // recreation is not reset here.
            countryCodePicker.setCountryForNameCode("TR");
        }
        // getNumber and isValid, used at submit, read the digits typed into this linked field.
        countryCodePicker.setPhoneNumberEditText(phoneEditText);
        countryCodePicker.setOnClickListener(v -> openCountries());

        phoneEditText.setOnFocusChangeListener(Utils.onFocusChangeListener(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after coming back from CountriesActivity.
        phoneEditText.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also runs when CountriesActivity opens, since this fragment pauses then.
        Utils.hideKeyboard(getActivity());
    }

    private void openCountries() {
        startActivityForResult(CountriesActivity.getLaunchIntent(getActivity(), countryCodePicker), REQUEST_COUNTRY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_COUNTRY answer with data changes the picker; any other result code leaves
        // the current country as it was.
        if (requestCode == REQUEST_COUNTRY && resultCode == CountriesActivity.RESULT_COUNTRY && data != null) {
            countryCodePicker.setCountryForNameCode(data.getStringExtra(CountriesActivity.COUNTRY_CODE));
        }
    }

    @OnClick(R.id.nextFab)
    @SuppressLint("HardwareIds")
    public void onClickNextFab() {
        // & evaluates every check, so each invalid field shows its error.
        if (validatePhone() & validateEmail() & validateFirstName() & validateLastName()) {
            // Falls back to the Android ID when no Firebase token is available
            String deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (FirebaseInstanceId.getInstance() != null && FirebaseInstanceId.getInstance().getToken() != null) {
                deviceId = FirebaseInstanceId.getInstance().getToken();
            }

            // validatePhone has returned true, which requires a selected country, so country is
            // not null here.
            Country country = countryCodePicker.getSelectedCountry();
            // Stored for showNextView; the value comes from the picker, not straight from the edit
            // text.
            phone = countryCodePicker.getNumber();
            // The dial code gets a leading plus, e.g. a phone code of 90 is sent as "+90". E-mail
            // and names are trimmed; the phone number is passed as the picker returns it.
            presenter.sendInfo(facebookId, googleId, phone, "+" + country.getPhoneCode(), country.getName(), deviceId,
                    emailEditText.getText().toString().trim(),
                    firstNameEditText.getText().toString().trim(),
                    lastNameEditText.getText().toString().trim());
        }
    }

    /**
     * The emptiness test runs first, so an empty field shows required_field, not invalid_format.
     * The phone text is checked untrimmed, unlike the other fields. setErrorEnabled(false) clears
     * any earlier message once the number passes.
     */
    public boolean validatePhone() {
        if (Utils.empty(phoneEditText.getText().toString())) {
            phoneTextInputLayout.setError(getString(R.string.required_field));
            return false;
        } else if (countryCodePicker.getSelectedCountry() == null || !countryCodePicker.isValid()) {
            phoneTextInputLayout.setError(getString(R.string.invalid_format));
            return false;
        }
        phoneTextInputLayout.setErrorEnabled(false);
        return true;
    }

    public boolean validateEmail() {
        // Trimming before both checks means surrounding spaces affect neither the emptiness test
        // nor the format test.
        String email = emailEditText.getText().toString().trim();
        if (Utils.empty(email)) {
            emailTextInputLayout.setError(getString(R.string.email_empty));
            return false;
        } else if (!Utils.isValidEmail(email)) {
            emailTextInputLayout.setError(getString(R.string.invalid_format));
            return false;
        }
        emailTextInputLayout.setErrorEnabled(false);
        return true;
    }

    public boolean validateFirstName() {
        // Trimmed before Utils.empty, so a name of only spaces is checked as the empty string.
        if (Utils.empty(firstNameEditText.getText().toString().trim())) {
            firstNameTextInputLayout.setError(getString(R.string.first_name_empty));
            return false;
        }
        firstNameTextInputLayout.setErrorEnabled(false);
        return true;
    }

    public boolean validateLastName() {
        // Same trimming rule as the first name.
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
        // INVISIBLE keeps the bar's layout space, so the button area does not shift between
        // states.
        fabProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmailError() {
        // This error stays until a later validateEmail passes and disables it.
        emailTextInputLayout.setError(getString(R.string.email_exists));
    }

    /**
     * The phone is verified next, as a social sign-up.
     */
    @Override
    public void showNextView() {
        // phone holds the number from the last onClickNextFab; before any submit it is null.
        router.showEnterCodeFragment(phone, true);
    }
}
