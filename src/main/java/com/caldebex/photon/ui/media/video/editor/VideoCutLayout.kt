/*
 * Lays drawn handles, shade and a play line over a horizontal frame RecyclerView, all measured in
 * view pixels. left and right are the inner edges of the two handles and stay -1 until
 * computeWithDataComplete. timeAt maps any x, plus the strip's scroll offset, to a time in
 * proportion to contentWidth. On each down, onInterceptTouchEvent decides whether the gesture
 * moves a handle, the play line or nothing, and onTouchEvent then clamps the moved value and
 * reports it. Handle moves go to the cut listener as start time, end time, state and side, and
 * play line moves go to the progress listener; scrolling the strip reports the shifted range
 * through the scroll listener.
 */
package com.caldebex.photon.ui.media.video.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldebex.photon.ui.media.VideoFramItemAdapter

/**
 * Cutter of a video: a scrollable strip of frames between a left and a right handle. Dragging a
 * handle or scrolling the strip changes the cut range (at most the maximum duration); dragging
 * inside the range moves the play line.
 */
class VideoCutLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    interface OnProgressChangedListener {
        fun onDragDown(time: Long)
        fun onDragMove(time: Long)
        fun onDragUp(time: Long)
    }

    private val density = resources.displayMetrics.density
    /**
     * Each handle is 16 dp wide, and the strip is padded by this amount on both sides so that its
     * first and last frames can sit between the handles.
     */
    private val handleWidth = (16 * density).toInt()
    private val mFrames = RecyclerView(context)
    private val handlePaint = Paint().apply { color = Color.parseColor("#FFD712") }
    private val shadePaint = Paint().apply { color = Color.parseColor("#99000000") }
    private val linePaint = Paint().apply { color = Color.WHITE; strokeWidth = 2 * density }
    private var duration = 0L
    private var maxDuration = 0L
    /**
     * Total pixel width of all frames; while it is 0, timeAt returns 0 and updatePlayTime does
     * nothing.
     */
    private var contentWidth = 0
    /**
     * Inner handle edges in view x; at -1, leftEdge and rightEdge fall back to the padded edges of
     * the strip.
     */
    private var left = -1f
    private var right = -1f
    /**
     * At -1, dispatchDraw skips the play line.
     */
    private var playX = -1f
    private var dragging = 0 // 0 none, 1 left handle, 2 right handle, 3 play line
    private var cutListener: ((Long, Long, Int, Int) -> Unit)? = null
    private var progressListener: OnProgressChangedListener? = null

    init {
        setWillNotDraw(false)
        mFrames.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mFrames.setPadding(handleWidth, 0, handleWidth, 0)
        // With clipToPadding off, frames scroll into the padding under the handles instead of
        // being cut off at them.
        mFrames.clipToPadding = false
        mFrames.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Dragging and settling both count as a move, and the report always names the left
                // side.
                val state = if (newState == RecyclerView.SCROLL_STATE_IDLE) STATE_IDLE else STATE_MOVE
                cutListener?.invoke(timeAt(leftEdge()), timeAt(rightEdge()), state, ORIENTATION_LEFT)
            }
        })
        addView(mFrames, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Width in pixels of the left (0) or right (1) handle. */
    fun getBitmapWidth(index: Int): Int = handleWidth

    fun setVideoDuration(duration: Long, maxDuration: Long) {
        this.duration = duration
        this.maxDuration = maxDuration
    }

    fun setFrameAdapter(adapter: VideoFramItemAdapter?) {
        mFrames.adapter = adapter
    }

    /** Called once the frames are loaded, each itemWidth wide; then runs done and reports the first range. */
    fun computeWithDataComplete(itemWidth: Int, done: Runnable) {
        // For example, 20 frames of 60 px give a contentWidth of 1200.
        contentWidth = itemWidth * (mFrames.adapter?.itemCount ?: 0)
        left = handleWidth.toFloat()
        // The right handle stops at whichever comes first, the end of the content or the end of
        // the view. With a 1080-wide view and 44 px handles there is room for 992, so 1200 px of
        // content puts right at 44 + 992 = 1036.
        right = (handleWidth + minOf(contentWidth, width - 2 * handleWidth)).toFloat()
        playX = left
        // done runs before the first redraw and before the first range is reported.
        done.run()
        invalidate()
        // Posted, so the first range is reported on a later turn of the main thread rather than
        // inside this call.
        post { cutListener?.invoke(timeAt(leftEdge()), timeAt(rightEdge()), STATE_IDLE, ORIENTATION_LEFT) }
    }

    fun setOnCutDurationListener(listener: ((Long, Long, Int, Int) -> Unit)?) {
        cutListener = listener
    }

    fun setOnProgressListener(listener: OnProgressChangedListener?) {
        progressListener = listener
    }

    /** Puts the play line at the given time of the video. */
    fun updatePlayTime(time: Long) {
        // Ignored while the user drags the play line, so playback updates do not fight the finger.
        if (duration <= 0 || contentWidth <= 0 || dragging == 3) return
        // Maps the time to content x, less the scroll, plus the padding. 5000 of 10000 ms with
        // 1200 px of content, scroll 100 and 44 px handles gives 600 - 100 + 44 = 544, which is
        // then held between the handles.
        playX = (time.toFloat() / duration * contentWidth - mFrames.computeHorizontalScrollOffset() + handleWidth)
                .coerceIn(leftEdge(), rightEdge())
        invalidate()
    }

    private fun leftEdge() = if (left < 0) handleWidth.toFloat() else left

    private fun rightEdge() = if (right < 0) (width - handleWidth).toFloat() else right

    /** The video time under the view's x. */
    private fun timeAt(x: Float): Long {
        if (contentWidth <= 0) return 0
        // Inverse of updatePlayTime: 544 - 44 + 100 = 600, and 600/1200 of 10000 ms is 5000; the
        // result is held within 0 and the duration.
        val contentX = x - handleWidth + mFrames.computeHorizontalScrollOffset()
        return (duration * (contentX / contentWidth)).toLong().coerceIn(0, duration)
    }

    /**
     * Pixel width of one second of video, the least gap between the handles: 1200 px over 10000 ms
     * gives 120 px.
     */
    private fun minGap(): Float = if (duration <= 0) 0f else contentWidth * (1000f / duration)

    /**
     * Pixel width of maxDuration, so 6000 ms gives 720 px in the example; there is no limit while
     * either duration is unset.
     */
    private fun maxGap(): Float = if (duration <= 0 || maxDuration <= 0) Float.MAX_VALUE else contentWidth * (maxDuration.toFloat() / duration)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Touch reach is 1.5 handle widths either side of each inner edge.
            val slop = handleWidth * 1.5f
            // Order matters here: a down near both edges picks the left handle, and only a down
            // clear of both handles but between them moves the play line.
            dragging = when {
                Math.abs(ev.x - leftEdge()) < slop -> 1
                Math.abs(ev.x - rightEdge()) < slop -> 2
                ev.x > leftEdge() && ev.x < rightEdge() -> 3
                else -> 0
            }
            if (dragging == 3) progressListener?.onDragDown(timeAt(ev.x))
        }
        // Intercepting takes the gesture from the strip; when dragging is 0, the strip scrolls
        // instead.
        return dragging != 0
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches not claimed at the down fall through to FrameLayout.
        if (dragging == 0) return super.onTouchEvent(event)
        val x = event.x
        when (event.action) {
            MotionEvent.ACTION_MOVE -> when (dragging) {
                1 -> {
                    // Keeps left within maxGap of the right edge, outside the padding, and at
                    // least minGap before the right edge. With right 1036, maxGap 720 and minGap
                    // 120, left stays within 316 to 916.
                    left = x.coerceIn(maxOf(handleWidth.toFloat(), rightEdge() - maxGap()), rightEdge() - minGap())
                    cutListener?.invoke(timeAt(leftEdge()), timeAt(rightEdge()), STATE_MOVE, ORIENTATION_LEFT)
                }
                2 -> {
                    // Keeps right at least minGap after left, before the inner end of the view,
                    // and within maxGap of left.
                    right = x.coerceIn(leftEdge() + minGap(), minOf((width - handleWidth).toFloat(), leftEdge() + maxGap()))
                    cutListener?.invoke(timeAt(leftEdge()), timeAt(rightEdge()), STATE_MOVE, ORIENTATION_RIGHT)
                }
                3 -> {
                    // The play line stays inside the chosen range.
                    playX = x.coerceIn(leftEdge(), rightEdge())
                    progressListener?.onDragMove(timeAt(playX))
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging == 3) {
                    progressListener?.onDragUp(timeAt(playX))
                } else {
                    // The end of a handle drag is reported as idle, naming the side that was
                    // dragged.
                    cutListener?.invoke(timeAt(leftEdge()), timeAt(rightEdge()), STATE_IDLE,
                            if (dragging == 1) ORIENTATION_LEFT else ORIENTATION_RIGHT)
                }
                dragging = 0
            }
        }
        // Every claimed event triggers a redraw of the overlay.
        invalidate()
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing after super.dispatchDraw paints the overlay above the frame strip.
        super.dispatchDraw(canvas)
        val l = leftEdge()
        val r = rightEdge()
        // Shades from each view edge to the outer edge of the nearer handle.
        canvas.drawRect(0f, 0f, l - handleWidth, height.toFloat(), shadePaint)
        canvas.drawRect(r + handleWidth, 0f, width.toFloat(), height.toFloat(), shadePaint)
        // Each handle fills the handleWidth pixels just outside its inner edge.
        canvas.drawRect(l - handleWidth, 0f, l, height.toFloat(), handlePaint)
        canvas.drawRect(r, 0f, r + handleWidth, height.toFloat(), handlePaint)
        if (playX >= 0) canvas.drawLine(playX, 0f, playX, height.toFloat(), linePaint)
    }
}
