/*
 * Turns a uri into an input stream chosen by its scheme and then into a bitmap, whole, sampled or
 * bounds only. Each uri-based decode opens its own stream and closes it, so the sampled decode
 * reads the source twice, once for the size and once for the pixels; the stream-based overloads
 * leave closing to the caller.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Decodes images from a uri (file, content, resource or http) or a stream, whole, sampled down to
 * a size, or only their bounds.
 */
public class BitmapDecodeUtils {

    /**
     * Opens the uri for reading; null when it cannot be opened.
     */
    public static InputStream decodeStream(Context context, Uri uri) {
        try {
            String scheme = uri.getScheme();
            // Web uris are fetched over the network here, which Android does not allow on the main
            // thread.
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return new URL(uri.toString()).openStream();
            }
            // A uri without a scheme is taken as a plain file path; every other scheme goes
            // through the content resolver.
            if (scheme == null) {
                return new FileInputStream(uri.getPath());
            }
            return context.getContentResolver().openInputStream(uri);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public static Bitmap decodeStream(InputStream inputStream) {
        return BitmapFactory.decodeStream(inputStream);
    }

    public static Bitmap decode(Context context, Uri uri) {
        InputStream in = decodeStream(context, uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            PixbeIOUtils.closeSilently(in);
        }
    }

    /**
     * Decodes with the largest power-of-two sampling that keeps the image at least the given size.
     */
    public static Bitmap decode(Context context, Uri uri, int reqWidth, int reqHeight) {
        int[] bounds = decodeImageBounds(context, uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubling stops before either side would fall below the request. Example: 4000x3000 with
        // 1000x700 goes 1, 2, 4 and stops since 4000 / 8 = 500 is under 1000, decoding to
        // 1000x750. Unreadable bounds of {0, 0} with a positive request leave the sample size at
        // 1.
        while (bounds[0] / (options.inSampleSize * 2) >= reqWidth && bounds[1] / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        InputStream in = decodeStream(context, uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            PixbeIOUtils.closeSilently(in);
        }
    }

    /**
     * Width and height of the image, {0, 0} when it cannot be read.
     */
    public static int[] decodeImageBounds(Context context, Uri uri) {
        int[] bounds = new int[2];
        InputStream in = decodeStream(context, uri);
        if (in != null) {
            try {
                decodeImageBounds(in, bounds);
            } finally {
                PixbeIOUtils.closeSilently(in);
            }
        }
        return bounds;
    }

    public static void decodeImageBounds(InputStream inputStream, int[] bounds) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        // inJustDecodeBounds reads only the header without allocating pixels; the sizes are -1
        // when it cannot be read, which the clamp turns into 0.
        bounds[0] = Math.max(options.outWidth, 0);
        bounds[1] = Math.max(options.outHeight, 0);
    }
}
