// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.utils.LogUtils: debug logging through android.util.Log.
package com.jess.arms.utils;

import android.util.Log;

public final class LogUtils {
    private static final String DEFAULT_TAG = "MVPArms";

    private LogUtils() {
    }

    public static void debugInfo(String msg) {
        debugInfo(DEFAULT_TAG, msg);
    }

    public static void debugInfo(String tag, String msg) {
        // Always logs, whereas MVPArms's debugInfo skips empty messages and logs nothing when
        // logging is off.
        Log.d(tag, msg == null ? "null" : msg);
    }
}
