/*
 * Lays a horizontal seek bar on its side, lowest value at the bottom. Measuring and sizing hand
 * the superclass swapped dimensions, and drawing rotates the canvas to match, so the superclass
 * still works as if it were horizontal. Touches are turned into progress from their vertical
 * position.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Vertical seek bar, the lowest value at the bottom, with its thumb centred on the track.
 */
public class ThumbCenterVerticalSeekBar extends AppCompatSeekBar {

    public ThumbCenterVerticalSeekBar(Context context) {
        super(context);
    }

    public ThumbCenterVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbCenterVerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both the specs and the result are swapped, so a bar the superclass measures 400 by 40
        // ends up 40 wide and 400 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Turning -90 degrees points the superclass's x axis upward, and the shift by the height
        // brings the drawing back into view, which puts progress 0 at the bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Sending the current size back through the swapped size pass lets the superclass place
        // its thumb for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int track = getHeight() - getPaddingLeft() - getPaddingRight();
                // The rotated bar's left padding lies at the bottom: with height 400, both
                // paddings 20 and y 200, the fraction is 180 / 360 = 0.5, so progress is 50 of a
                // max of 100.
                float fraction = (getHeight() - getPaddingLeft() - event.getY()) / (float) track;
                int progress = Math.round(Math.max(0f, Math.min(1f, fraction)) * getMax());
                if (progress != getProgress()) {
                    setProgressFromUser(progress);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private OnSeekBarChangeListener mListener;

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mListener = l;
        super.setOnSeekBarChangeListener(l);
    }

    private void setProgressFromUser(int progress) {
        // Detaching the listener stops the superclass from reporting the change as not from the
        // user; it is reported once below, with true.
        super.setOnSeekBarChangeListener(null);
        super.setProgress(progress);
        super.setOnSeekBarChangeListener(mListener);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        if (mListener != null) {
            mListener.onProgressChanged(this, progress, true);
        }
    }
}
