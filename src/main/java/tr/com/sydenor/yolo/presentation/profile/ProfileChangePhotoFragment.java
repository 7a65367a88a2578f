/*
 * Shows a bottom sheet with take-photo, choose-photo and cancel buttons, and forwards the first
 * two choices to listeners set by the host. Each choice first dismisses the sheet. On Android M
 * and later it asks PermissionsHelper about camera or storage permission against the parent
 * fragment, and calls the listener only when that check returns true, so a permission granted
 * later must be handled by the parent. The listeners and the parent fragment have to be set before
 * a button is pressed.
 */
package tr.com.sydenor.yolo.presentation.profile;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.widget.Button;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.utils.PermissionsHelper;

public class ProfileChangePhotoFragment extends BottomSheetDialogFragment {

  private OnTakePhotoClickListener onTakePhotoClickListener;
  private OnChoosePhotoClickListener onChoosePhotoClickListener;
  private Fragment parentFragment;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps the listener and parent fields, which are never written to the
    // Bundle, across configuration changes.
    setRetainInstance(true);
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    final BottomSheetDialog bottomSheetDialog =
        new BottomSheetDialog(getContext(), getTheme());

    bottomSheetDialog.setContentView(R.layout.dialog_bottom_sheet_profile);
    Button takePhotoButton = (Button) bottomSheetDialog.findViewById(R.id.takePhotoButton);
    // Each button is looked up in the inflated sheet and wired only if the layout contains it.
    if (takePhotoButton != null) {
      takePhotoButton.setOnClickListener(view -> {
        bottomSheetDialog.dismiss();
        // Runtime permission checks apply only from API 23; on earlier versions permissions are
        // granted at install, so the listener runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // Request code 24 is handled in ProfileFragment.onRequestPermissionsResult
          if (PermissionsHelper.checkPermissions(parentFragment, 24, Manifest.permission.CAMERA)) {
            onTakePhotoClickListener.onClick();
          }
        } else {
          onTakePhotoClickListener.onClick();
        }
      });
    }

    Button choosePhotoButton = (Button) bottomSheetDialog.findViewById(R.id.choosePhotoButton);
    if (choosePhotoButton != null) {
      choosePhotoButton.setOnClickListener(view -> {
        bottomSheetDialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // Request code 23 is handled in ProfileFragment.onRequestPermissionsResult
          if (PermissionsHelper.checkPermissions(parentFragment, 23, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onChoosePhotoClickListener.onClick();
          }
        } else {
          onChoosePhotoClickListener.onClick();
        }
      });
    }

    Button cancelButton = (Button) bottomSheetDialog.findViewById(R.id.cancelButton);
    if (cancelButton != null) {
      cancelButton.setOnClickListener(view -> bottomSheetDialog.dismiss());
    }

    return bottomSheetDialog;
  }

  public void setOnTakePhotoClickListener(OnTakePhotoClickListener onTakePhotoClickListener) {
    this.onTakePhotoClickListener = onTakePhotoClickListener;
  }

  public void setOnChoosePhotoClickListener(OnChoosePhotoClickListener onChoosePhotoClickListener) {
    this.onChoosePhotoClickListener = onChoosePhotoClickListener;
  }

  /**
   * Fragment handed to PermissionsHelper for the checks that use request codes 23 and 24.
   */
  public void setParentFragment(Fragment parentFragment) {
    this.parentFragment = parentFragment;
  }

  public interface OnTakePhotoClickListener {
    void onClick();
  }

  public interface OnChoosePhotoClickListener {
    void onClick();
  }
}
