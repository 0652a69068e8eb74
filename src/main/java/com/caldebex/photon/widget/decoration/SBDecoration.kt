package com.caldebex.photon.widget.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * not holds extra view types without a divider and defaults to type 871.
 */
class SBDecoration(private val left: Float, private val colorInt: Int = 0, private var not: MutableList<Int> = mutableListOf(871)) : RecyclerView.ItemDecoration() {

    // item view types that never get a divider
    private val notDecoration = arrayOf(
        819,
        273,
        1365,
        546
    )

    private val height = SizeUtils.dp2px(1f)

    private val mPaint = Paint().apply {
        // Zero means no custom colour was given, so a fixed light grey is used instead.
        color = if (colorInt == 0) Color.parseColor("#fff0f0f0") else colorInt
        style = Paint.Style.STROKE
        strokeWidth = height.toFloat()

    }

    /**
     * When false, no divider is placed above an item of type 871.
     */
    var selectionNextNeed = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (view.layoutParams as? RecyclerView.LayoutParams)?.let {
            val currentPosition = it.viewAdapterPosition
            val adapter = parent.adapter!!
            // Clamped so the last item compares with itself instead of reading past the end.
            val nextPosition = kotlin.math.min(currentPosition + 1, adapter.itemCount - 1)
            val currentType = adapter.getItemViewType(currentPosition)
            val nextType = adapter.getItemViewType(nextPosition)
            // The 1dp bottom inset here reserves the space that onDraw fills with a line at
            // view.bottom.
            outRect.bottom = if (currentType in not || currentType in notDecoration || (nextType == 871 && !selectionNextNeed)) 0 else height
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The last visible child is skipped because it has no following child to test.
        val size = parent.childCount - 1
        if (size > 0) {
            for (i in 0 until size) {
                val next = i + 1
                val view = parent.getChildAt(i)
                view ?: continue
                val nextView = parent.getChildAt(next)
                if (nextView != null) {
                    val lp = view.layoutParams
                    val nextLp = nextView.layoutParams
                    if (lp is RecyclerView.LayoutParams && nextLp is RecyclerView.LayoutParams) {
                        val type = parent.adapter!!.getItemViewType(lp.viewAdapterPosition)
                        if (type in notDecoration || type in not) continue
                        if (parent.adapter!!.getItemViewType(nextLp.viewAdapterPosition) == 871 && !selectionNextNeed) continue
                        // The line runs to screen width rather than parent width, starting at the
                        // left inset.
                        c.drawLine(left, view.bottom.toFloat(), ScreenUtils.getScreenWidth().toFloat(), view.bottom.toFloat(), mPaint)
                    }
                }
            }

        }
    }
}
