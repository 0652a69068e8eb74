/*
 * Lets a view pan and pinch-zoom an image drawn centred on the canvas origin. Its state is a scale
 * and a translation of that origin away from the view centre. onDrawInit and onDrawEnd wrap the
 * image drawing with that transform, and mapToImageFromView inverts it. onTouchEvent turns pointer
 * events into gestures through onScalePanFocus, onScalePan and onScalePanEnd. Scale stays within
 * minScale and maxScale at every change, but translation is limited only when a gesture ends or
 * the size or scale is set, so mid-gesture the image can be dragged past its edges.
 */
package com.caldebex.photon.digitalcollection.view

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * A 2D camera over an image drawn centred on the origin: it keeps a scale and a translation from
 * the view centre, applies them to the canvas, pans and pinch-zooms from touch input and maps view
 * points back to image pixels.
 */
class ViewCamera(private val view: View) {

    interface ViewCameraListener {
        fun onViewScaleChanged(viewScale: Float)
    }

    private var listener: ViewCameraListener? = null
    private var needWidthEqualsHeight = false

    private var scale = 1f
    private var minScale = 1f
    private var maxScale = 1f
    private var translateX = 0f
    private var translateY = 0f

    /**
     * Zero until setImageSize is called; while either size is zero or negative, clampTranslate
     * leaves the translation free.
     */
    private var imageWidth = 0f
    private var imageHeight = 0f

    // State at the start of the current gesture.
    private var baseScale = 1f
    private var baseTranslateX = 0f
    private var baseTranslateY = 0f
    private var baseFocusX = 0f
    private var baseFocusY = 0f
    private var baseSpan = 0f
    private var pinching = false

    fun setViewCameraListener(listener: ViewCameraListener?) {
        this.listener = listener
    }

    /**
     * When set, the area the image must keep covered is a square as wide as the view, centred in
     * it; otherwise it is the whole view.
     */
    fun setNeedWidthEqulsHeight(need: Boolean) {
        needWidthEqualsHeight = need
    }

    fun setImageSize(width: Float, height: Float) {
        imageWidth = width
        imageHeight = height
        clampTranslate()
        view.postInvalidate()
    }

    fun setViewScale(scale: Float, minScale: Float, maxScale: Float) {
        // Reversed bounds are swapped, so setViewScale(2, 4, 1) keeps the scale within 1 to 4 and
        // sets it to 2.
        this.minScale = min(minScale, maxScale)
        this.maxScale = max(minScale, maxScale)
        changeScale(scale)
        clampTranslate()
        view.postInvalidate()
    }

    fun getViewScale(): Float = scale

    fun reset() {
        scale = 1f
        minScale = 1f
        maxScale = 1f
        translateX = 0f
        translateY = 0f
        pinching = false
        view.postInvalidate()
    }

    fun onDrawInit(canvas: Canvas) {
        canvas.save()
        // Moves the origin to the view centre plus the translation. Every call must be paired with
        // onDrawEnd, which restores the saved canvas.
        canvas.translate(view.width / 2f + translateX, view.height / 2f + translateY)
        canvas.scale(scale, scale)
    }

    fun onDrawEnd(canvas: Canvas) {
        canvas.restore()
    }

    /** Marks the start of a gesture at the given view point. */
    fun onScalePanFocus(focusX: Float, focusY: Float) {
        baseScale = scale
        baseTranslateX = translateX
        baseTranslateY = translateY
        baseFocusX = focusX
        baseFocusY = focusY
    }

    /**
     * Scales by scaleFactor around the gesture focus and moves by (dx, dy), both measured from the
     * start of the gesture.
     */
    fun onScalePan(scaleFactor: Float, dx: Float, dy: Float) {
        val newScale = clampScale(baseScale * scaleFactor)
        val cx = view.width / 2f
        val cy = view.height / 2f
        // Finds the image point under the focus where the gesture started, using the state saved
        // at that start; the new translation keeps that point under the focus moved by (dx, dy).
        // Example: in a 1000-wide view at scale 1 with no translation, a focus x of 600 gives
        // worldX 100. Doubling the scale with no drag sets translateX to 600 - 500 - 200 = -100,
        // which draws that point back at 600.
        val worldX = (baseFocusX - cx - baseTranslateX) / baseScale
        val worldY = (baseFocusY - cy - baseTranslateY) / baseScale
        translateX = baseFocusX + dx - cx - worldX * newScale
        translateY = baseFocusY + dy - cy - worldY * newScale
        changeScale(newScale)
        view.postInvalidate()
    }

