/*
 * Gives each grid cell offsets so that columns, rows and the first row are spaced. The grid's own
 * span count wins over the one given.
 */
package com.caldebex.photon.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing of the upload grid: a gap between columns, between rows and at the top, the
 * column gaps shared so every cell gets the same width.
 */
public class UploadItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpace;
    private final int mVerticalSpace;
    private final int mTopSpace;
    private final int mSpanCount;

    public UploadItemDecoration(int horizontalSpace, int verticalSpace, int topSpace, int spanCount) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
        mTopSpace = topSpace;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = mSpanCount;
        if (parent.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager) {
            spanCount = ((androidx.recyclerview.widget.GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        outRect.left = column * mHorizontalSpace / spanCount;
        // Each cell gives up (span - 1) / span of the gap in total: with a gap of 30 and 3
        // columns, columns 0, 1 and 2 get left/right 0/20, 10/10 and 20/0, so neighbouring offsets
        // add up to 30.
        outRect.right = mHorizontalSpace - (column + 1) * mHorizontalSpace / spanCount;
        // Only the first row gets the top space; every row gets the bottom gap.
        outRect.top = position < spanCount ? mTopSpace : 0;
        outRect.bottom = mVerticalSpace;
    }
}
