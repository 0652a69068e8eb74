// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.integration.lifecycle.FragmentLifecycleable: a Fragment whose
// FragmentEvents are pushed into its subject (by AppDelegate's fragment callbacks).
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

public interface FragmentLifecycleable extends Lifecycleable {
    @NonNull
    @Override
    Subject<FragmentEvent> provideLifecycleSubject();
}
