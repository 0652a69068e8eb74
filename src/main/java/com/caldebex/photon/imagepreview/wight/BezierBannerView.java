/*
 * Draws the dot indicator itself rather than using child views. attachToViewpager registers as a
 * page listener and takes the page count and current page once. Each scroll callback stores a
 * fractional position and redraws, so the filled dot moves smoothly between the hollow ones. The
 * count is read only on attach.
 */
package com.caldebex.photon.imagepreview.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Dot indicator of the image preview: one hollow dot per page and a filled dot that slides
 * between them as the pages scroll.
 */
public class BezierBannerView extends View implements ViewPager.OnPageChangeListener {

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius, 4 dp converted to pixels; spacing and size are derived from it.
     */
    private final float mRadius;
    private int mCount;
    /**
     * Fractional page, e.g. 1.25 when a quarter of the way from page 1 to page 2.
     */
    private float mPosition;

    public BezierBannerView(Context context) {
        this(context, null);
    }

    public BezierBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
        mDotPaint.setColor(Color.parseColor("#66FFFFFF"));
        mSelectedPaint.setColor(Color.WHITE);
    }

    public void attachToViewpager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
        mCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        mPosition = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for four radii per dot across and one dot plus a pixel high; with a 10 px radius
        // and 3 pages that is 120 by 21 px, subject to the parent's limits.
        setMeasuredDimension(resolveSize((int) (mCount * mRadius * 4), widthMeasureSpec),
                resolveSize((int) (mRadius * 2) + 1, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = mRadius * 4;
        // Centres the row: with width 200, step 40 and 3 dots, start is (200-120)/2+20 = 60,
        // giving centres 60, 100 and 140.
        float start = (getWidth() - step * mCount) / 2f + step / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(start + i * step, cy, mRadius, mDotPaint);
        }
        if (mCount > 0) {
            canvas.drawCircle(start + mPosition * step, cy, mRadius, mSelectedPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 to 1 toward the next page, so the filled dot sits between
        // centres during a swipe.
        mPosition = position + positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
