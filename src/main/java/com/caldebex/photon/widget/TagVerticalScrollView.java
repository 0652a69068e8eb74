/*
 * Nested scroll view for tag lists that keeps its parent from taking over touches. Each intercept
 * check asks the parent not to intercept, so an outer scrolling container leaves the gesture to
 * this view. Both touch entry points log a message at error level and then defer to
 * NestedScrollView, as does measuring.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.LogUtils;

public class TagVerticalScrollView extends NestedScrollView {

    /**
     * Set by setMaxHeight.
     */
    private int mMaxHeight;

    public TagVerticalScrollView(Context context) {
        super(context);
    }

    public TagVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagVerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtils.e("==========********** onInterceptTouchEvent **********==========");
        // Asked on every intercept call, so the request holds for the whole gesture, including its
        // first event.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtils.e("==========********** onTouchEvent **********==========");
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    /**
     * Returns the first child's measured height times totalLine; for example, 50 px over 4 lines
     * gives 200. There must be at least one child.
     */
    private int getHeight(int widthMeasureSpec, int heightMeasureSpec,
                          int height, int width, int totalLine) {
        View view = getChildAt(0);
        measureChild(view, widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = view.getMeasuredHeight();
        int measuredWidth = view.getMeasuredWidth();

        return measuredHeight * totalLine;
    }
}
