/*
 * Spaces the items in a grid or row of count columns. It picks a column from adapterPosition %
 * count. The first column gets the outer space on its left, the last column gets it on its right,
 * and each inner edge gets half of contentSpace.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AiSelectSpaceItemDecoration(
    val space: Int,
    val contentSpace: Int,
    val count: Int,
    val topSpace: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        outRect.top = topSpace
        // For example, with count 3, space 16 and contentSpace 10, the left/right offsets are
        // 16/5, then 5/5, then 5/16, which gives 10 between neighbours. When count is 1, every
        // position matches the first branch.
        when (adapterPosition % count) {
            0 -> {
                outRect.left = space
                outRect.right = contentSpace / 2
            }
            (count - 1) -> {
                outRect.right = space
                outRect.left = contentSpace / 2
            }
            else -> {
                outRect.right = contentSpace / 2
                outRect.left = contentSpace / 2
            }
        }
    }
}
