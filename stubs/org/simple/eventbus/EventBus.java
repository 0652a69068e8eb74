// Stand-in for AndroidEventBus (org.simple.eventbus): EventBus, written from its callers.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers posted events to the {@link Subscriber} methods of registered objects whose parameter type takes
 * the event and whose tag equals the tag of the post (posts without a tag reach subscribers without a tag).
 * Sticky events are only kept, and delivered to objects registered later with {@link #registerSticky}. Main-thread
 * subscribers get their events through the main looper, after the work in hand, as long as they stay registered.
 * A subscriber that throws has its stack trace printed; the others still get the event.
 */
public final class EventBus {

    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final List<Object[]> stickyEvents = new ArrayList<>();
    private final ExecutorService async = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.target == subscriber) {
                    return;
                }
            }
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                String name = c.getName();
                if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                    break;
                }
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation == null || method.getParameterTypes().length != 1 || method.isBridge()) {
                        continue;
                    }
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method, box(method.getParameterTypes()[0]),
                            annotation.tag(), annotation.mode()));
                }
            }
        }
    }

    public void registerSticky(Object subscriber) {
        register(subscriber);
        List<Object[]> sticky;
        synchronized (this) {
            sticky = new ArrayList<>(stickyEvents);
        }
        for (Object[] event : sticky) {
            for (Subscription s : matching(event[0], (String) event[1])) {
                if (s.target == subscriber) {
                    deliver(s, event[0]);
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        Iterator<Subscription> it = subscriptions.iterator();
        while (it.hasNext()) {
            if (it.next().target == subscriber) {
                it.remove();
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        for (Subscription s : matching(event, tag)) {
            deliver(s, event);
        }
    }

    public void postSticky(Object event) {
        postSticky(event, DEFAULT_TAG);
    }

    public void postSticky(Object event, String tag) {
        if (event == null) {
            return;
        }
        synchronized (this) {
            stickyEvents.add(new Object[]{event, tag});
        }
    }

    public void removeStickyEvent(Class<?> eventClass) {
        removeStickyEvent(eventClass, DEFAULT_TAG);
    }

    public synchronized void removeStickyEvent(Class<?> eventClass, String tag) {
        Iterator<Object[]> it = stickyEvents.iterator();
        while (it.hasNext()) {
            Object[] event = it.next();
            if (eventClass.isInstance(event[0]) && tag.equals(event[1])) {
                it.remove();
            }
        }
    }

    private synchronized List<Subscription> matching(Object event, String tag) {
        List<Subscription> out = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.tag.equals(tag) && s.type.isInstance(event)) {
                out.add(s);
            }
        }
        return out;
    }

    private void deliver(final Subscription s, final Object event) {
        switch (s.mode) {
            case POST:
                s.invoke(event);
                break;
            case ASYNC:
                async.execute(() -> s.invoke(event));
                break;
            default:
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (registered(s)) {
                        s.invoke(event);
                    }
                });
        }
    }

    private synchronized boolean registered(Subscription s) {
        return subscriptions.contains(s);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Subscription {
        final Object target;
        final Method method;
        final Class<?> type;
        final String tag;
        final ThreadMode mode;

        Subscription(Object target, Method method, Class<?> type, String tag, ThreadMode mode) {
            this.target = target;
            this.method = method;
            this.type = type;
            this.tag = tag;
            this.mode = mode;
        }

        /** What the subscriber's method throws is printed, and delivery goes on to the next subscriber. */
        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
