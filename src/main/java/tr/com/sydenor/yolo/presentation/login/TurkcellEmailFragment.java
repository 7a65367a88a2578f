/*
 * Collects an email, first name and last name, checks each one, and hands them to the presenter
 * before asking it to register. The presenter comes from a login subcomponent built in
 * injectDependencies, which must run before createPresenter; the same component fills the router.
 * On resume the email field takes focus and the keyboard is shown, and on pause the keyboard is
 * hidden. The presenter reports back through the view methods: loading shows or hides an overlay,
 * and showMainFragment sends the router to the main rider screen.
 */
package tr.com.sydenor.yolo.presentation.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.login.LoginComponent;
import tr.com.sydenor.yolo.di.login.LoginModule;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.login.presenters.TurkcellPresenter;
import tr.com.sydenor.yolo.presentation.login.views.TurkcellView;
import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.Utils;

public class TurkcellEmailFragment
        extends BaseMvpFragment<TurkcellView, TurkcellPresenter>
        implements TurkcellView {

    @BindView(R.id.emailEditText) EditText emailEditText;
    @BindView(R.id.emailTextInputLayout) TextInputLayout emailTextInputLayout;
    @BindView(R.id.firstNameEditText) EditText firstNameEditText;
    @BindView(R.id.firstNameTextInputLayout) TextInputLayout firstNameTextInputLayout;
    @BindView(R.id.lastNameEditText) EditText lastNameEditText;
    @BindView(R.id.lastNameTextInputLayout) TextInputLayout lastNameTextInputLayout;

    @Inject LoginRouter router;

    private LoginComponent loginComponent;

    public static TurkcellEmailFragment newInstance() {
        return new TurkcellEmailFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_turkcell_reg_data;
    }

    @Override protected void injectDependencies() {
        // Kept in a field because createPresenter reads it later; calling createPresenter before
        // injection would hit a null component.
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    @Override @NonNull public TurkcellPresenter createPresenter() {
        return loginComponent.turkcellPresenter();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override public void onResume() {
        super.onResume();
        emailEditText.requestFocus();
        Utils.showKeyboard(getActivity());
    }

    @Override public void onPause() {
        super.onPause();
        Utils.hideKeyboard(getActivity());
    }

    @Override public void showLoading() {
        showOverlay();
    }

    @Override public void hideLoading() {
        hideOverlay();
    }

    @OnClick(R.id.saveButton) public void saveButtonOnClick() {
        // The && chain stops at the first failing check, so only that field shows an error. For
        // example, with a bad email and an empty first name, only the email error appears until
        // the email is fixed.
        if(validateEmailInputs() && validateNameInputs() && validateLastNameInputs()) {
            // The values are passed exactly as typed, without trimming, and all three are saved
            // before the registration call.
            presenter.saveEmail(emailEditText.getText().toString());
            presenter.saveName(firstNameEditText.getText().toString());
            presenter.saveLastName(lastNameEditText.getText().toString());
            presenter.turkcellRegistation();
        }
    }

    /**
     * Empty text gives the email_empty error, and text that fails Utils.isValidEmail gives
     * invalid_format. A pass turns error display off, which also removes an error left from an
     * earlier attempt.
     */
    public boolean validateEmailInputs() {
        String email = emailEditText.getText().toString();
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

    /**
     * Checks only for emptiness, as Utils.empty defines it; the last-name check below follows the
     * same pattern.
     */
    public boolean validateNameInputs() {
        String firstName = firstNameEditText.getText().toString();
        if (Utils.empty(firstName)) {
            firstNameTextInputLayout.setError(getString(R.string.first_name_empty));
            return false;
        }
        firstNameTextInputLayout.setErrorEnabled(false);
        return true;
    }

    public boolean validateLastNameInputs() {
        String lastName = lastNameEditText.getText().toString();
        if (Utils.empty(lastName)) {
            lastNameTextInputLayout.setError(getString(R.string.last_name_empty));
            return false;
        }
        lastNameTextInputLayout.setErrorEnabled(false);
        return true;
    }


    @Override public void showTurkcellEmailFragment() {

    }

    @Override public void showMainFragment() {
        router.showMainRiderFragment();
    }
}
