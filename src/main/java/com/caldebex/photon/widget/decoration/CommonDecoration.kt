/*
 * Supplies per-item spacing for a RecyclerView, choosing offsets from the item's layout position
 * and the layout manager's orientation. getItemOffsets first sets a base rectangle for grid or
 * linear mode. The firstDouble and firstZero passes may then overwrite edges of the first and last
 * items, and firstZero runs last, so it wins on the first item's top and left.
 */
package com.caldebex.photon.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * space         间隔距离
 * firstDouble   首元素空出2倍距离
 * isGrid        是否网格布局
 * gridColumn    网格列数
 * firstZero     首元素左上空出4dp
 */
class CommonDecoration(val space: Int, private val firstDouble: Boolean = false, private val isGrid: Boolean = false,
                       private val gridColumn: Int = 2, val firstZero: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Integer half of space; with space 5, half is 2, so two neighbouring grid cells end up 4
     * apart rather than 5.
     */
    private val half = space / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        // Any layout manager that is not a LinearLayoutManager is handled as vertical.
        val isHorizontal = if (layoutManager is LinearLayoutManager) {
            layoutManager.orientation == RecyclerView.HORIZONTAL
        } else {
            false
        }

        val layoutParams = view.layoutParams
        if (isGrid) {
            if (layoutParams is RecyclerView.LayoutParams) {
                val position = layoutParams.viewLayoutPosition

                // Items in the first row get a full space on top. For example, with gridColumn 3
                // and space 20, position 4 gets top 10, and 4 % 3 = 1 is a middle column, so left
                // and right are both 10.
                outRect.top = if ((position in 0..(gridColumn - 1))) space else half
                outRect.bottom = half
                if (position % gridColumn == 0) {
                    outRect.left = space
                    outRect.right = half
                } else if (position % gridColumn == gridColumn - 1) {
                    outRect.right = space
                    outRect.left = half
                } else {
                    outRect.left = half
                    outRect.right = half
                }
            }
        } else {
            if (isHorizontal) {
                outRect.left = space
                outRect.right = space
                outRect.top = 0
                outRect.bottom = 0
            } else {
                outRect.left = 0
                outRect.right = 0
                outRect.top = space
                outRect.bottom = space
            }
        }

        if (firstDouble) {
            val lp = view.layoutParams
            if (lp is RecyclerView.LayoutParams) {
                val position = lp.viewLayoutPosition

                if (position == 0) {
                    if (isHorizontal) {
                        outRect.left = space * 2
                    } else {
                        outRect.top = space * 2
                    }
                }
                // A null adapter gives itemCount 0, so the last-item check compares the position
                // against -1.
                if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                    if (isHorizontal) {
                        outRect.right = space * 2
                    } else {
                        outRect.bottom = space * 2
                    }
                }
            }
        }
        if (firstZero) {
            if (layoutParams is RecyclerView.LayoutParams) {
                val position = layoutParams.viewLayoutPosition
                if (position == 0) {
                    outRect.top = SizeUtils.dp2px(4f)
                    outRect.left = SizeUtils.dp2px(4f)
                }
            }
        }
    }
}
