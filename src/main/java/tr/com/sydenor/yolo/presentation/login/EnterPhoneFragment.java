/*
 * Collects a phone number with its country, checks it locally and hands it to the presenter, which
 * answers by calling showEnterCodeView or showCheckPasswordView. Both callbacks forward the number
 * kept in phone to the router. Dependencies come from a LoginComponent built in
 * injectDependencies, which createPresenter then reads, so injection must come before presenter
 * creation. Transitions are set up once in onCreate, using listeners the caller must supply
 * beforehand. A country change goes through a separate picker activity and comes back in
 * onActivityResult.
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
import android.transition.Transition;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import tr.com.sydenor.yolo.presentation.login.presenters.EnterPhonePresenter;
import tr.com.sydenor.yolo.presentation.login.views.EnterPhoneView;
import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * First step of phone sign-in. The server decides from the number whether the rider signs in
 * with a password or verifies the phone with an SMS code first. The title and the country picker
 * come over from the start screen as shared elements.
 */
public class EnterPhoneFragment extends BaseMvpFragment<EnterPhoneView, EnterPhonePresenter> implements EnterPhoneView {

    /**
     * Request code that lets onActivityResult tell the country picker's answer from any other
     * result.
     */
    private static final int REQUEST_COUNTRY = 6000;

    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.phoneTextInputLayout)
    TextInputLayout phoneTextInputLayout;
    @BindView(R.id.phoneEditText)
    EditText phoneEditText;
    @BindView(R.id.fabProgressBar)
    ProgressBar fabProgressBar;

    @Inject
    LoginRouter router;

    /**
     * Built in injectDependencies and read by createPresenter; null until injection has run.
     */
    private LoginComponent loginComponent;
    private Transition.TransitionListener exitTransitionListener, enterTransitionListener;
    /**
     * Number last sent to the presenter, which the view callbacks pass to the router. It is set
     * only in onClickNextFab, so it is null before the first submission.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter_phone;
    }

    @Override
    protected void injectDependencies() {
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    @NonNull
    @Override
    public EnterPhonePresenter createPresenter() {
        return loginComponent.enterPhonePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners set by the start screen are read only here.
        setSharedElementEnterTransition(new SharedElementTransition());
        // A separate instance from the enter transition, so the exit listener fires only when the
        // shared elements travel back.
        Transition sharedElementReturnTransition = new SharedElementTransition();
        if (exitTransitionListener != null) {
            sharedElementReturnTransition.addListener(exitTransitionListener);
        }
        setSharedElementReturnTransition(sharedElementReturnTransition);

        // Non-shared views rise from the bottom over 1200 ms on the way in and drop back within
        // 400 ms on the way out.
        Transition enterTransition = new Slide(Gravity.BOTTOM).setDuration(1200);
        if (enterTransitionListener != null) {
            enterTransition.addListener(enterTransitionListener);
        }
        setEnterTransition(enterTransition);
        setReturnTransition(new Slide(Gravity.BOTTOM).setDuration(400));
        // When another screen covers this one, views leave toward the edge Utils.getStartSlideEdge
        // gives, and later return from it over 700 ms.
        setExitTransition(new Slide(Utils.getStartSlideEdge(getActivity())));
        setReenterTransition(new Slide(Utils.getStartSlideEdge(getActivity())).setDuration(700));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The start screen shows Turkey; the rider may pick another country here.
        if (savedInstanceState == null) {
            // Skipped when state is being restored, so the default is set only on a fresh screen.
            countryCodePicker.setCountryForNameCode("TR");
        }
        // Links the picker to the phone field; validateInputs and onClickNextFab later ask the
        // picker, not the field, for validity and the full number.
        countryCodePicker.setPhoneNumberEditText(phoneEditText);
        countryCodePicker.setOnClickListener(v -> openCountries());

        // The keyboard's Next or Done key submits exactly like the next button. Returning true
        // marks the action handled; any other action falls through to the default handling.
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
        // Focus goes to the number each time the screen returns to the foreground.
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
        // Any other outcome, such as backing out of the list with no choice, leaves the selected
        // country unchanged.
        if (requestCode == REQUEST_COUNTRY && resultCode == CountriesActivity.RESULT_COUNTRY && data != null) {
            countryCodePicker.setCountryForNameCode(data.getStringExtra(CountriesActivity.COUNTRY_CODE));
        }
    }

    @OnClick(R.id.nextFab)
    @SuppressLint("HardwareIds")
    public void onClickNextFab() {
        // Nothing is sent while validation fails; by then the error text is already on the field.
        if (validateInputs()) {
            // Falls back to the Android ID when no Firebase token is available
            String deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (FirebaseInstanceId.getInstance() != null && FirebaseInstanceId.getInstance().getToken() != null) {
                deviceId = FirebaseInstanceId.getInstance().getToken();
            }

            // The number goes in international form, e.g. +905321234567.
            Country country = countryCodePicker.getSelectedCountry();
            phone = countryCodePicker.getNumber();
            // validateInputs has checked that getSelectedCountry is not null, so country can be
            // dereferenced here.
            presenter.checkPhone(phone, "+" + country.getPhoneCode(), country.getName(), deviceId);
        }
    }

    /**
     * Returns true only when the field is non-empty and the picker has a country and judges the
     * number valid. Checks run in order: an empty field shows the required message and stops
     * there, so a blank field never reports a format error.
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
            // Turning the error off removes the previous message once the input passes.
            phoneTextInputLayout.setErrorEnabled(false);
        }

        return isValid;
    }

    @Override
    public void showEnterCodeView() {
        router.showEnterCodeFragment(phone, false);
    }

    @Override
    public void showCheckPasswordView() {
        router.showCheckPasswordFragment(phone);
    }

    @Override
    public void showLoading() {
        showOverlay();
        fabProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        hideOverlay();
        // INVISIBLE rather than GONE keeps the bar's space, so the layout around the button does
        // not shift.
        fabProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Takes effect only if called before onCreate.
     */
    public void setExitTransitionListener(Transition.TransitionListener exitTransitionListener) {
        this.exitTransitionListener = exitTransitionListener;
    }

    /**
     * Read only in onCreate, like the exit listener, so it must be set before the fragment is
     * created.
     */
    public void setEnterTransitionListener(Transition.TransitionListener enterTransitionListener) {
        this.enterTransitionListener = enterTransitionListener;
    }
}
