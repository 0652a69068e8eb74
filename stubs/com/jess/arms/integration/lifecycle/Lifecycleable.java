// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.integration.lifecycle.Lifecycleable: a thing whose life cycle
// events RxLifecycleUtils binds requests to.
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    @NonNull
    Subject<E> provideLifecycleSubject();
}
