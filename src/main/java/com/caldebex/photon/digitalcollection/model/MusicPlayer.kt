/*
 * Wraps one shared MediaPlayer as a lazily created singleton that streams a URL and publishes its
 * state and buffering through LiveData. initData resets the player and prepares the source
 * asynchronously. The prepared listener then records the duration, sets the prepared state and
 * calls playStart if a start was requested. playStart acts on the current state, reloading after a
 * stop and applying a seek queued while stopped, and musicStart asks for audio focus before
 * starting when none is held. Completion, stop, pause and release each clear the pending-start
 * flag.
 */
package com.caldebex.photon.digitalcollection.model

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.widget.video.AudioListener

/**
 * The constructor is private, so the companion's instance is the only way to reach the player, and
 * the init block creates the MediaPlayer at once.
 */
class MusicPlayer private constructor() {

    private val TAG = "MusicPlayer"

    companion object {

        @JvmStatic
        val instance: MusicPlayer by lazy {
            MusicPlayer()
        }

        /**
         * The state values are ordered: initData compares against STATE_STOP numerically, so
         * STATE_NONE through STATE_PAUSE count as still loaded for the same URL, while STATE_STOP
         * and STATE_RELEASE force a reload.
         */
        const val STATE_NONE = 0
        const val STATE_PARPREING = 1
        const val STATE_PARPRED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSE = 4
        const val STATE_STOP = 5
        const val STATE_RELEASE = 6
    }

    /**
     * Both setValue and postValue write this; a posted value lands later, so a read right after a
     * post can still see the old state, which seekTo and musicStart rely on.
     */
    val musicStateObserver = MutableLiveData<Int>()
    /**
     * Buffering percent from the player, 0 to 100, posted from the buffering listener.
     */
    val musicCacheProgressObserver = MutableLiveData<Int>()

    // Refreshes the cached position from the player while it is playing; reset to 0 once stopped.
    var currentPosition = 0
        get() {
            try {
                // A null state counts as 0, so the cached value is returned unchanged; after
                // STATE_PAUSE it also stays unchanged, because isPlaying is false.
                if ((musicStateObserver.value ?: 0) > 0) {
                    if (musicStateObserver.value != STATE_STOP) {
                        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                            field = mMediaPlayer?.currentPosition ?: 0
                        }
                    } else {
                        field = 0
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(e, e.message)
            }
            return field
        }
    /**
     * Set only by the prepared listener, so it keeps the previous track's length until the next
     * prepare finishes.
     */
    var duration = 0
    var mMediaPlayer: MediaPlayer? = null
    var url: String? = null
    /**
     * Set by a manual playStart; the prepared listener starts playback only while this is true.
     */
    var waitingStartPlay = false
    /**
     * Marks a seek requested while stopped; playStart applies waitSeektoPos once the state is
     * STATE_PARPRED.
     */
    var waitSeekTo = false
    var waitSeektoPos = 0
    /**
     * When true, the next prepared callback only resets this flag, skipping the duration, state
     * and auto-start.
     */
    var prepareNotChange = false

    init {
        init()
    }

    /**
     * Builds and wires a player only when none exists, so initData can call it every time and get
     * a new player after release.
     */
    fun init() {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer().apply {
                setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            }
            initMusicListener()
        }
    }

