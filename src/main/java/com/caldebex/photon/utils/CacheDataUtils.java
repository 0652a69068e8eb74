/*
 * Measures and empties the internal and the external cache folders together. folderSize walks a
 * tree recursively and sums file lengths, deleteContents removes everything below a folder but
 * keeps the folder itself, and formatSize picks the display unit.
 */
package com.caldebex.photon.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches (internal and external cache folders).
 */
public class CacheDataUtils {

    /**
     * Folder under the cache folder where edited videos are kept.
     */
    public static String cacheVideoPath() {
        return "video";
    }

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null without external storage, which folderSize counts as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before their own delete because a folder is only deleted when
            // empty; failed deletes are ignored.
            deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(long size) {
        // Units step at 1024: 1023 gives "1023B" and 1536 gives "1.50KB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024f / 1024f / 1024f);
    }
}
