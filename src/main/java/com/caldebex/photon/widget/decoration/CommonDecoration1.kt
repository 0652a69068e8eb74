/*
 * Spaces items along their left and right edges: the first adapter position gets margin on its
 * left, the last gets margin on its right, and inner edges get half of space. Every item gets
 * bottomSpace below, and the top is left unchanged.
 */
package com.caldebex.photon.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CommonDecoration1(val margin: Int, val space: Int, val bottomSpace: Int = 0) : RecyclerView.ItemDecoration() {

    private val half = space / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount
        outRect.bottom = bottomSpace
        if (childPosition == 0) {
            outRect.left = margin
            outRect.right = half
        } else if (itemCount != null) {
            if (childPosition == itemCount - 1) {
                outRect.left = half
                outRect.right = margin
            } else {
                outRect.left = half
                outRect.right = half
            }
        }
    }
}
