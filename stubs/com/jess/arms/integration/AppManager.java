// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.integration.AppManager: keeps the app's live activities, in
// the order they were created, and the one in the foreground (fed by its activity callbacks, registered by
// AppDelegate).
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the activity callbacks itself, whereas in MVPArms a separate ActivityLifecycle class calls
 * addActivity, removeActivity and setCurrentActivity; MVPArms's AppManager also offers killAll and
 * appExit, which this stub lacks.
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;
    private Application mApplication;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public AppManager init(Application application) {
        mApplication = application;
        return this;
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The live activities, oldest first. */
    public List<Activity> getActivityList() {
        return mActivityList;
    }

    /** The last created activity that is still alive. */
    public Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /** The activity in the foreground, or null when none is resumed. */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityList.remove(activity);
        mActivityList.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }
}
