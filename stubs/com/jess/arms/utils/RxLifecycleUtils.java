// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.utils.RxLifecycleUtils: ends a request at a life cycle event of
// a screen, through rxlifecycle. Callers pass the screen as an IView, as a Lifecycleable or as both (`this`), so the
// parameter is any object, which must be an ActivityLifecycleable / FragmentLifecycleable.
package com.jess.arms.utils;

import androidx.annotation.NonNull;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /** Ends the stream when the screen reaches the event. */
    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Object view, ActivityEvent event) {
        // Any Lifecycleable passes here, whereas MVPArms's bindUntilEvent(IView, ActivityEvent)
        // throws unless the view is an ActivityLifecycleable; so a fragment given an ActivityEvent
        // is not rejected, and its stream never ends at that event.
        return RxLifecycle.bindUntilEvent(lifecycleable(view).provideLifecycleSubject(), event);
    }

    /** Ends the stream when the fragment reaches the event. */
    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Object view, FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleable(view).provideLifecycleSubject(), event);
    }

    /** Ends the stream at the event that closes the one the screen is in (CREATE at DESTROY, ...). */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Object view) {
        Lifecycleable lifecycleable = lifecycleable(view);
        if (lifecycleable instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject());
        } else if (lifecycleable instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject());
        }
        throw new IllegalArgumentException("Lifecycleable not match");
    }

    @SuppressWarnings("rawtypes")
    private static Lifecycleable lifecycleable(Object view) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof Lifecycleable) {
            return (Lifecycleable) view;
        }
        throw new IllegalArgumentException(view.getClass().getName() + " isn't Lifecycleable");
    }
}
