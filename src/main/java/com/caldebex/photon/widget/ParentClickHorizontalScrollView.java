/*
 * Horizontal scroll view whose taps count as clicks on its parent view. Down events are also
 * passed to the parent. Any move cancels the parent's gesture while this view keeps scrolling. An
 * up close to the down position calls the parent's performClick.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

public class ParentClickHorizontalScrollView extends HorizontalScrollView {


    public ParentClickHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * X of the last ACTION_DOWN in this view's coordinates, compared against the up position to
     * tell a tap from a scroll.
     */
    int downX = 0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        View eventView = null;
        if (parent != null && parent instanceof View) {
            eventView = (View) parent;
        }
        int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (eventView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    eventView.onTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The parent gets a cancel so its pressed state is dropped. The action is
                    // restored before this view scrolls with the same event.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    eventView.onTouchEvent(ev);
                    ev.setAction(MotionEvent.ACTION_MOVE);
                    return super.onTouchEvent(ev);
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Only horizontal distance counts. For example, with a 16px slop, a down at
                    // x=100 and an up at x=110 differ by 10, which clicks the parent.
                    if (ev.getAction() == MotionEvent.ACTION_UP
                            && Math.abs(ev.getX() - downX) < touchSlop) {
                        eventView.performClick();
                    } else {
                        super.onTouchEvent(ev);
                    }
                    break;
            }
        }

        return super.onTouchEvent(ev);

    }
}
