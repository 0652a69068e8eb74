/*
 * An ImageView that, once given a positive width/height ratio, forces its measured size to match
 * it. By default width comes from the measure spec and height is derived; after
 * setBaseWidth(false), height comes from the spec and width is derived. While TileRowLinearLayout
 * has installed a delegate, the height is taken from the delegate instead, so every image in a row
 * ends up the same height.
 */
package com.caldebex.photon.widget.group;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TileImageView extends AppCompatImageView {

    /**
     * Width divided by height; 0 or below disables ratio sizing and measurement falls back to the
     * default.
     */
    private float mExpectRatio;

    private IUniformTargetSizeDelegate mUniformTargetSizeDelegate;

    private boolean mBaseWidth = true;

    public TileImageView(Context context) {
        super(context);
    }

    public TileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TileImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(mExpectRatio > 0) {
            int targetWidth, targetHeight;
            // In width-based mode width comes from the spec and height is derived; a 600 px width
            // at ratio 1.5 gives 400. The delegate, when set, supplies the height.
            if(mBaseWidth) {
                targetWidth = MeasureSpec.getSize(widthMeasureSpec);
                targetHeight = uniformTargetSize(Math.round(targetWidth / mExpectRatio));
            } else {
                // Height-based mode: a height of 300 at ratio 1.5 gives a width of 450.
                targetHeight = uniformTargetSize(MeasureSpec.getSize(heightMeasureSpec));
                targetWidth = Math.round(targetHeight * mExpectRatio);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * When a delegate is set, its value replaces the computed size entirely.
     */
    private int uniformTargetSize(final int targetSize) {
        return mUniformTargetSizeDelegate == null ? targetSize : mUniformTargetSizeDelegate.getUniformTargetSize();
    }

    public void setExpectRatio(float ratio) {
        mExpectRatio = ratio;
    }

    public void setBaseWidth(boolean baseWidth) {
        mBaseWidth = baseWidth;
    }

    public float getExpectRatio() {
        return mExpectRatio;
    }

    public boolean isBaseWidth() {
        return mBaseWidth;
    }

    /**
     * Package-private; the row layout sets the delegate only for the duration of its own measure
     * pass.
     */
    void setUniformTargetSizeDelegate(IUniformTargetSizeDelegate uniformTargetSizeDelegate) {
        mUniformTargetSizeDelegate = uniformTargetSizeDelegate;
    }

    interface IUniformTargetSizeDelegate {
        int getUniformTargetSize();
    }
}
