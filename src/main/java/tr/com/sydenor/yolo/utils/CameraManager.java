package tr.com.sydenor.yolo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Builds the intent that asks the camera app for a photo, and keeps the file the photo is written
 * to until the result comes back.
 */
public class CameraManager {

    private static final String IMAGES_DIRECTORY = "images";
    private static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    private Context context;
    private File imageFile;

    public CameraManager(Context context) {
        this.context = context;
    }

    public static boolean checkCameraAvailability(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Each call makes a new file under the cache's images folder and points the camera at it
     * through the app's FileProvider (authority: package name + ".fileprovider").
     */
    public Intent getCameraIntent() {
        File directory = new File(context.getCacheDir(), IMAGES_DIRECTORY);
        directory.mkdirs();
        imageFile = new File(directory, "photo_" + System.currentTimeMillis() + ".jpg");

        Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_SUFFIX, imageFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * The file of the last getCameraIntent call, or null before the first.
     */
    public File getImageFile() {
        return imageFile;
    }
}
