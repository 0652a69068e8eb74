/*
 * Draws a supplied header view over the top of a RecyclerView once the first item no longer hides
 * it. onDrawOver reads the adapter position of the topmost attached child and decides whether to
 * call drawStickyHeader, which paints the header at the canvas origin.
 */
package com.caldebex.photon.widget.decoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderStickyDecoration extends RecyclerView.ItemDecoration {

    private View mStickyHeader;

    public HeaderStickyDecoration(View header) {
        mStickyHeader = header;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }

        int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // At position 0 the header is drawn only once that item's bottom edge rises above the
        // header's height. Any later position always draws it.
        if (topChildPosition == 0) {
            if (topChild.getBottom() < mStickyHeader.getHeight()) {
                drawStickyHeader(c);
            }
        } else {
            drawStickyHeader(c);
        }
    }

    private void drawStickyHeader(Canvas canvas) {
        canvas.save();
        canvas.translate(0, 0);
        mStickyHeader.draw(canvas);
        canvas.restore();
    }
}
