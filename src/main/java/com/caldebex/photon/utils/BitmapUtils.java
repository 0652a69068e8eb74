/*
 * Static helpers to make, copy, scale and crop bitmaps, read an image file and format sizes.
 * resizeBitmap and resizeBitmapByMinSide derive a scale from the target box, scale through
 * scaleBitmap and, for the crop modes, cut the result with cropTo; getRealFilePath turns a uri
 * into a path and image2Bytes a path into bytes. The resize and view-drawing methods return the
 * input or null for a null bitmap or a non-positive size.
 */
package com.caldebex.photon.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Bitmap helpers: scale, resize to a box, crop, copy, draw a view, and the file path of an image uri.
 */
public class BitmapUtils {

    /**
     * How a bitmap is fitted into a target box: NONE stretches to it, ASPECT_FIT fits inside it,
     * ASPECT_FILL covers it, CENTER_CROP and TOP_CROP cover it and cut it to the box (from the
     * centre or from the top).
     */
    public enum ResizeMode {
        NONE, ASPECT_FIT, ASPECT_FILL, CENTER_CROP, TOP_CROP
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        // A null config falls back to ARGB_8888.
        return Bitmap.createBitmap(width, height, config == null ? Bitmap.Config.ARGB_8888 : config);
    }

    /**
     * Draws the view as it is laid out; null when it has no size yet.
     */
    public static Bitmap createBitmap(View view) {
        if (view == null) {
            return null;
        }
        return createBitmap(view, view.getWidth(), view.getHeight());
    }

    public static Bitmap createBitmap(View view, int width, int height) {
        if (view == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The view is neither measured nor laid out here; it draws with its current layout, and
        // anything beyond width and height is cut off.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap copy(Bitmap bitmap, Bitmap.Config config) {
        // The copy is mutable, so it can be drawn on or used as dst in copyPixels.
        return bitmap.copy(config, true);
    }

    /**
     * Copies the pixels of src into dst (same size).
     */
    public static void copyPixels(Bitmap src, Bitmap dst) {
        // Only the overlapping top-left area is copied: a 100x50 source into an 80x60 target
        // copies 80x50 pixels. dst must be mutable, since setPixels throws on an immutable bitmap.
        int width = Math.min(src.getWidth(), dst.getWidth());
        int height = Math.min(src.getHeight(), dst.getHeight());
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        dst.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public static Bitmap cropBitmap(Bitmap bitmap, Rect rect) {
        // The rect must lie inside the bitmap, or createBitmap throws IllegalArgumentException.
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        return scaleBitmap(bitmap, scale, scale);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleX, float scaleY) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        // filter true smooths the scaled pixels; with a scale of 1 on an immutable bitmap
        // createBitmap may return the source itself, so recycling the source can also recycle the
        // result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height, ResizeMode mode) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // Example for 400x200 into 100x100: scaleX is 0.25 and scaleY 0.5. ASPECT_FIT takes 0.25
        // and gives 100x50, ASPECT_FILL takes 0.5 and gives 200x100, the crop modes cut that to
        // 100x100, and NONE stretches straight to 100x100.
        float scaleX = width / (float) bitmap.getWidth();
        float scaleY = height / (float) bitmap.getHeight();
        switch (mode) {
            case ASPECT_FIT:
                return scaleBitmap(bitmap, Math.min(scaleX, scaleY));
            case ASPECT_FILL:
                return scaleBitmap(bitmap, Math.max(scaleX, scaleY));
            case CENTER_CROP:
            case TOP_CROP:
                return cropTo(scaleBitmap(bitmap, Math.max(scaleX, scaleY)), width, height, mode);
            default:
                return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
    }

    /**
     * Scales so that the shorter side reaches its target (never enlarging for ASPECT_FIT), then
     * cuts to the box for the crop modes.
     */
    public static Bitmap resizeBitmapByMinSide(Bitmap bitmap, int width, int height, ResizeMode mode) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // The larger ratio makes both sides reach the box: 400x200 into 100x100 gives 0.5 and
        // 200x100. ASPECT_FIT therefore also yields a bitmap covering the box and only skips
        // scaling when it would enlarge; ASPECT_FILL and NONE return the scaled bitmap uncut.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        if (mode == ResizeMode.ASPECT_FIT && scale >= 1f) {
            return bitmap;
        }
        Bitmap scaled = scaleBitmap(bitmap, scale);
        if (mode == ResizeMode.CENTER_CROP || mode == ResizeMode.TOP_CROP) {
            return cropTo(scaled, width, height, mode);
        }
        return scaled;
    }

    private static Bitmap cropTo(Bitmap bitmap, int width, int height, ResizeMode mode) {
        // Clamping keeps the crop inside the bitmap when rounding during scaling leaves it a pixel
        // short of the box.
        width = Math.min(width, bitmap.getWidth());
        height = Math.min(height, bitmap.getHeight());
        // x is always centred and only y depends on the mode: 200x100 cut to 100x100 gives x = 50
        // and y = 0 either way.
        int x = (bitmap.getWidth() - width) / 2;
        int y = mode == ResizeMode.TOP_CROP ? 0 : (bitmap.getHeight() - height) / 2;
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            // A recycled bitmap can no longer be drawn; the guard lets null or already recycled
            // bitmaps pass without error.
            bitmap.recycle();
        }
    }

    /**
     * The file path of a file or media-store uri; null when the uri has none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // Without a scheme, or with the file scheme, the uri's path is the file path itself.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.Images.ImageColumns.DATA};
            // try-with-resources closes the cursor, also on the early return; an empty result, a
            // missing DATA column, a failed query or any other scheme give null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static byte[] image2Bytes(String path) {
        File file = new File(path);
        // The array is sized from the file length, which is 0 for a missing file; opening it then
        // throws and an empty array is returned.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked, so the loop goes on until the array is full
            // or the stream ends.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            return new byte[0];
        }
        return bytes;
    }

    /**
     * A byte count as megabytes with two decimals, e.g. "1.50MB".
     */
    public static String byteToMB(long size) {
        // Locale.US keeps a dot as the decimal separator whatever the device language.
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }
}
