/*
 * Swipe-to-refresh layout that uses one spinner color from a styled attribute, falling back to a
 * color resource, and intercepts a drag only when it is clearly downward and long enough.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.caldebex.photon.R;

public class PixSwipeRefreshLayout extends SwipeRefreshLayout {
    private int mColorSchemeResId;
    private float lastX = 0;
    private float lastY = 0;

    public PixSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public PixSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PixSwipeRefreshLayout);
        this.mColorSchemeResId = a.getColor(0, ResourcesCompat.getColor(getResources(), R.color.color_ffc627, null));
        a.recycle();

        // The same color is passed four times, so the spinner never cycles colors.
        setColorSchemeColors(mColorSchemeResId, mColorSchemeResId, mColorSchemeResId, mColorSchemeResId);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The start point is stored only on down, so dx and dy measure from the start of the
        // gesture, not from the previous move.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            lastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - lastX;
            float dy = ev.getY() - lastY;
            // dy is signed, so any upward drag makes this true and is never intercepted. For
            // example, dx=10 and dy=80dp passes the first and third checks. A dy under 50dp is
            // still left to the children.
            if (Math.abs(dx) > dy) {
                return false;
            } else if (dy < SizeUtils.dp2px(50)) {
                return false;
            } else if (Math.abs(dx) > SizeUtils.dp2px(50)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
