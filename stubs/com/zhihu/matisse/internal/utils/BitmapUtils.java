// Stand-in for the Matisse fork (com.zhihu.matisse.internal.utils.BitmapUtils), written from its callers.
package com.zhihu.matisse.internal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The file path behind a file or MediaStore uri, or null. */
    public static String getRealFilePath(Context context, Uri uri) {
        return PathUtils.getPath(context, uri);
    }

    /** The bitmap turned clockwise by {@code degrees} (the same bitmap when 0). */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        return rotate(bitmap, degree);
    }

    /** How far the photo at {@code path} is turned by its EXIF orientation: 0, 90, 180 or 270. */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
