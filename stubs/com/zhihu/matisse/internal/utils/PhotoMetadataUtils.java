// Stand-in for the Matisse fork (com.zhihu.matisse.internal.utils.PhotoMetadataUtils), written from its callers.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class PhotoMetadataUtils {

    private PhotoMetadataUtils() {
    }

    /** The image's size in pixels, sides swapped when its EXIF turns it a quarter. */
    public static Point getBitmapRealSize(Uri uri, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(is, null, options);
        } catch (IOException | RuntimeException e) {
            return new Point(0, 0);
        }
        int w = options.outWidth;
        int h = options.outHeight;
        String path = PathUtils.getPath(context, uri);
        if (path != null && shouldRotate(path)) {
            return new Point(h, w);
        }
        return new Point(w, h);
    }

    /** The size to show the image at: its real size, scaled down to the screen width when wider. */
    public static Point getBitmapSize(Uri uri, Activity activity) {
        Point real = getBitmapRealSize(uri, activity);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        if (real.x <= screenWidth || real.x == 0) {
            return real;
        }
        float scale = screenWidth / (float) real.x;
        return new Point(screenWidth, (int) (real.y * scale));
    }

    /** Whether the photo's EXIF turns it a quarter, so its width and height swap on screen. */
    public static boolean shouldRotate(String path) {
        int degree = BitmapUtils.getBitmapDegree(path);
        return degree == 90 || degree == 270;
    }
}
