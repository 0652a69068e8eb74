// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.integration.lifecycle.ActivityLifecycleable: an Activity whose
// ActivityEvents are pushed into its subject (by AppDelegate's activity callbacks).
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

public interface ActivityLifecycleable extends Lifecycleable {
    @NonNull
    @Override
    Subject<ActivityEvent> provideLifecycleSubject();
}
