/*
 * Holds one shared list of activities that callers add and remove themselves; finishActivityclass
 * closes the entries of one class and exit closes them all. The list has no locking.
 */
package com.caldebex.photon.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the activities of one flow (publishing) so they can be closed together.
 */
public class ActivityManagerUtils {

    private static final ActivityManagerUtils INSTANCE = new ActivityManagerUtils();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityManagerUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Adding the same activity twice keeps a single entry.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes the kept activities of the given class.
     */
    public void finishActivityclass(Class<?> cls) {
        Iterator<Activity> iterator = mActivities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Only the exact class matches, so subclasses of cls stay open; removing through the
            // iterator avoids a ConcurrentModificationException during the loop.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * Finishes every kept activity.
     */
    public void exit() {
        // Looping over a copy and clearing first means removeActivity calls caused by finishing
        // touch the emptied list, not the one being looped.
        List<Activity> activities = new ArrayList<>(mActivities);
        mActivities.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
