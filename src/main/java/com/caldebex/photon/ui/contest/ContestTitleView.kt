/*
 * Draws a bold wrapping title followed by a smaller grey contest id, placed at the right end of
 * the title's last line or on its own line below it when it does not fit. onMeasure builds the
 * StaticLayout at screen width minus 32dp, measures the id's text bounds and sets needLineBreak,
 * lastlineHeight and contestIdRect. onDraw reuses those fields, so it depends on a measure pass
 * having run first. setText stores the new strings and requests layout so these values are
 * recomputed.
 */
package com.caldebex.photon.ui.contest

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class ContestTitleView : View {

    private val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val contestIdPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private lateinit var staticLayout: StaticLayout
    private var lastlineHeight = 0
    private var contestIdRect: Rect? = null
    /**
     * Smallest gap in pixels that must remain between the end of the title's last line and the id
     * for both to share that line.
     */
    private val minSpace = SizeUtils.dp2px(20f)
    private var needLineBreak = false

    var title: String? = ""
        set
    private var contestId: String? = ""

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        titlePaint.textSize = SizeUtils.sp2px(20f).toFloat()
        contestIdPaint.textSize = SizeUtils.sp2px(12f).toFloat()
        titlePaint.color = Color.parseColor("#1e1e1e")
        contestIdPaint.color = Color.parseColor("#505050")
        titlePaint.typeface = Typeface.DEFAULT_BOLD
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val titleWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
        staticLayout = StaticLayout(title, 0, title!!.length, titlePaint,
                titleWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
        // The last line's width shows how much room is left on it for the id.
        val lastLineWidth = staticLayout.getLineWidth(staticLayout.lineCount - 1)
        // Height of one line, used both as the extra row height when the id moves below and to
        // position the id's baseline.
        lastlineHeight = staticLayout.getLineBottom(staticLayout.lineCount - 1) -
                staticLayout.getLineTop(staticLayout.lineCount - 1)
        contestIdRect = Rect()
        contestIdPaint.getTextBounds(contestId, 0, contestId?.length ?: 0,
                contestIdRect)

        needLineBreak = titleWidth - lastLineWidth - (contestIdRect?.width() ?: 0) < minSpace
        if (needLineBreak) {
            // The view gets one extra line of height plus a 4dp gap to hold the id.
            setMeasuredDimension(titleWidth, staticLayout.height + lastlineHeight + SizeUtils.dp2px(4f))
        } else {
            setMeasuredDimension(titleWidth, staticLayout.height)
        }
    }

    /**
     * Requests a layout, so the new text is laid out and sized on the next measure pass.
     */
    fun setText(title: String?, contestId: String?) {
        this.title = title
        this.contestId = contestId
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
        staticLayout.draw(canvas)
        if (needLineBreak) {
            // Baseline sits below the title, past the 4dp gap, at half a line height.
            canvas.drawText(contestId!!, 0f, staticLayout.height + SizeUtils.dp2px(4f) + lastlineHeight / 2f, contestIdPaint)
        } else {
            // Subtracting the bounds' right edge puts the id's right edge at the right edge of the
            // title area.
            val x = width.toFloat() - contestIdRect!!.right
            // Starts from the bottom of the last line, moves up half a line, then down half the
            // id's height to set the baseline.
            val y = staticLayout.height.toFloat() - lastlineHeight / 2 + contestIdRect!!.height() / 2
            canvas.drawText(contestId!!, x, y, contestIdPaint)
        }

    }
}
