/*
 * Gates ViewPager's touch handling on one flag. While the flag is false, both touch methods return
 * false, so the pager neither intercepts nor drags and touches stay with the pages; setCurrentItem
 * from code still changes pages.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager of the media screens whose swiping can be turned off, so pages change only through
 * their tabs.
 */
public class MediaOperateViewPager extends ViewPager {

    private boolean mScanScroll = true;

    public MediaOperateViewPager(Context context) {
        super(context);
    }

    public MediaOperateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** False to stop the pages from following a swipe. */
    public void setScanScroll(boolean scanScroll) {
        mScanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is false the superclass is never called, so its drag tracking gets none of
        // these events.
        return mScanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScanScroll && super.onTouchEvent(ev);
    }
}
