/*
 * Reports screen size, density, diagonal, OS and model strings, and a preview size cap, mostly
 * read fresh from the context's DisplayMetrics. init must run before getDensity, which otherwise
 * returns 0.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceUtils {

    private static final String TAG = "DeviceUtils";
    public static final double INCHES_TABLET = 6.5;

    /**
     * 推荐的预览图最长边;
     */
    private static final int MAX_PREVIEW_SIZE = 1920;

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.heightPixels;
    }

    private static int density;
    public static int getDensity() {
        return density;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Pixels divided by dpi give inches per side; 1080x1920 at 480 dpi gives 2.25 and 4, and a
     * diagonal of about 4.59.
     */
    public static double getScreenInches(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);

        double x = (double) dm.widthPixels / dm.densityDpi;
        double y = (double) dm.heightPixels / dm.densityDpi;

        return Math.sqrt(Math.pow(x, 2.0) + Math.pow(y, 2.0));
    }

    private static Context mContext;

    public static void init(Context context) {
        // Switching to the application context keeps the static field from holding an activity.
        context = context.getApplicationContext();
        mContext = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.densityDpi;
    }

    public static String getOS() {
        return "Android";
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDevice() {
        return Build.MODEL;
    }

    public static String getResolution(Context context) {
        return getScreenWidth(context) + "x" + getScreenHeight(context);
    }

    /**
     * Takes the longer screen side, halves it before API 21, and caps it at 1920; a 1080x2340
     * screen on API 21+ gives 1920.
     */
    public static int getRecommendPreviewSize(Context context) {
        float previewSize = 0.5F;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            previewSize = 1;
        }

        int size = (int)(Math.max(DeviceUtils.getScreenWidth(context), DeviceUtils.getScreenHeight(context)) * previewSize);
         if (size > MAX_PREVIEW_SIZE) {
             size = MAX_PREVIEW_SIZE;
         }
        return size;
    }
}
