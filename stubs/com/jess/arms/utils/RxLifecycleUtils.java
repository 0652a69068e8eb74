// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.utils.RxLifecycleUtils: ends a request at a life cycle event of
// the screen (an ActivityLifecycleable / FragmentLifecycleable), through rxlifecycle.
package com.jess.arms.utils;

import androidx.annotation.NonNull;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull IView view, ActivityEvent event) {
        return bindUntilEvent(lifecycleable(view), event);
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull IView view, FragmentEvent event) {
        return bindUntilEvent(lifecycleable(view), event);
    }

    @SuppressWarnings("unchecked")
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(@NonNull Lifecycleable<R> lifecycleable, R event) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        return RxLifecycle.bindUntilEvent(lifecycleable.provideLifecycleSubject(), event);
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        return bindToLifecycle(lifecycleable(view));
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Lifecycleable lifecycleable) {
        if (lifecycleable instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject());
        } else if (lifecycleable instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject());
        }
        throw new IllegalArgumentException("Lifecycleable not match");
    }

    @SuppressWarnings("rawtypes")
    private static Lifecycleable lifecycleable(IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof Lifecycleable) {
            return (Lifecycleable) view;
        }
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }
}
