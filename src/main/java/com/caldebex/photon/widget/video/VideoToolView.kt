/*
 * Draws the control bar over a video player: a seek bar with current and total time, a mute
 * button, a full-screen button, and a thin bottom bar shown whenever the action bar is hidden.
 * Both bars use a 0 to 1000 scale, mapped to and from player.duration in milliseconds. checkTime
 * fills in the position, while touch blocks those updates during a drag or a seekBy gesture. The
 * chosen position goes out through ToolViewListener.seekTo on release or through handlerSeek.
 * player is lateinit and must be set before checkTime, seekBy or a user drag.
 */
package com.caldebex.photon.widget.video

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.pili.pldroid.player.widget.PLVideoTextureView
import kotlinx.android.synthetic.main.view_video_tool.view.*
import java.util.Locale

class VideoToolView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var player: PLVideoTextureView
    private val toolview: View
    /**
     * True during a drag or a seekBy gesture; checkTime skips its update so that it does not move
     * the thumb under the user.
     */
    var touch = false
    /**
     * Records whether the latest progress change came from the user; onStopTrackingTouch seeks
     * only when it is true.
     */
    var fromuser = false
    val TAG: String = VideoToolView::class.java.getSimpleName()
    var listener: ToolViewListener? = null
    /**
     * Bar units per seek unit in seekBy: a seek of 10 moves the bar 5 of 1000.
     */
    val seekCapacity = 0.5

    init {
        toolview = View.inflate(context, R.layout.view_video_tool, null)
        addView(toolview, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                fromuser = fromUser
                if (fromUser) {
                    // Example: duration 120000 ms and progress 250 give 30000 ms, shown as
                    // "00:30".
                    current_time.setText(generateTime(player.duration * progress / 1000))
                    LogUtils.d("setOnSeekBarChangeListener progress" + progress + " fromUser" + fromUser)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                LogUtils.d(" setOnSeekBarChangeListener onStartTrackingTouch")
                touch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                LogUtils.d("onStopTrackingTouch onStopTrackingTouch " + seekBar.progress)
                touch = false
                if (fromuser)
                    listener?.seekTo(seekBar.progress)
            }
        })
        voice.setOnClickListener {
            // Toggles mute for the whole app; the icon changes only through
            // checkVideoVolumeIsMute.
            PhotonApplication.mInstance.switchVolumeMuteState()
        }
        video_view_iv_full_screen.setOnClickListener {
            listener?.goFull()
        }
        seekbar.max = 1000
        bottomseekbar.max = 1000
    }

    fun checkTime() {
        if (touch)
            return
        total_time.setText(generateTime(player.duration))
        current_time.setText(generateTime(player.currentPosition))
        // Example: position 45000 of 180000 gives 45000 * 1000 / 180000 = 250. A zero duration or
        // position gives 0, which avoids dividing by zero.
        val progress = if (player.duration > 0 && player.currentPosition > 0) ((player.currentPosition * 1000L) / player.duration) else 0
        seekbar.progress = progress.toInt()
        bottomseekbar.progress = seekbar.progress
    }

    fun checkVideoVolumeIsMute(isMute: Boolean) {
        if (isMute) voice.setImageResource(R.drawable.ic_voice_mute) else voice.setImageResource(R.drawable.ic_voice_normal)
    }

    fun fullMode(fullmode: Boolean) {
        if (fullmode) video_view_iv_full_screen.setImageResource(R.drawable.icon_exit_full_screen) else video_view_iv_full_screen.setImageResource(R.drawable.icon_video_full_screen)
    }

    /**
     * Null shows "--:--". Milliseconds are cut to whole seconds, and hours appear only when above
     * zero: 3725000 gives "01:02:05", while 65000 gives "01:05".
     */
    private fun generateTime(position: Long?): String {
        if (position == null) return "--:--"
        var position = (position / 1000).toInt()
        val seconds = position % 60
        position /= 60
        val minutes = position % 60
        position /= 60
        val hours = position
        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        } else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    fun reset() {
        seekbar.progress = 0
        bottomseekbar.progress = seekbar.progress;
    }

    /**
     * Sets touch, so checkTime stays paused until handlerSeek. Example: progress 500 with seek 40
     * gives 520, while seek -1200 gives -100 and is clamped to 0. toInt truncates fractions toward
     * zero.
     */
    fun seekBy(seek: Int) {
        touch = true
        Log.d(TAG, "seekBy" + seekCapacity * seek)
        if (seek > 0) {
            seekbar.progress = if ((seekCapacity * seek) + seekbar.progress > seekbar.max) {
                seekbar.max
            } else ((seek * seekCapacity) + seekbar.progress).toInt()

        } else {
            seekbar.progress = if ((seekCapacity * seek) + seekbar.progress < 0) {
                0
            } else ((seek * seekCapacity) + seekbar.progress).toInt()
        }
        bottomseekbar.progress = seekbar.progress
        // Converts to milliseconds for display only; the actual seek happens in handlerSeek.
        val totalprogress = seekbar.progress * player.duration / 1000
        current_time.setText(generateTime(totalprogress))
        Log.d(TAG, "seekBy totalprogress" + totalprogress)

    }

    /**
     * Must follow a seekBy gesture to release touch and apply the position.
     */
    fun handlerSeek() {
        touch = false
        listener?.seekTo(seekbar.progress)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Asks ancestors not to intercept any touch on this view, so seek-bar drags are not taken
        // by a parent.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Hiding the action bar shows the thin bottom bar in its place; showToolView swaps them back.
     */
    fun hideToolView() {
        bottomseekbar.visibility = View.VISIBLE
        video_action_bar_view.visibility = View.GONE
    }

    fun showToolView() {
        bottomseekbar.visibility = View.GONE
        video_action_bar_view.visibility = View.VISIBLE
    }

    fun isShowToolView(): Boolean {
        return video_action_bar_view.visibility == View.VISIBLE
    }

    interface ToolViewListener {
        fun seekTo(progress: Int)
        fun goFull()
    }
}
