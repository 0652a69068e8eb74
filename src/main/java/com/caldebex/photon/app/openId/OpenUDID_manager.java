/*
 * Keeps one id per install in a private preferences file and mirrors it in a static field, so sync
 * must run first. The first sync picks ANDROID_ID or a random UUID and saves it, and later syncs
 * read it back.
 */
package com.caldebex.photon.app.openId;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable client id for this install: kept in preferences, first made from ANDROID_ID or, when
 * that is missing, at random.
 */
public class OpenUDID_manager {

    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";
    private static String sOpenUDID;

    @SuppressLint("HardwareIds")
    public static synchronized void sync(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = preferences.getString(PREF_KEY, null);
        if (TextUtils.isEmpty(id)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // An empty ANDROID_ID, or one under 8 characters, is replaced by a random UUID without
            // dashes, which is 32 hex characters.
            id = TextUtils.isEmpty(androidId) || androidId.length() < 8 ? UUID.randomUUID().toString().replace("-", "") : androidId;
            // apply saves asynchronously, but sOpenUDID is set straight away.
            preferences.edit().putString(PREF_KEY, id).apply();
        }
        sOpenUDID = id;
    }

    public static boolean isInitialized() {
        return sOpenUDID != null;
    }

    /**
     * Null until sync has run.
     */
    public static String getOpenUDID() {
        return sOpenUDID;
    }
}
