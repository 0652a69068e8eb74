/*
 * Adds grid spacing to RecyclerView items: a fixed top gap for the first row, and side space on
 * the outer columns only. Positions are counted after the header items, and count is the number of
 * columns per row.
 */
package com.caldebex.photon.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space = 0;
    private int count = 0;
    private int headCount = 0;

    public SpaceItemDecoration(int space, int count, int hCount) {
        this.count = count;
        this.space = space;
        this.headCount = hCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Header items get negative positions here, so they never get the top gap.
        int position = parent.getChildLayoutPosition(view) - headCount;
        // With count 3, positions 0 to 2 are the first row and get a 20 dp top gap.
        if (position < this.count && position >= 0) { //顶部有空隙
            outRect.top = SizeUtils.dp2px(20);
        }
        int count = this.count;
        if (position % count == 0) {
            outRect.left = space;
            outRect.right = 0;
        } else if (position % count == --count) {
            outRect.right = space;
            outRect.left = 0;
        } else {
            outRect.right = 0;
            outRect.left = 0;
        }
    }
}