    /** Ends a gesture; the image is moved back so that it covers the crop area. */
    fun onScalePanEnd() {
        clampTranslate()
        view.postInvalidate()
    }

    fun onTouchEvent(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pinching = false
                onScalePanFocus(event.x, event.y)
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // On POINTER_UP the lifting pointer is still in the event, so its index is
                // skipped. Re-basing the focus and span at each pointer change stops the image
                // from jumping when fingers are added or lifted.
                val skip = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
                startPinch(event, skip)
            }
            MotionEvent.ACTION_MOVE -> {
                val (fx, fy, span) = focusAndSpan(event, -1)
                // Scaling needs a pinch with two or more pointers and a nonzero starting span,
                // which also rules out dividing by zero; otherwise the move is a pure pan.
                if (pinching && baseSpan > 0f && event.pointerCount > 1) {
                    onScalePan(span / baseSpan, fx - baseFocusX, fy - baseFocusY)
                } else {
                    onScalePan(1f, fx - baseFocusX, fy - baseFocusY)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pinching = false
                onScalePanEnd()
            }
        }
    }

    /** Maps a view point to pixel coordinates of the image. */
    fun mapToImageFromView(x: Float, y: Float): FloatArray {
        val worldX = (x - view.width / 2f - translateX) / scale
        val worldY = (y - view.height / 2f - translateY) / scale
        // Adds half the image size because the image is drawn centred on the origin. Example: in a
        // 1000 by 1000 view with no translation, at scale 2, with an 800 by 600 image, the view
        // centre maps to (400, 300).
        return floatArrayOf(worldX + imageWidth / 2f, worldY + imageHeight / 2f)
    }

    private fun startPinch(event: MotionEvent, skipIndex: Int) {
        val (fx, fy, span) = focusAndSpan(event, skipIndex)
        val remaining = event.pointerCount - if (skipIndex >= 0) 1 else 0
        pinching = remaining > 1
        onScalePanFocus(fx, fy)
        baseSpan = span
    }

    private fun focusAndSpan(event: MotionEvent, skipIndex: Int): Triple<Float, Float, Float> {
        var sumX = 0f
        var sumY = 0f
        var count = 0
        for (i in 0 until event.pointerCount) {
            if (i == skipIndex) continue
            sumX += event.getX(i)
            sumY += event.getY(i)
            count++
        }
        // When every pointer is skipped there is no centroid, so the primary pointer is used with
        // a zero span, which turns scaling off.
        if (count == 0) return Triple(event.x, event.y, 0f)
        val fx = sumX / count
        val fy = sumY / count
        var dev = 0f
        for (i in 0 until event.pointerCount) {
            if (i == skipIndex) continue
            dev += hypot(event.getX(i) - fx, event.getY(i) - fy)
        }
        // Twice the mean distance to the centroid. For two fingers 200 px apart, each lies 100 px
        // from it, so the span is 200, the distance between the fingers.
        return Triple(fx, fy, dev / count * 2f)
    }

    private fun clampScale(value: Float): Float = max(minScale, min(maxScale, value))

    private fun changeScale(value: Float) {
        val newScale = clampScale(value)
        // The listener is told only when the clamped value actually differs.
        if (abs(newScale - scale) > 0f) {
            scale = newScale
            listener?.onViewScaleChanged(scale)
        } else {
            scale = newScale
        }
    }

    private fun clampTranslate() {
        if (imageWidth <= 0f || imageHeight <= 0f) return
        val areaWidth = view.width.toFloat()
        val areaHeight = if (needWidthEqualsHeight) view.width.toFloat() else view.height.toFloat()
        // Half of how far the scaled image overhangs the area. Example: a 2000-wide image at scale
        // 1 in a 1000-wide view gives limitX 500. An image narrower than the area gives 0, which
        // holds it centred.
        val limitX = max(0f, imageWidth * scale / 2f - areaWidth / 2f)
        val limitY = max(0f, imageHeight * scale / 2f - areaHeight / 2f)
        translateX = max(-limitX, min(limitX, translateX))
        translateY = max(-limitY, min(limitY, translateY))
    }
}
