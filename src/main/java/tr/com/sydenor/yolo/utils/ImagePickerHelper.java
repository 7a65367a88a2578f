package tr.com.sydenor.yolo.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Helpers for images picked from the gallery.
 */
public class ImagePickerHelper {

    /**
     * The file path behind a gallery content URI, read from the media store's DATA column. When
     * the provider gives no such column (or the URI is already a file URI), the URI's own path is
     * returned.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex != -1) {
                    path = cursor.getString(columnIndex);
                }
            }
        } catch (RuntimeException e) {
            // A provider that refuses the projection leaves path null.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return path != null ? path : contentUri.getPath();
    }
}
