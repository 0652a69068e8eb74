/*
 * Sets each card's offsets from its span index. Column 0 gets the full space at its outer left and
 * half a space inside, and the other column gets the reverse, so the two halves meet as one full
 * space between the columns.
 */
package com.caldebex.photon.ui.groups.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even gaps of a two-column staggered grid: space at the outer edges, between the columns and
 * under every card, plus above the first row.
 */
class SimpleStaggeredDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views laid out by another layout manager, and full-span items, get no offsets.
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (params.isFullSpan) {
            return
        }
        if (params.spanIndex == 0) {
            outRect.left = space
            outRect.right = space / 2
        } else {
            outRect.left = space / 2
            outRect.right = space
        }
        // Adapter positions 0 and 1 are treated as the first row and get the top space.
        if (parent.getChildAdapterPosition(view) < 2) {
            outRect.top = space
        }
        outRect.bottom = space
    }
}
