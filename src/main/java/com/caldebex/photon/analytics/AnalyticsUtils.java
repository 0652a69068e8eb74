/*
 * A process-wide singleton whose every call writes one line to Timber under the "Analytics" tag:
 * debug for events, warning for errors. updateUserInfo stores an id that later event and error
 * lines carry, and before that call they show user=null.
 */
package com.caldebex.photon.analytics;

import android.content.Context;

import timber.log.Timber;

/**
 * Analytics entry point. No analytics service is behind it: events are written to the log.
 */
public class AnalyticsUtils {

    private static final String TAG = "Analytics";
    /**
     * volatile so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    private static volatile AnalyticsUtils sInstance;
    /**
     * The last id given to updateUserInfo, null included, which every logEvent and logError call
     * reads.
     */
    private String mUserId;

    public static AnalyticsUtils getInstance() {
        if (sInstance == null) {
            synchronized (AnalyticsUtils.class) {
                if (sInstance == null) {
                    sInstance = new AnalyticsUtils();
                }
            }
        }
        return sInstance;
    }

    public void setupAnalytics(Context context) {
        // context must be non-null here and in onResume and onPause, as each dereferences it.
        Timber.tag(TAG).d("setup %s", context.getPackageName());
    }

    public void updateUserInfo(String userId) {
        mUserId = userId;
        Timber.tag(TAG).d("user %s", userId);
    }

    public void onResume(Context context) {
        Timber.tag(TAG).d("resume %s", context.getClass().getSimpleName());
    }

    public void onPause(Context context) {
        Timber.tag(TAG).d("pause %s", context.getClass().getSimpleName());
    }

    public void logEvent(String event) {
        // A missing key and value reach the log as "null".
        logEvent(event, null, null);
    }

    public void logEvent(String event, String key) {
        logEvent(event, key, null);
    }

    public void logEvent(String event, String key, Object value) {
        Timber.tag(TAG).d("event %s %s=%s user=%s", event, key, value, mUserId);
    }

    public void logEvent(String event, java.util.Map<String, String> params) {
        Timber.tag(TAG).d("event %s %s user=%s", event, params, mUserId);
    }

    public void logError(String event, String message) {
        Timber.tag(TAG).w("error %s %s user=%s", event, message, mUserId);
    }
}
