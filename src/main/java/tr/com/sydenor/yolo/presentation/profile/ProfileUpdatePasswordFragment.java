/*
 * Collects the current and the new password and saves them together. The next action on the
 * old-password keyboard moves focus to the new field. The next action on the new field, or the
 * save button, runs validateInputs, and presenter.save is called with old then new only when both
 * fields pass. The presenter reports back through showLoading, hideLoading, onFinish and
 * showWrongPasswordError, the last of which marks the old field. createPresenter depends on the
 * profileComponent set in injectDependencies.
 */
package tr.com.sydenor.yolo.presentation.profile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.profile.ProfileComponent;
import tr.com.sydenor.yolo.di.profile.ProfileModule;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdatePasswordPresenter;
import tr.com.sydenor.yolo.presentation.profile.views.ProfileUpdatePasswordView;
import tr.com.sydenor.yolo.utils.Utils;

public class ProfileUpdatePasswordFragment extends BaseMvpFragment<ProfileUpdatePasswordView, ProfileUpdatePasswordPresenter> implements ProfileUpdatePasswordView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.oldPasswordTextInputLayout) TextInputLayout oldPasswordTextInputLayout;
    @BindView(R.id.newPasswordTextInputLayout) TextInputLayout newPasswordTextInputLayout;
    @BindView(R.id.oldPasswordEditText) EditText oldPasswordEditText;
    @BindView(R.id.newPasswordEditText) EditText newPasswordEditText;

    /**
     * Must be set by injectDependencies before createPresenter reads it.
     */
    private ProfileComponent profileComponent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_update_password;
    }

    @Override
    protected void injectDependencies() {
        profileComponent = App.getComponent().plus(new ProfileModule());
        profileComponent.inject(this);
    }

    public static ProfileUpdatePasswordFragment newInstance() {
        return new ProfileUpdatePasswordFragment();
    }

    @NonNull
    @Override
    public ProfileUpdatePasswordPresenter createPresenter() {
        return profileComponent.profileUpdatePasswordPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(toolbar, true);

        oldPasswordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Only moves focus to the new-password field and does not save; returning true
                // stops the default focus handling.
                newPasswordEditText.requestFocus();
                return true;
            }
            return false;
        });

        newPasswordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                saveButtonOnClick();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The old-password field is always the one focused on resume, even if the user was typing
        // in the new one before pausing.
        oldPasswordEditText.requestFocus();
        Utils.showKeyboard(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.hideKeyboard(getActivity());
    }

    @Override
    public void showLoading() {
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }

    @OnClick(R.id.saveButton)
    public void saveButtonOnClick() {
        boolean isValid = validateInputs();
        if (isValid) {
            // Argument order matters: the old password comes first, the new one second.
            presenter.save(oldPasswordEditText.getText().toString(), newPasswordEditText.getText().toString());
        }
    }

    /**
     * Both fields are always checked, and isValid only ever turns false, so every error shows in
     * one pass. For example, old "abcd" (4 characters) gets password_minimum, an empty new field
     * gets password_empty, and the method returns false.
     */
    public boolean validateInputs() {
        boolean isValid = true;

        String oldPasswordValue = oldPasswordEditText.getText().toString();
        if (Utils.empty(oldPasswordValue)) {
            oldPasswordTextInputLayout.setError(getString(R.string.password_empty));
            isValid = false;
        } else if (oldPasswordValue.length() < 5) {
            oldPasswordTextInputLayout.setError(getString(R.string.password_minimum));
            isValid = false;
        } else {
            oldPasswordTextInputLayout.setErrorEnabled(false);
        }

        String newPasswordValue = newPasswordEditText.getText().toString();
        if (Utils.empty(newPasswordValue)) {
            newPasswordTextInputLayout.setError(getString(R.string.password_empty));
            isValid = false;
        } else if (newPasswordValue.length() < 5) {
            newPasswordTextInputLayout.setError(getString(R.string.password_minimum));
            isValid = false;
        } else {
            newPasswordTextInputLayout.setErrorEnabled(false);
        }

        return isValid;
    }

    @Override
    public void onFinish() {
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void showWrongPasswordError() {
        // This error stays until the next validation in which the old value passes, because that
        // pass calls setErrorEnabled(false).
        oldPasswordTextInputLayout.setError(getString(R.string.password_wrong));
    }
}
