/*
 * Static helpers for naming and writing image files, copying files, asking the media scanner to
 * index a file, reading a stream to text, logging heap use, sleeping and measuring views that are
 * not yet laid out. None of them hold state, and the file helpers turn I/O failures into false or
 * null instead of throwing.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import com.caldebex.photon.utils.scanfile.INotifyScanFileListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * File, bitmap and media-scanner helpers.
 */
public class Utils {

    /**
     * A new file name made of the current time, e.g. "pixbe_1700000000000.jpg".
     */
    public static String generateFileName(String extension) {
        // Names are unique only per millisecond, so two calls within the same millisecond give the
        // same name.
        return "pixbe_" + System.currentTimeMillis() + "." + extension;
    }

    /**
     * Writes the bitmap as JPEG of the given quality; false when it cannot be written.
     */
    public static boolean saveBitmap2Path(String path, Bitmap bitmap, int quality) {
        // A recycled bitmap cannot be compressed, so it is refused before any file is created.
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            // The mkdirs result is ignored; a directory that still does not exist shows up as the
            // IOException from opening the stream.
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // quality runs from 0 to 100 as Bitmap.compress expects; try-with-resources closes the
            // stream even when compress returns false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(File src, File dest) {
        // dest is overwritten if it exists; on failure part of it may already have been written.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Asks the media scanner to scan the file, so the gallery shows it; the listener, if any, is
     * told the uri the file got.
     */
    public static void notifyScan(Context context, String filePath, INotifyScanFileListener listener) {
        // The callback arrives on a scanner thread, not the main thread, and uri may be null when
        // the scan fails.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, (path, uri) -> {
            if (listener != null) {
                listener.scanFileSuccess(path, uri);
            }
        });
    }

    public static String readStringFromInputStream(InputStream inputStream) {
        // Behaves as PixbeIOUtils.inputStreamToString: null on a read error, and the stream is
        // left open.
        return PixbeIOUtils.inputStreamToString(inputStream);
    }

    public static void printMemoryInfo() {
        Runtime runtime = Runtime.getRuntime();
        // Values are in KB; totalMemory minus freeMemory is what the heap currently holds.
        Timber.d("memory max=%dKB total=%dKB free=%dKB", runtime.maxMemory() / 1024,
                runtime.totalMemory() / 1024, runtime.freeMemory() / 1024);
    }

    public static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Width and height the view wants when not yet laid out.
     */
    public static int[] unDisPlayViewSize(View view) {
        // UNSPECIFIED lets the view take the size its content asks for; this overwrites any
        // earlier measured size on the view.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }
}
