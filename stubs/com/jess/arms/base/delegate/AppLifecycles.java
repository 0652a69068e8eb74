// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.base.delegate.AppLifecycles: set-up run in the Application's
// own life cycle (AppDelegate calls them).
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

public interface AppLifecycles {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
