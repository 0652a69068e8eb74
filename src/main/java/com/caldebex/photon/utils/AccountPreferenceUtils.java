/*
 * Keeps the time of the last token refresh in private shared preferences; needRefreshToken
 * compares it with the clock and refreshTokenSuccess stores the current time.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers when the access token was last refreshed, so it is refreshed at most once a day.
 */
public class AccountPreferenceUtils {

    private static final String PREFERENCE_NAME = "account_preference";
    private static final String KEY_REFRESH_TOKEN_TIME = "refresh_token_time";
    private static final long REFRESH_INTERVAL = 24 * 60 * 60 * 1000L;

    public static boolean needRefreshToken(Context context) {
        // With no stored time the default 0 makes the difference huge, so the first check asks for
        // a refresh; a clock set back before the stored time gives a negative difference and no
        // refresh.
        long last = preferences(context).getLong(KEY_REFRESH_TOKEN_TIME, 0);
        return System.currentTimeMillis() - last >= REFRESH_INTERVAL;
    }

    public static void refreshTokenSuccess(Context context) {
        preferences(context).edit().putLong(KEY_REFRESH_TOKEN_TIME, System.currentTimeMillis()).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
