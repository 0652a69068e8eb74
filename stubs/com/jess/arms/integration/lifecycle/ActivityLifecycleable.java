// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.integration.lifecycle.ActivityLifecycleable: an Activity whose
// ActivityEvents are pushed into its subject (by AppDelegate's activity callbacks).
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