    private fun initMusicListener() {
        // Uses setValue rather than postValue, so the playStart call below already sees
        // STATE_PARPRED and starts playback, first applying any queued seek.
        mMediaPlayer?.setOnPreparedListener {
            LogUtils.d(TAG, "setOnPreparedListener() called")
            if (prepareNotChange) {
                prepareNotChange = false
                return@setOnPreparedListener
            }
            duration = it.duration
            musicStateObserver.value = STATE_PARPRED
            if (waitingStartPlay) {
                playStart()
            }
        }
        mMediaPlayer?.setOnInfoListener { mp, what, extra ->
            LogUtils.d(TAG, "setOnInfoListener() called with: mp = $mp, what = $what, extra = $extra")
            // Returning true marks every info event as handled; the events are only logged.
            return@setOnInfoListener true
        }
        mMediaPlayer?.setOnCompletionListener {
            LogUtils.d(TAG, "setOnCompletionListener() called")
            // The state is posted, so seekTo(0) on the next line still sees the old state and
            // seeks at once instead of queueing.
            musicStateObserver.postValue(STATE_STOP)
            seekTo(0)
            waitingStartPlay = false
            waitSeekTo = false
        }
        mMediaPlayer?.setOnBufferingUpdateListener { _, percent ->
            musicCacheProgressObserver.postValue(percent)
        }
        // Returning true reports the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        mMediaPlayer?.setOnErrorListener { mp, what, extra ->
            LogUtils.d(TAG, "onError() called with: mp = $mp, what = $what, extra = $extra")
            // Reload the current source after this error
            if (what == -38) {
                musicStateObserver.setValue(STATE_NONE)
                val reloadUrl = url
                // The URL is cleared first so that initData's same-URL check cannot skip the
                // reload.
                url = null
                initData(reloadUrl)
            }
            return@setOnErrorListener true
        }
        mMediaPlayer?.setOnSeekCompleteListener {
            LogUtils.d(TAG, "setOnSeekCompleteListener() called current=${it.currentPosition}")
        }
    }

    /**
     * Example: with the same URL at STATE_PAUSE (4) this returns early, and at STATE_STOP (5) it
     * resets and prepares again; it never sets STATE_PARPREING itself.
     */
    fun initData(url: String?) {
        LogUtils.d(TAG, "initData() called with: url = " + url)
        init()
        if (url.isNullOrEmpty()) {
            return
        }
        if (this.url == url && (musicStateObserver.value ?: 0) < STATE_STOP) {
            return
        }
        LogUtils.d(TAG, "真正 initData() called with: url = " + url+" musicStateObserver.value="+musicStateObserver.value)
        this.url = url
        try {
            // reset must come before setDataSource on a player that already had a source; failures
            // are only logged and the state is left unchanged.
            mMediaPlayer?.reset()
            mMediaPlayer?.setDataSource(url)
            mMediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.printStackTrace())
        }
    }

    /**
     * manual marks a user request so the prepared listener will auto-start; without it, a call
     * from an unprepared state only loads the source.
     */
    fun playStart(manual: Boolean = false) {
        LogUtils.d(TAG, "playStart() called with: manual = $manual " + " state=${musicStateObserver.value},currentTime=$currentPosition")
        if (manual) {
            waitingStartPlay = true
        }
        when (musicStateObserver.value) {
            STATE_PARPRED -> {
                if (waitSeekTo) {
                    seekTo(waitSeektoPos)
                    waitSeekTo = false
                }
                musicStart()
            }
            // Preparation is under way, and the prepared listener starts playback if
            // waitingStartPlay is set.
            STATE_PARPREING -> {

            }
            // After completion or stop, the source is reloaded; a pending seek stays queued and is
            // applied once prepared.
            STATE_STOP -> {
                initData(url)
                musicStateObserver.postValue(STATE_PARPREING)
            }
            STATE_PAUSE -> {
                musicStart()
            }
            else -> {
                // This passes the stored URL, so for a missing state, STATE_NONE or STATE_PLAYING
                // it does nothing, because initData sees the same URL below STATE_STOP.
                initData(url)
            }
        }
    }

    /**
     * While stopped, the position is only stored for playStart to apply after reloading; otherwise
     * the seek happens at once.
     */
    fun seekTo(position: Int) {
        LogUtils.d(TAG, "seekTo() called with: position = $position ", "state=${musicStateObserver.value}")
        try {
            if (musicStateObserver.value == STATE_STOP) {
                waitSeekTo = true
                waitSeektoPos = position
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the seek goes to the closest frame; older versions use the plain
                // seek, which may land on a nearby sync point.
                mMediaPlayer?.seekTo(position.toLong(), MediaPlayer.SEEK_CLOSEST)
            } else {
                mMediaPlayer?.seekTo(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.printStackTrace())
        }
    }

    /**
     * The state is posted as PLAYING before start; when no focus is held (focus below 0), start
     * happens only in the focus-granted callback, and a later focus loss pauses.
     */
    fun musicStart() {
        LogUtils.d(TAG, "musicStart() called currentTime=$currentPosition")
        musicStateObserver.postValue(STATE_PLAYING)
        if (AudioListener.getCurrentFocus() < 0) {
            AudioListener.requestFocus({
                LogUtils.d(TAG, "requestFocus() called lost")
                musicPause()
            }, {
                LogUtils.d(TAG, "requestFocus() called focus ")
                try {
                    mMediaPlayer?.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.e(e.printStackTrace())
                }

                // Sets the state synchronously in case the earlier post has not landed yet or was
                // overwritten by a pause.
                if (musicStateObserver.value != STATE_PLAYING) {
                    musicStateObserver.value = STATE_PLAYING
                }
            })
        } else {
            try {
                mMediaPlayer?.start()
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(e.printStackTrace())
            }
        }
    }

    /**
     * Does nothing if already stopped; otherwise STATE_STOP is set synchronously before seekTo(0),
     * so that seek is only queued, and the flags below then clear it.
     */
    fun musicStop() {
        LogUtils.d(TAG, "musicStop() called")
        if (musicStateObserver.value != STATE_STOP) {
            musicStateObserver.value = STATE_STOP
            seekTo(0)
            try {
                mMediaPlayer?.stop()
            } catch (e: Exception) {
                LogUtils.e(e)
                e.printStackTrace()
            }
            waitingStartPlay = false
            waitSeekTo = false
            waitSeektoPos = 0
        }
    }

    fun musicPause() {
        LogUtils.d(TAG, "musicPause() called")
        // Exceptions from pause are ignored without logging; a pending seek stays queued.
        musicStateObserver.postValue(STATE_PAUSE)
        try {
            mMediaPlayer?.pause()
        } catch (e: Exception) {
        }
        waitingStartPlay = false
    }

    /**
     * The next initData builds a new player through init, but with the URL cleared, playStart
     * alone cannot reload anything.
     */
    fun release() {
        LogUtils.d(TAG, "release() called")
        musicStateObserver.postValue(STATE_NONE)
        waitingStartPlay = false
        mMediaPlayer?.release()
        mMediaPlayer = null
        url = null
    }

}
