// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.integration.lifecycle.Lifecycleable: a thing whose life cycle
// events RxLifecycleUtils binds requests to. Not generic: callers name it bare (`view as Lifecycleable`); its two kinds
// give the subject's event type.
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.subjects.Subject;

public interface Lifecycleable {
    @NonNull
    @SuppressWarnings("rawtypes")
    Subject provideLifecycleSubject();
}
