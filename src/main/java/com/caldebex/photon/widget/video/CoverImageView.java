/*
 * Image view that, once given a positive width-to-height ratio, forces its measured size to that
 * ratio, taking the width from the incoming spec. A ratio of zero or below leaves normal measuring
 * in place.
 */
package com.caldebex.photon.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CoverImageView extends AppCompatImageView {

    public CoverImageView(Context context) {
        super(context);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only ever true here, so the branch that derives width from height never runs.
     */
    private boolean mBaseWidth = true;
    float ratio;

    /**
     * requestLayout makes onMeasure run again with the new ratio.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            // Both specs are made EXACTLY, so the parent's original modes are ignored.
            int heightMode = MeasureSpec.EXACTLY, widthMode = MeasureSpec.EXACTLY;
            int width, height;
            if (mBaseWidth) {
                width = MeasureSpec.getSize(widthMeasureSpec);
                // Example: width 1080 and ratio 1.5 give a height of 720. The int cast truncates
                // any fraction.
                height = (int) (width / ratio);
            } else {
                height = MeasureSpec.getSize(heightMeasureSpec);
                width = (int) (height * ratio);
            }
            int widthSpec = MeasureSpec.makeMeasureSpec(width, widthMode);
            int heightSpec = MeasureSpec.makeMeasureSpec(height, heightMode);
            super.onMeasure(widthSpec, heightSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
