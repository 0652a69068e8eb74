/*
 * A transparent overlay that draws a rule-of-thirds grid: two vertical and two horizontal white
 * lines, 2 px wide. The line coordinates are rebuilt on every size change and drawn with a single
 * drawLines call. setRatio can force the height from the measured width, and the two-argument
 * setVisibility can fade the grid in or out over 200 ms.
 */
package com.caldebex.photon.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CameraGridLine : View {
    /**
     * A flat list of x0, y0, x1, y1 groups in the form drawLines expects; it holds 16 floats (4
     * lines) after a size change and is empty before the first one.
     */
    private val mLines: ArrayList<Float> = arrayListOf()

    private lateinit var mPaint: Paint

    /**
     * The width-to-height ratio; a value of 0 or less leaves measurement to the parent's specs.
     */
    private var mRatio: Float = 0f

    constructor(context: Context) : super(context) {
        initSome()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initSome()
    }
    private fun initSome() {
        mPaint = Paint()
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 2f
        mPaint.color = Color.WHITE
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        mLines.clear()
        // Example: a 900x1200 view gives wSing 300 and hSing 400, so the vertical lines sit at
        // x=300 and x=600 from y 0 to 1200, and the horizontal lines sit at y=400 and y=800 from x
        // 0 to 900.
        val wSing = w / 3.0F
        val hSing = h / 3.0F
        for (i in 1..2) {
            mLines.add(i * wSing)
            mLines.add(0f)
            mLines.add(i * wSing)
            mLines.add(h.toFloat())

            mLines.add(0f)
            mLines.add(i * hSing)
            mLines.add(w.toFloat())
            mLines.add(i * hSing)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLines(mLines.toFloatArray(), mPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mRatio > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Example: width 1080 with ratio 0.75 gives a height of 1440; a fractional result is
            // truncated by toInt.
            val realHeight = width / mRatio
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(realHeight.toInt(), MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setRatio(ratio: Float) {
        mRatio = ratio
        requestLayout()
    }

    fun setVisibility(visibility: Int, isAnimation: Boolean) {
        if (!isAnimation) {
            super.setVisibility(visibility)
        } else {
            if (visibility == View.VISIBLE) {
                // Alpha is reset so the fade always starts from transparent, and visibility
                // changes in the start action so the view is visible while it fades in.
                if (alpha > 0) {
                    alpha = 0f
                }
                animate()
                        .alpha(1f)
                        .setDuration(200)
                        .withStartAction {
                            super@CameraGridLine.setVisibility(visibility)
                        }
                        .start()
            } else {
                // Visibility changes only in the end action so the fade-out can be seen. Alpha
                // stays at 0 afterwards, and the non-animated branch does not restore it.
                animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction {
                            super@CameraGridLine.setVisibility(visibility)
                        }.start()
            }
        }
    }


}
