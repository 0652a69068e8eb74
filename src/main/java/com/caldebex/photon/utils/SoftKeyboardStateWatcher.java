/*
 * Registers itself as a global layout listener on the given root view and, on each layout pass,
 * compares the root view's height with the window's visible frame. A large gap means the keyboard
 * covers part of the window. The watcher keeps the last state, so listeners hear only the open and
 * close transitions, not every layout. It never removes itself from the ViewTreeObserver, so it
 * lives as long as that view tree.
 */
package com.caldebex.photon.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the visible height of the window the view is in and tells listeners when the soft
 * keyboard opens (with its height) or closes.
 */
public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> mListeners = new CopyOnWriteArrayList<>();
    private final View mActivityRootView;
    /**
     * Last reported state; it starts closed, so a keyboard already up at creation is reported on
     * the first layout.
     */
    private boolean mIsSoftKeyboardOpened;

    public SoftKeyboardStateWatcher(View activityRootView) {
        mActivityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mActivityRootView.getWindowVisibleDisplayFrame(r);
        // Example: root 2000 px with a visible frame from 0 to 1200 gives 800 hidden, above 2000 /
        // 4 = 500, so listeners are told the keyboard opened with 800.
        int heightDiff = mActivityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // More than a quarter of the screen hidden counts as a keyboard.
        boolean opened = heightDiff > mActivityRootView.getRootView().getHeight() / 4;
        if (opened && !mIsSoftKeyboardOpened) {
            mIsSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : mListeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (!opened && mIsSoftKeyboardOpened) {
            mIsSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : mListeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        // Duplicates are not filtered, so a listener added twice is called twice per change.
        mListeners.add(listener);
    }
}
