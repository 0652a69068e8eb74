// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.integration.lifecycle.FragmentLifecycleable: a Fragment whose
// FragmentEvents are pushed into its subject (by AppDelegate's fragment callbacks).
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
