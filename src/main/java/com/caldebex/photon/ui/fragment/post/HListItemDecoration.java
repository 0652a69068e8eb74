/*
 * Sets horizontal offsets from the adapter position and the item count; vertical offsets stay
 * zero. With itemSpace 8, headerSpace 16 and three cards, the cards' right offsets are 8, 8 and
 * 16, and the first card also gets a left offset of 16. A single card gets 16 on both sides.
 */
package com.caldebex.photon.ui.fragment.post;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal card row: headerSpace before the first and after the last card,
 * itemSpace between cards.
 */
public class HListItemDecoration extends RecyclerView.ItemDecoration {
    private final int itemSpace;
    private final int headerSpace;

    public HListItemDecoration(int itemSpace, int headerSpace) {
        this.itemSpace = itemSpace;
        this.headerSpace = headerSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.left = position == 0 ? headerSpace : 0;
        outRect.right = position == count - 1 ? headerSpace : itemSpace;
    }
}
