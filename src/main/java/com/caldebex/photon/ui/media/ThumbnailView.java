/*
 * Keeps the two borders as pixel x positions, set to -1 until the first size change spreads them
 * over the full width; while unset, the getters fall back to 0 and the width. A touch that lands
 * within reach of a border starts a drag of that border. Each move clamps the border between the
 * view edge and the other border less mMinInterval, redraws, and reports both borders to the
 * listener as fractions of the width. Lifting the finger reports the end of the drag, and onDraw
 * shades outside the range and paints each border inside it.
 */
package com.caldebex.photon.ui.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range picker laid over the frame strip of the video cutter: a left and a right border that the
 * user drags (never closer than the minimum interval), the part outside them dimmed.
 */
public class ThumbnailView extends View {

    public interface OnScrollBorderListener {
        /** A border moved; both positions are fractions (0 to 1) of the width. */
        void OnScrollBorder(float leftProgress, float rightProgress);

        /** A drag ended. */
        void onScrollStateChange();
    }

    private final Paint mBorderPaint = new Paint();
    private final Paint mShadePaint = new Paint();
    /**
     * Border thickness, 4 dp in pixels, which also sets the touch reach in onTouchEvent.
     */
    private final float mBorderWidth;
    private float mLeft = -1;
    private float mRight = -1;
    /**
     * Least gap between the borders, compared directly with pixel positions, so it is in pixels;
     * it stays 0 until set.
     */
    private int mMinInterval;
    private int mDragging; // 0 none, 1 left, 2 right
    private OnScrollBorderListener mListener;

    public ThumbnailView(Context context) {
        this(context, null);
    }

    public ThumbnailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderWidth = 4 * context.getResources().getDisplayMetrics().density;
        mBorderPaint.setColor(Color.parseColor("#FFD712"));
        mShadePaint.setColor(Color.parseColor("#99000000"));
    }

    public void setOnScrollBorderListener(OnScrollBorderListener listener) {
        mListener = listener;
    }

    public void setMinInterval(int minInterval) {
        mMinInterval = minInterval;
    }

    /** X of the left border, in pixels. */
    public float getLeftInterval() {
        return Math.max(mLeft, 0);
    }

    /** X of the right border, in pixels. */
    public float getRightInterval() {
        return mRight < 0 ? getWidth() : mRight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resets the range to the whole width on first layout, or when a shrink leaves the right
        // border outside the view. Otherwise a chosen range survives size changes.
        if (mRight < 0 || mRight > w) {
            mLeft = 0;
            mRight = w;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getLeftInterval(), right = getRightInterval();
        canvas.drawRect(0, 0, left, getHeight(), mShadePaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), mShadePaint);
        // Both borders are drawn inward, the left one starting at left and the right one ending at
        // right, so they stay inside the chosen range.
        canvas.drawRect(left, 0, left + mBorderWidth, getHeight(), mBorderPaint);
        canvas.drawRect(right - mBorderWidth, 0, right, getHeight(), mBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch reach is six border widths either side of a border, 24 dp with the 4 dp
                // border.
                float touch = mBorderWidth * 6;
                // The left border is tested first, so when both borders are within reach of the
                // touch, the left one is dragged.
                mDragging = Math.abs(x - getLeftInterval()) <= touch ? 1
                        : Math.abs(x - getRightInterval()) <= touch ? 2 : 0;
                // Returning false on a down means the rest of that gesture is not delivered here.
                return mDragging != 0;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 1) {
                    // Keeps left between 0 and right less the interval. With width 1000, right at
                    // 800 and interval 200, a finger at x 700 is held at 600.
                    mLeft = Math.max(0, Math.min(x, getRightInterval() - mMinInterval));
                } else if (mDragging == 2) {
                    // Keeps right between left plus the interval and the view's width, mirroring
                    // the left border.
                    mRight = Math.min(getWidth(), Math.max(x, getLeftInterval() + mMinInterval));
                } else {
                    return false;
                }
                invalidate();
                if (mListener != null && getWidth() > 0) {
                    // Reports fractions of the width, so a left border at 250 px in a 1000 px view
                    // reports 0.25; the width test above prevents a division by zero.
                    mListener.OnScrollBorder(getLeftInterval() / getWidth(), getRightInterval() / getWidth());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onScrollStateChange fires only when a drag was in progress, and the result tells
                // the system whether this gesture was consumed.
                boolean was = mDragging != 0;
                mDragging = 0;
                if (was && mListener != null) {
                    mListener.onScrollStateChange();
                }
                return was;
            default:
                return super.onTouchEvent(event);
        }
    }
}
