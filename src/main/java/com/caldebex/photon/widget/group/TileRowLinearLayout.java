/*
 * A horizontal row that gives every TileImageView inside it, at any depth, one shared height.
 * onMeasure measures once normally, then chooses a height: a fixed value, the width times a
 * height/width ratio, or else the tallest measured TileImageView. It lends that height to each
 * image through a shared delegate, measures again, and then removes the delegate. setUniformHeight
 * and setUniformHWRatio each clear the other's value.
 */
package com.caldebex.photon.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TileRowLinearLayout extends LinearLayout {

    /**
     * 0 means unset, as does 0 for mUniformHWRatio; onMeasure then uses the tallest image instead.
     */
    private int mUniformHeight = 0;
    private float mUniformHWRatio = 0f;

    private final UniformSizeDelegate mUniformSizeDelegate;

    public TileRowLinearLayout(Context context) {
        this(context, null);
    }

    public TileRowLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TileRowLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mUniformSizeDelegate = new UniformSizeDelegate();

        initComponents();
    }

    public TileRowLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mUniformSizeDelegate = new UniformSizeDelegate();

        initComponents();
    }

    public void setUniformHeight(int maxHeight) {
        mUniformHeight = maxHeight;
        mUniformHWRatio = 0f;
    }

    public void setUniformHWRatio(float maxHWRatio) {
        mUniformHWRatio = maxHWRatio;
        mUniformHeight = 0;
    }

    /**
     * Returns 0 when the row holds no TileImageView.
     */
    private int findMaxMeasuredHeight() {
        MaxMeasureHeightFinder delegate = new MaxMeasureHeightFinder();
        iteratorTileImageView(this, delegate);
        return delegate.getMaxHeight();
    }

    private void setDelegateToAllImageView(final UniformSizeDelegate uniformSizeDelegate) {
        iteratorTileImageView(this, new IIteratorCallback() {
            @Override
            public void onFindTileImageView(TileImageView imageView) {
                imageView.setUniformTargetSizeDelegate(uniformSizeDelegate);
            }
        });
    }

    /**
     * Depth-first walk that reports every TileImageView and descends into every nested ViewGroup.
     */
    private static void iteratorTileImageView(ViewGroup parent, IIteratorCallback callback) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            if(view instanceof TileImageView) {
                callback.onFindTileImageView((TileImageView) view);
            }
            if(view instanceof ViewGroup) {
                iteratorTileImageView((ViewGroup) view, callback);
            }
        }
    }

    private void initComponents() {
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 1、先正常测量，得到所有TileImageView的measuredHeight；
         * 2、如果指定了mUniformHeight或mUniformHWRatio，使用计算出的高度，否则使用找到的最大高度；
         * 3、通过delegate把统一高度交给所有TileImageView并重新测量，之后移除delegate；
         */
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int findMeasuredHeight = findMaxMeasuredHeight();
        int expectHeight = computeExpectUniformHeight(widthMeasureSpec);
        // A ratio of 0.5 with a 1080 px width gives 540; with no uniform setting, images measuring
        // 300 and 420 give 420.
        final int maxHeight = expectHeight > 0 ? expectHeight : findMeasuredHeight;
        mUniformSizeDelegate.setUniformSize(maxHeight);
        setDelegateToAllImageView(mUniformSizeDelegate);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Removing the delegate means a TileImageView measured outside this method uses its own
        // ratio-based height.
        setDelegateToAllImageView(null);
    }

    private int computeExpectUniformHeight(int widthMeasureSpec) {
        int expectHeight = 0;
        if (mUniformHeight > 0) {
            expectHeight = mUniformHeight;
        } else if (mUniformHWRatio > 0) {
            expectHeight = Math.round(MeasureSpec.getSize(widthMeasureSpec) * mUniformHWRatio);
        }
        return expectHeight;
    }

    private interface IIteratorCallback {
        void onFindTileImageView(final TileImageView tileImageView);
    }

    /**
     * One instance per row, reused across passes; it holds the height chosen in the latest
     * onMeasure.
     */
    private class UniformSizeDelegate implements TileImageView.IUniformTargetSizeDelegate {

        int uniformSize;

        @Override
        public int getUniformTargetSize() {
            return uniformSize;
        }

        void setUniformSize(int uniformSize) {
            this.uniformSize = uniformSize;
        }
    }

    /**
     * Created fresh for each search, so the maximum starts at 0.
     */
    private class MaxMeasureHeightFinder implements IIteratorCallback {

        private int mMaxHeight;

        @Override
        public void onFindTileImageView(TileImageView tileImageView) {
            mMaxHeight = Math.max(mMaxHeight, tileImageView.getMeasuredHeight());
        }

        int getMaxHeight() {
            return mMaxHeight;
        }
    }
}
