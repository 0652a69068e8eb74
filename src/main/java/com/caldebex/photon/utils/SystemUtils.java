/*
 * Reports the per-app heap limit in megabytes that ActivityManager grants apps declaring largeHeap
 * in their manifest.
 */
package com.caldebex.photon.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Device facts.
 */
public class SystemUtils {

    /**
     * The heap an app with largeHeap may use, in MB.
     */
    public static int getLargeHeapSize(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getLargeMemoryClass();
    }
}
