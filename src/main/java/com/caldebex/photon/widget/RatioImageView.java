/*
 * Image view that keeps a fixed aspect ratio, measured the same way as RatioFrameLayout from the
 * same RatioView attributes. A positive ratio turns one side of the parent's spec into an exact
 * size for the other. A ratio of zero or below leaves measuring to AppCompatImageView.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.caldebex.photon.R;

public class RatioImageView extends AppCompatImageView {

    private float mRatio;
    private boolean mBaseWidth = true;

    public RatioImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Only attributes from XML and the theme are read; the defStyleAttr given to the
        // constructor is not passed here.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioView);
        // index 1: ratio, index 0: base on width
        if (array.hasValue(1)) {
            mRatio = array.getFloat(1, 0);
        }
        if (array.hasValue(0)) {
            mBaseWidth = array.getBoolean(0, true);
        }
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio > 0) {
            int width, height;
            if (mBaseWidth) {
                width = View.MeasureSpec.getSize(widthMeasureSpec);
                // For example, width 720 and ratio 0.75 give height 960.
                height = (int) (width / mRatio);
            } else {
                height = View.MeasureSpec.getSize(heightMeasureSpec);
                // For example, height 400 and ratio 2 give width 800.
                width = (int) (height * mRatio);
            }
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
        // requestLayout lets a ratio set after inflation resize the view.
        requestLayout();
    }

    public void setBaseWidth(boolean baseWidth) {
        this.mBaseWidth = baseWidth;
    }
}
