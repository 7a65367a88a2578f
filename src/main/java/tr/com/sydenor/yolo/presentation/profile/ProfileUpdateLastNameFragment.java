/*
 * Edits and saves the user's last name with the same flow as the other profile fields. A tap on
 * save or the keyboard's next action validates the single field, and only a non-empty value
 * reaches presenter.save. The presenter drives the loading overlay through showLoading and
 * hideLoading and closes the screen with onFinish. profileComponent links injectDependencies to
 * createPresenter, so injection must run first.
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
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdateLastNamePresenter;
import tr.com.sydenor.yolo.presentation.profile.views.ProfileUpdateLastNameView;
import tr.com.sydenor.yolo.utils.Utils;

public class ProfileUpdateLastNameFragment extends BaseMvpFragment<ProfileUpdateLastNameView, ProfileUpdateLastNamePresenter> implements ProfileUpdateLastNameView {

    @BindView(R.id.lastNameTextInputLayout) TextInputLayout lastNameTextInputLayout;
    @BindView(R.id.lastNameEditText) EditText lastNameEditText;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Stays null until injectDependencies runs; createPresenter dereferences it.
     */
    private ProfileComponent profileComponent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_update_last_name;
    }

    @Override
    protected void injectDependencies() {
        profileComponent = App.getComponent().plus(new ProfileModule());
        profileComponent.inject(this);
    }

    public static ProfileUpdateLastNameFragment newInstance() {
        return new ProfileUpdateLastNameFragment();
    }

    @NonNull
    @Override
    public ProfileUpdateLastNamePresenter createPresenter() {
        return profileComponent.profileUpdateLastNamePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(toolbar, true);

        // The next action is consumed and treated as a save; every other action returns false and
        // is handled by the system as usual.
        lastNameEditText.setOnEditorActionListener((v, actionId, event) -> {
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
        // The field gets focus again each time the fragment resumes, and the keyboard that opens
        // here is hidden in onPause.
        lastNameEditText.requestFocus();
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
            // Only reached after validateInputs returns true; the value is sent untrimmed.
            presenter.save(lastNameEditText.getText().toString());
        }
    }

    public boolean validateInputs() {
        boolean isValid = true;

        String lastNameValue = lastNameEditText.getText().toString();
        // An empty value sets the last_name_empty message. A non-empty one turns the error off,
        // which clears any message from an earlier attempt.
        if (Utils.empty(lastNameValue)) {
            lastNameTextInputLayout.setError(getString(R.string.last_name_empty));
            isValid = false;
        } else {
            lastNameTextInputLayout.setErrorEnabled(false);
        }

        return isValid;
    }

    @Override
    public void onFinish() {
        // Leaves this screen by popping the back stack at once.
        getFragmentManager().popBackStackImmediate();
    }
}
