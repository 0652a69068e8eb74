package android.taobao.windvane.util;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the WindVane utility; only the members the app calls.
 */
public class CommonUtils {

    /**
     * The app's external cache directory, or its internal cache directory when external storage is
     * not available.
     */
    public static File getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
