/*
 * Consults the delegate, when one is set, on every touch event passing through on its way to the
 * children. A true answer intercepts the event; otherwise the frame layout's own rule decides.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Frame layout that asks a delegate whether to take a touch away from its children (to close the
 * keyboard or an input panel on a tap outside, for example).
 */
public class InterceptFrameLayout extends FrameLayout {

    public interface InterceptTouchEventDelegate {
        /** True to intercept the event: the children then do not get it. */
        boolean shouldIntercept(ViewGroup parent, MotionEvent ev);
    }

    /**
     * With no delegate, the layout behaves as a plain FrameLayout.
     */
    private InterceptTouchEventDelegate mDelegate;

    public InterceptFrameLayout(Context context) {
        super(context);
    }

    public InterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptTouchEventDelegate(InterceptTouchEventDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once this returns true, the rest of the gesture goes to this layout's own touch handling
        // instead of to the children.
        if (mDelegate != null && mDelegate.shouldIntercept(this, ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
