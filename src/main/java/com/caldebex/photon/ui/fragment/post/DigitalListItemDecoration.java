/*
 * Sets offsets from the card's adapter position. Only position 0 gets left padding, and every card
 * gets right padding, so one lrPadding separates neighbours. With 16 and three cards, the
 * horizontal gaps are 16, 16, 16 and 16.
 */
package com.caldebex.photon.ui.fragment.post;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal card row: lrPadding at both ends and between cards, tbPadding above and
 * below.
 */
public class DigitalListItemDecoration extends RecyclerView.ItemDecoration {
    private final int lrPadding;
    private final int tbPadding;

    public DigitalListItemDecoration(int lrPadding, int tbPadding) {
        this.lrPadding = lrPadding;
        this.tbPadding = tbPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? lrPadding : 0;
        outRect.right = lrPadding;
        outRect.top = tbPadding;
        outRect.bottom = tbPadding;
    }
}
