/*
 * Profile screen that shows the user's name, phone, email and circular photo, sends taps on each
 * field to its edit screen, and uploads a new photo. onViewCreated asks the presenter to loadData,
 * and showData and showUserPicture are the callbacks that fill the screen. A photo change runs
 * from the bottom sheet to captureImage or chooseImage, which start activities with request codes
 * 2000 and 2001. onActivityResult then hands the resulting File to the presenter. When the sheet's
 * permission check has to ask for a permission, the answer arrives in onRequestPermissionsResult,
 * which retries the matching action after a grant.
 */
package tr.com.sydenor.yolo.presentation.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.profile.ProfileComponent;
import tr.com.sydenor.yolo.di.profile.ProfileModule;
import tr.com.sydenor.yolo.model.source.local.data.User;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.presentation.profile.presenters.ProfilePresenter;
import tr.com.sydenor.yolo.presentation.profile.views.ProfileView;
import tr.com.sydenor.yolo.utils.CameraManager;
import tr.com.sydenor.yolo.utils.CircleTransformation;
import tr.com.sydenor.yolo.utils.ImagePickerHelper;
import tr.com.sydenor.yolo.utils.MainRouter;

public class ProfileFragment extends BaseMvpFragment<ProfileView, ProfilePresenter>
    implements ProfileView {

  @Inject CameraManager cameraManager;
  @Inject MainRouter router;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.imageView) ImageView imageView;
  @BindView(R.id.overlayLayout) ViewGroup overlayLayout;
  @BindView(R.id.firstNameTextView) TextView firstNameTextView;
  @BindView(R.id.lastNameTextView) TextView lastNameTextView;
  @BindView(R.id.phoneNumberTextView) TextView phoneNumberTextView;
  @BindView(R.id.emailTextView) TextView emailTextView;
  @BindView(R.id.passwordTextView) TextView passwordTextView;
  @BindView(R.id.progressBar) ToolbarProgressBar progressBar;

  /**
   * Subcomponent built in injectDependencies and reused by createPresenter, so injection must run
   * before the presenter is created.
   */
  private ProfileComponent profileComponent;

  @Override protected int getLayoutId() {
    return R.layout.fragment_profile;
  }

  @Override protected void injectDependencies() {
    // Building the ProfileModule subcomponent here fills cameraManager and router; the same
    // component later supplies the presenter.
    profileComponent = App.getComponent().plus(new ProfileModule());
    profileComponent.inject(this);
  }

  public static ProfileFragment newInstance() {
    return new ProfileFragment();
  }

  @NonNull @Override public ProfilePresenter createPresenter() {
    return profileComponent.profilePresenter();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retained so the injected cameraManager, whose getImageFile is read in onActivityResult after
    // the camera returns, survives configuration changes together with the fragment.
    setRetainInstance(true);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setToolbar(toolbar, true);
    toolbar.setTitle(R.string.edit_account);
    // Loading starts after the toolbar setup, once the bound views exist for showData to fill.
    presenter.loadData();
  }

  @Override public void showLoading() {
    progressBar.start();
    showOverlay();
  }

  /**
   * Left empty: the progress bar and overlay started in showLoading stay up until the picture
   * request in showUserPicture finishes and calls hideLoadingOnUserPhotoUploaded.
   */
  @Override public void hideLoading() {
  }

  private void hideLoadingOnUserPhotoUploaded() {
    // ProfileFragment_ViewBinding.unbind sets progressBar and overlayLayout to null, so these
    // checks let a late Picasso callback run after the views are gone.
    if (progressBar != null) {
      progressBar.stop();
    }
    hideOverlay();
  }

  @Override protected void showOverlay() {
    overlayLayout.setVisibility(View.VISIBLE);
  }

  @Override protected void hideOverlay() {
    if (overlayLayout != null) {
      overlayLayout.setVisibility(View.GONE);
    }
  }

  @Override public void showData(User user) {
    firstNameTextView.setText(user.getFirstName());
    lastNameTextView.setText(user.getLastName());
    phoneNumberTextView.setText(user.getPhone());
    emailTextView.setText(user.getEmail());
    showUserPicture(user.getPicture());
  }

  @Override public void showUserPicture(String url) {
    // The current image, if there is one, becomes the placeholder so the old photo stays visible
    // while the new one loads; the default drawable is used only when the view is empty.
    Drawable drawable = imageView.getDrawable();
    RequestCreator creator = Picasso.with(getContext())
        .load(url)
        .networkPolicy(NetworkPolicy.NO_CACHE);
    if (drawable == null) {
      drawable = getResources().getDrawable(R.drawable.profile_update_photo);
    }
    creator.placeholder(drawable)
        .transform(new CircleTransformation())
        .error(R.drawable.profile_update_photo)
        .into(imageView, new Callback() {
          @Override public void onSuccess() {
            // The load is asynchronous, so these guards skip UI work if the fragment was detached
            // in the meantime.
            if (getActivity() != null && isAdded()) {
              hideLoadingOnUserPhotoUploaded();
            }
          }

          @Override public void onError() {
            if (getActivity() != null && isAdded()) {
              showError(getString(R.string.error_image_uploading));
              hideLoadingOnUserPhotoUploaded();
            }
          }
        });
    // A null url has nothing to load and the callbacks may never fire, so the loading state is
    // cleared here directly.
    if (url == null) {
      hideLoadingOnUserPhotoUploaded();
    }
  }

  @Override public void resetUserPhotoCache(String url) {
    if (url != null) {
      // Dropping the url from Picasso's memory cache lets the next showUserPicture with the same
      // url show the new image instead of the cached one.
      Picasso.with(getContext()).invalidate(url);
    }
  }

  @OnClick(R.id.imageLayout) public void imageLayoutOnClick() {
    ProfileChangePhotoFragment profileChangePhotoFragment = new ProfileChangePhotoFragment();
    profileChangePhotoFragment.setOnTakePhotoClickListener(this::captureImage);
    profileChangePhotoFragment.setOnChoosePhotoClickListener(this::chooseImage);
    profileChangePhotoFragment.setParentFragment(this);
    // The sheet gets this fragment as its parent so the permission requests it starts come back to
    // onRequestPermissionsResult here.
    profileChangePhotoFragment.show(getChildFragmentManager(), profileChangePhotoFragment.getTag());
  }

  private void captureImage() {
    // When checkCameraAvailability returns false, the tap has no effect.
    if (CameraManager.checkCameraAvailability(getContext())) {
      Intent takePictureIntent = cameraManager.getCameraIntent();
      // Request code 2000 marks a camera result in onActivityResult, where the captured file is
      // read back from cameraManager.
      startActivityForResult(takePictureIntent, 2000);
    }
  }

  private void chooseImage() {
    Intent galleryIntent = new Intent(Intent.ACTION_PICK);
    galleryIntent.setType("image/*");
    // Request code 2001 marks a gallery pick; any image MIME type is accepted.
    startActivityForResult(galleryIntent, 2001);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Cancelled results are ignored, and request codes other than 2000 and 2001 fall through the
    // switch without effect.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 2000:
          presenter.uploadPhoto(cameraManager.getImageFile());
          break;
        case 2001:
          // The gallery returns a content Uri; ImagePickerHelper turns it into a file path so the
          // presenter gets a File, as in the camera case.
          String path = ImagePickerHelper.getRealPathFromURI(getContext(), data.getData());
          presenter.uploadPhoto(new File(path));
          break;
      }
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Request codes match those used by ProfileChangePhotoFragment
    switch (requestCode) {
      case 23:
        // An empty grantResults array, which Android delivers when the request is interrupted,
        // counts as a denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          chooseImage();
        }
        break;
      case 24:
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          captureImage();
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Each editable field row opens its own edit screen through the router.
   */
  @OnClick(R.id.firstNameLayout) public void firstNameLayoutOnClick() {
    router.showProfileUpdateFirstNameFragment();
  }

  @OnClick(R.id.lastNameLayout) public void lastNameLayoutOnClick() {
    router.showProfileUpdateLastNameFragment();
  }

  @OnClick(R.id.emailLayout) public void emailLayoutOnClick() {
    router.showProfileUpdateEmailFragment();
  }

  @OnClick(R.id.passwordLayout) public void passwordLayoutOnClick() {
    router.showProfileUpdatePasswordFragment();
  }
}
