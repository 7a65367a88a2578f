/*
 * Lets the user edit one first-name field and save it. The save button and the keyboard's next
 * action both run validateInputs, and the presenter's save receives the text only when that check
 * passes. The presenter reports back through showLoading, hideLoading and onFinish, and onFinish
 * takes this screen off the back stack. createPresenter reads the profileComponent built in
 * injectDependencies, so injection must come first.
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
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdateFirstNamePresenter;
import tr.com.sydenor.yolo.presentation.profile.views.ProfileUpdateFirstNameView;
import tr.com.sydenor.yolo.utils.Utils;

public class ProfileUpdateFirstNameFragment extends BaseMvpFragment<ProfileUpdateFirstNameView, ProfileUpdateFirstNamePresenter> implements ProfileUpdateFirstNameView {

    @BindView(R.id.firstNameTextInputLayout) TextInputLayout firstNameTextInputLayout;
    @BindView(R.id.firstNameEditText) EditText firstNameEditText;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Built in injectDependencies and read by createPresenter; if createPresenter ran before
     * injection this would still be null and the call would throw NullPointerException.
     */
    private ProfileComponent profileComponent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_update_first_name;
    }

    @Override
    protected void injectDependencies() {
        profileComponent = App.getComponent().plus(new ProfileModule());
        profileComponent.inject(this);
    }

    public static ProfileUpdateFirstNameFragment newInstance() {
        return new ProfileUpdateFirstNameFragment();
    }

    @NonNull
    @Override
    public ProfileUpdateFirstNamePresenter createPresenter() {
        return profileComponent.profileUpdateFirstNamePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(toolbar, true);

        // Returning true consumes the next action, so the keyboard submits the form instead of
        // moving focus. Any other action returns false and keeps the system's default handling.
        firstNameEditText.setOnEditorActionListener((v, actionId, event) -> {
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
        // Focus and the keyboard come back on every resume; onPause hides the keyboard so it does
        // not stay open over whatever screen comes next.
        firstNameEditText.requestFocus();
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
            // The text is passed exactly as typed, with no trimming.
            presenter.save(firstNameEditText.getText().toString());
        }
    }

    public boolean validateInputs() {
        boolean isValid = true;

        String firstNameValue = firstNameEditText.getText().toString();
        // When Utils.empty flags the value, an error message is shown. Otherwise
        // setErrorEnabled(false) removes a message left over from an earlier failed attempt.
        if (Utils.empty(firstNameValue)) {
            firstNameTextInputLayout.setError(getString(R.string.first_name_empty));
            isValid = false;
        } else {
            firstNameTextInputLayout.setErrorEnabled(false);
        }

        return isValid;
    }

    @Override
    public void onFinish() {
        // The pop happens immediately, so the previous screen is back on top before this method
        // returns.
        getFragmentManager().popBackStackImmediate();
    }
}
