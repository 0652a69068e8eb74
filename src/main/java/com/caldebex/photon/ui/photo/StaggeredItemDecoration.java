/*
 * Adds gaps around items in a RecyclerView laid out by StaggeredGridLayoutManager; with any other
 * layout manager no offsets are set. By default only items whose view type is in a fixed list get
 * gaps, and needCheckType(false) applies them to every item. Outer columns get the full gap on
 * their outside edge and half a gap on inner edges, while the first row's top gap can be dropped
 * and the last data row can get a bottom gap. The setters change fields read in getItemOffsets, so
 * they apply from the next layout pass.
 */
package com.caldebex.photon.ui.photo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 竖屏照片流画面间距设置
 *
 */

public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {
    @SuppressWarnings("unused")
    private static final String TAG = "StaggeredItemDecoration";

    /**
     * Both default to true, so type filtering and the last-row bottom gap are on unless switched
     * off.
     */
    private boolean mNeedCheckType = true, mNeedSetBottom = true;
    private boolean mHideFirstSpace;

    private int mVSpace, mHSpace;

    /**
     * The cast truncates, so 12.7f becomes 12.
     */
    public StaggeredItemDecoration(float vSpace, float hSpace) {
        mVSpace = (int) vSpace;
        mHSpace = (int) hSpace;
    }

    public void hideFirstSpace(boolean hide) {
        mHideFirstSpace = hide;
    }

    public void needCheckType(boolean need) {
        mNeedCheckType = need;
    }

    public void needSetBottom(boolean need) {
        mNeedSetBottom = need;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int itemViewType = adapter.getItemViewType(position);

        if (mNeedCheckType) {
            // View types not in this list keep whatever the rect holds when it comes in and get no
            // gaps from here.
            if (itemViewType == 2
                    || itemViewType == 11
                    || itemViewType == 3
                    || itemViewType == 15
                    || itemViewType == 22
                    || itemViewType == 21
                    || itemViewType == 23
                    || itemViewType == 26
                    || itemViewType == 28
                    || itemViewType == 27
                    || itemViewType == 5) {
                drawDiv(outRect, view, parent, position);
            }
        } else {
            drawDiv(outRect, view, parent, position);
        }
    }

    private void drawDiv(Rect outRect, View view, RecyclerView parent, int position) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager mStaggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanCount = mStaggeredGridLayoutManager.getSpanCount();
            int spanIndex = lp.getSpanIndex();

            outRect.top = mHSpace;
            // The test is position - 1 < spanCount; with 2 spans, positions 0, 1 and 2 lose their
            // top gap, and position 3 keeps it, since 2 < 2 is false.
            if (mHideFirstSpace && position - 1 < spanCount) {
                outRect.top = 0;
            }

            // Inner edges get half a gap each, so two neighbouring columns add up to one full gap;
            // with mHSpace 10 and 2 spans, span 0 gets left 10 and right 5, and span 1 gets left 5
            // and right 10.
            outRect.left = mHSpace / 2;
            outRect.right = mHSpace / 2;

            // With one span, the index 0 branch wins, so the right edge keeps the half gap.
            if (spanIndex == 0) {
                outRect.left = mHSpace;
            } else if (spanIndex == spanCount - 1) {
                outRect.right = mHSpace;
            }
            int viewType = layoutManager.getItemViewType(view);
            // footer view gets no spacing
            if (viewType == 273) {
                outRect.left = 0;
                outRect.top = 0;
                outRect.right = 0;
                outRect.bottom = 0;
            }

            if (parent.getAdapter() instanceof BaseQuickAdapter) {
                BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) parent.getAdapter();
                if (mNeedSetBottom) {
                    // The bottom gap applies only to BaseQuickAdapter, counting from its data
                    // size; with 10 items and 2 spans, positions 8 and above get it.
                    if (position >= baseQuickAdapter.getData().size() - spanCount) {
                        outRect.bottom = mHSpace;
                    }
                }
            }
        }
    }
}
