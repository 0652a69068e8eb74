/*
 * Follows a ViewPager through its page-change callback and draws one dot per adapter page, filling
 * the dot at mCurrentPage. Each dot takes a slot four radii wide, which sets both the measured
 * width and the dot spacing. The dot count is read from the adapter on every measure and draw, but
 * only a page selection causes a redraw here.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per page, the current page's dot filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3dp in pixels, for example 6px at density 2.
     */
    private final float mRadius;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = 3 * context.getResources().getDisplayMetrics().density;
        mFillPaint.setColor(Color.parseColor("#323232"));
        mEmptyPaint.setColor(Color.parseColor("#C8C8C8"));
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so that its page changes stop moving the dots.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        invalidate();
    }

    private int count() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three pages at a 6px radius ask for 72px of width plus padding.
        int width = (int) (count() * mRadius * 4) + getPaddingLeft() + getPaddingRight();
        // One diameter plus padding plus one pixel, for example 13px for a 6px radius without
        // padding.
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom() + 1;
        // resolveSize lets the parent's limits override these sizes.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float step = mRadius * 4;
        // Centres the row: with 3 dots, a step of 24 and a width of 100, start is (100 - 72) / 2 +
        // 12 = 26, giving centres 26, 50 and 74.
        float start = (getWidth() - step * count) / 2f + step / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * step, cy, mRadius, i == mCurrentPage ? mFillPaint : mEmptyPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only a selection moves the filled dot; scroll progress is ignored, so the dot jumps
        // rather than slides.
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
