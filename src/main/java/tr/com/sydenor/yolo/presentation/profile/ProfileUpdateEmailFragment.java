/*
 * Screen for editing the user's email. The field gets focus and the keyboard on each resume.
 * Saving, from the save button or the keyboard's Next action, validates the text before passing it
 * to the presenter. Validation shows an empty-field or bad-format error on the input layout and
 * blocks the save, while a valid value clears the error. showLoading and hideLoading toggle the
 * overlay, and onFinish leaves the screen by popping the back stack.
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
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfileUpdateEmailPresenter;
import tr.com.sydenor.yolo.presentation.profile.views.ProfileUpdateEmailView;
import tr.com.sydenor.yolo.utils.Utils;

public class ProfileUpdateEmailFragment
    extends BaseMvpFragment<ProfileUpdateEmailView, ProfileUpdateEmailPresenter>
    implements ProfileUpdateEmailView {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.emailTextInputLayout) TextInputLayout emailTextInputLayout;
  @BindView(R.id.emailEditText) EditText emailEditText;

  private ProfileComponent profileComponent;

  @Override protected int getLayoutId() {
    return R.layout.fragment_profile_update_email;
  }

  /**
   * Builds its own ProfileModule subcomponent; createPresenter depends on it, so injection has to
   * run first.
   */
  @Override protected void injectDependencies() {
    profileComponent = App.getComponent().plus(new ProfileModule());
    profileComponent.inject(this);
  }

  public static ProfileUpdateEmailFragment newInstance() {
    return new ProfileUpdateEmailFragment();
  }

  @NonNull @Override public ProfileUpdateEmailPresenter createPresenter() {
    return profileComponent.profileUpdateEmailPresenter();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setToolbar(toolbar, true);
    emailEditText.setOnEditorActionListener((textView, actionId, event) -> {
      boolean handled = false;
      // The Next key acts as submit and is consumed by returning true; other actions return false
      // and keep their default handling.
      if (actionId == EditorInfo.IME_ACTION_NEXT) {
        saveButtonOnClick();
        handled = true;
      }
      return handled;
    });
  }

  @Override public void onResume() {
    super.onResume();
    // Focus and keyboard are requested on every resume and the keyboard is hidden on every pause,
    // so it does not stay open over the next screen.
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
    boolean isValid = validateInputs();
    if (isValid) {
      presenter.save(emailEditText.getText().toString());
    }
  }

  public boolean validateInputs() {
    boolean isValid = true;
    String value;

    value = emailEditText.getText().toString();
    // The empty check comes first so blank input gets its own message rather than the format
    // error.
    if (Utils.empty(value)) {
      emailTextInputLayout.setError(getString(R.string.email_empty));
      isValid = false;
    } else if (!Utils.isValidEmail(value)) {
      emailTextInputLayout.setError(getString(R.string.invalid_format));
      isValid = false;
    } else {
      // Disabling the error removes a message left by an earlier failed attempt.
      emailTextInputLayout.setErrorEnabled(false);
    }

    return isValid;
  }

  @Override public void onFinish() {
    // popBackStackImmediate pops at once, so the previous back stack entry is shown before this
    // call returns.
    getFragmentManager().popBackStackImmediate();
  }
}
