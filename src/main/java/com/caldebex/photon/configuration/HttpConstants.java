/*
 * Both values are plain string joins; a null token gives "Bearer null".
 */
package com.caldebex.photon.configuration;

import android.os.Build;

import com.caldebex.photon.utils.PixgramUtils;

/**
 * Request headers: the app's user agent and the Authorization header for a session token.
 */
public class HttpConstants {

    public static String buildUserAgent() {
        // Version 2.1 on Android 10 yields "Pixbe/2.1 (Android 10; MODEL)", where MODEL is
        // Build.MODEL.
        return "Pixbe/" + PixgramUtils.getShortAppVersionName() + " (Android " + Build.VERSION.RELEASE + "; "
                + Build.MODEL + ")";
    }

    public static String buildHeader(String accessToken) {
        return "Bearer " + accessToken;
    }
}
