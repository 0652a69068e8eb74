/*
 * Checks runtime permissions through ContextCompat.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Permission checks.
 */
public class CheckPermission {

    /**
     * True when every given permission is granted.
     */
    public static boolean checkContactPermission(Context context, String[] permissions) {
        // Works for any permission list: the first one not granted returns false, and an empty
        // array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
