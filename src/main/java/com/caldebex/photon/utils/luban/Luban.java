/*
 * Collects image files through load; get then decodes each one at a reduced size and writes it as
 * a new JPEG into the chosen folder, or into the app's cache folder when none was set. A Luban is
 * made with with, configured by chained calls, and used on the calling thread. get blocks for the
 * whole batch and stops at the first image that fails, throwing IOException.
 */
package com.caldebex.photon.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression: each loaded image is sampled down (by powers of two, until its longer side
 * is at most 1280 px) and written as JPEG of quality 60 into the target folder.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context mContext;
    private final List<File> mFiles = new ArrayList<>();
    private String mTargetDir;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban setTargetDir(String targetDir) {
        mTargetDir = targetDir;
        return this;
    }

    public Luban load(File file) {
        mFiles.add(file);
        return this;
    }

    /**
     * Compresses synchronously and returns the written files, in load order.
     */
    public List<File> get() throws IOException {
        // When the folder already exists, mkdirs does nothing. If the folder cannot be made,
        // opening the output stream in compress throws.
        File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
        dir.mkdirs();
        List<File> results = new ArrayList<>();
        for (File file : mFiles) {
            // Output names come from System.nanoTime, not from the source names, so results match
            // their sources only by list order.
            results.add(compress(file, new File(dir, "luban_" + System.nanoTime() + ".jpg")));
        }
        return results;
    }

    private static File compress(File source, File target) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles the sample until the longer side fits: a 4000 px side gives 2000 at sample 2,
        // then 1000 at sample 4, so sample ends at 4. If the bounds could not be read, the
        // dimensions are -1, sample stays 1, and the second decode returns null.
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            // The bitmap is recycled even when writing fails, which frees its pixels before the
            // exception leaves the method.
            bitmap.recycle();
        }
        return target;
    }
}
