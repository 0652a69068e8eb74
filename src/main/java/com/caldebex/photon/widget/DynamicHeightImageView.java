/*
 * Takes over measuring when a positive height ratio is set: the width comes from the parent's
 * measure spec and the height is derived from it, so the slot is sized before any image loads.
 * Each setter requests layout so that a change takes effect on the next pass. A ratio of zero or
 * less hands measuring back to the image view.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose height follows its width times a height ratio (height / width), as the
 * waterfall lists need before the image is loaded. With limitHeight on (the default) the height
 * is at most the width; it is never less than the minimum height.
 */
public class DynamicHeightImageView extends AppCompatImageView {

    private double mHeightRatio;
    private boolean mLimitHeight = true;
    private int mMinHeight;

    public DynamicHeightImageView(Context context) {
        super(context);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public double getHeightRatio() {
        return mHeightRatio;
    }

    public void setHeightRatio(double ratio) {
        if (ratio != mHeightRatio) {
            mHeightRatio = ratio;
            requestLayout();
        }
    }

    public boolean getLimitHeight() {
        return mLimitHeight;
    }

    public void setLimitHeight(boolean limitHeight) {
        if (limitHeight != mLimitHeight) {
            mLimitHeight = limitHeight;
            requestLayout();
        }
    }

    /** The least height in pixels, whatever the ratio gives. */
    public void setMinHeight(int minHeight) {
        // The minimum applies only while the ratio is positive; otherwise normal measuring ignores
        // it.
        mMinHeight = minHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHeightRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Width 400 and ratio 1.5 give a height of 400 with limitHeight on and 600 with it
            // off; with a minimum of 500, the limited case becomes 500.
            double ratio = mLimitHeight ? Math.min(mHeightRatio, 1.0) : mHeightRatio;
            setMeasuredDimension(width, Math.max(mMinHeight, (int) (width * ratio)));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
