// Stand-in for the Matisse fork (com.zhihu.matisse.internal.utils.ActivityManagerUtils), written from its callers.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the open activities that registered, to finish them by class or all at once. */
public final class ActivityManagerUtils {

    private static final ActivityManagerUtils INSTANCE = new ActivityManagerUtils();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManagerUtils() {
    }

    public static ActivityManagerUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes the open activities of that class. */
    public void finishActivityclass(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(activityClass)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes every open activity. */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
