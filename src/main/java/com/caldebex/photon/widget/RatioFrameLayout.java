/*
 * Sizes a frame layout to a fixed aspect ratio read from the RatioView attributes or set in code.
 * When the ratio is positive, onMeasure takes one side from the parent's spec, derives the other
 * from it, and passes both to FrameLayout as exact sizes. With a ratio of zero or below, which is
 * also the value when none is given, it measures like a plain FrameLayout.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.caldebex.photon.R;

public class RatioFrameLayout extends FrameLayout {

    /**
     * Width divided by height; 0 when not set.
     */
    private float mRatio;
    /**
     * True: width comes from the parent and height is derived; false: the reverse.
     */
    private boolean mBaseWidth = true;

    public RatioFrameLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defstyleattr, int defStyleRes) {
        // Style attributes and the default style are applied, so a theme style can supply the
        // ratio.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioView, defstyleattr, defStyleRes);
        // index 1: ratio, index 0: base on width
        if (array.hasValue(1)) {
            mRatio = array.getFloat(1, 0);
        }
        if (array.hasValue(0)) {
            mBaseWidth = array.getBoolean(0, true);
        }
        // The TypedArray must be recycled once both values are read.
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio > 0) {
            int width, height;
            if (mBaseWidth) {
                width = View.MeasureSpec.getSize(widthMeasureSpec);
                // For example, a width of 1080 and a ratio of 1.5 give a height of 720; the cast
                // truncates any fraction.
                height = (int) (width / mRatio);
            } else {
                height = View.MeasureSpec.getSize(heightMeasureSpec);
                // For example, a height of 600 and a ratio of 1.5 give a width of 900.
                width = (int) (height * mRatio);
            }
            // EXACTLY makes FrameLayout take these sizes whatever mode the parent passed.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
        // A layout pass is requested so the new ratio takes effect at once.
        requestLayout();
    }

    public float getmRatio() {
        return mRatio;
    }

    public boolean ismBaseWidth() {
        return mBaseWidth;
    }

    public void setmBaseWidth(boolean mBaseWidth) {
        // Neither base setter requests a layout, so the change applies at the next measure pass.
        this.mBaseWidth = mBaseWidth;
    }

    public void setBaseWidth(boolean baseWidth) {
        this.mBaseWidth = baseWidth;
    }
}
