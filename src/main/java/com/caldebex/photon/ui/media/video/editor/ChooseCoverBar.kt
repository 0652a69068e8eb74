/*
 * Stacks a horizontal frame RecyclerView and a bordered cover ImageView in a FrameLayout, and
 * moves the cover only through translationX. The bar takes every touch from the strip and turns
 * the cover's offset into a time and a frame index, which it reports on down, move and up. The
 * time is the offset over the free range, times the duration, and the index is the cover's centre
 * over one frame width. setVideoDuration must run before times are non-zero and before
 * updateCoverByTime moves anything, and computeWithDataComplete must run before index returns
 * anything but 0.
 */
package com.caldebex.photon.ui.media.video.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldebex.photon.ui.media.VideoFramItemAdapter

/**
 * Cover chooser of a video: a strip of frames with a framed window over it that the user drags
 * along; the window shows the cover at its place, and the listener gets the time and frame index.
 */
class ChooseCoverBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    interface OnChooseListener {
        fun onChooseDown(time: Long)
        fun onChooseMove(time: Long, index: Int)
        fun onChooseUp(time: Long, index: Int)
    }

    private val mFrames = RecyclerView(context)
    private val mCover = ImageView(context)
    private var mListener: OnChooseListener? = null
    private var mDuration = 0L
    private var mItemWidth = 0
    private var mDownX = 0f
    private var mDownCoverX = 0f

    init {
        mFrames.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addView(mFrames, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mCover.scaleType = ImageView.ScaleType.CENTER_CROP
        // A 2 dp border; the padding equals the stroke so the bitmap sits inside the white
        // outline.
        val border = (2 * resources.displayMetrics.density).toInt()
        mCover.setPadding(border, border, border, border)
        mCover.background = GradientDrawable().apply { setStroke(border, Color.WHITE) }
        addView(mCover, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setChooseListener(listener: OnChooseListener?) {
        mListener = listener
    }

    fun setVideoDuration(duration: Long) {
        mDuration = duration
    }

    fun setFrameAdapter(adapter: VideoFramItemAdapter?) {
        mFrames.adapter = adapter
    }

    /** Called once the frames are loaded: the window takes one frame's width and the first cover. */
    fun computeWithDataComplete(itemWidth: Int, cover: Bitmap?) {
        mItemWidth = itemWidth
        // Gives the cover the width of one frame.
        mCover.layoutParams = (mCover.layoutParams as LayoutParams).apply { width = itemWidth }
        updateCover(cover)
    }

    fun updateCover(bitmap: Bitmap?) {
        // A null bitmap keeps the current image.
        if (bitmap != null) {
            mCover.setImageBitmap(bitmap)
        }
    }

    /** Moves the window to the given time. */
    fun updateCoverByTime(time: Long) {
        if (mDuration <= 0) return
        // With width 1000 and a 100-wide cover, the range is 900, so 5 s of a 10 s video gives
        // translationX 450; times past the duration are held at the end.
        mCover.translationX = range() * (time.toFloat() / mDuration).coerceIn(0f, 1f)
    }

    /**
     * Free travel of the cover, at least 1, so time() never divides by zero before layout or when
     * the cover fills the bar.
     */
    private fun range(): Float = (width - mCover.width).coerceAtLeast(1).toFloat()

    /**
     * Inverse of updateCoverByTime: an offset of 450 out of 900 on a 10000 ms video gives 5000.
     */
    private fun time(): Long = (mDuration * (mCover.translationX / range())).toLong()

    /**
     * Index of the frame under the cover's centre. translationX 450, a 100-wide cover and 100-wide
     * frames give (450 + 50) / 100 = 5; the result is 0 until the frame width is known.
     */
    private fun index(): Int = if (mItemWidth <= 0) 0 else ((mCover.translationX + mCover.width / 2f) / mItemWidth).toInt()

    /**
     * Intercepting every event keeps the strip from scrolling on its own and sends all touches to
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                // The drag is relative: the cover keeps its offset from where the finger went down
                // instead of jumping to the finger.
                mDownCoverX = mCover.translationX
                mListener?.onChooseDown(time())
            }
            MotionEvent.ACTION_MOVE -> {
                // The new offset is held between 0 and the free range.
                mCover.translationX = (mDownCoverX + event.x - mDownX).coerceIn(0f, range())
                mListener?.onChooseMove(time(), index())
            }
            // Up and cancel both report the final place.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mListener?.onChooseUp(time(), index())
        }
        // Returns true for every action so the bar keeps receiving the whole gesture.
        return true
    }
}
