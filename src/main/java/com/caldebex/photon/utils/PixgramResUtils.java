/*
 * Looks up drawable and raw resource ids by name in the app's own package; getIdentifier returns 0
 * when no resource has that name, so callers must check before use.
 */
package com.caldebex.photon.utils;

import android.content.Context;

/**
 * Resource ids looked up by name; 0 when there is none.
 */
public class PixgramResUtils {

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getRawId(Context context, String name) {
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }
}
