/*
 * Shows a music cover with a play/pause button, a seek bar and current and total time texts, all
 * driven by the shared MusicPlayer. The view is its own LifecycleOwner. Attaching moves it to
 * CREATED, window visibility moves it between resumed and stopped, and detaching destroys it, so
 * the LiveData observers registered in initListener run only while the view is visible.
 * initMusicData must run with showPlayer true to fetch the player and register those observers.
 * The seek bar counts whole seconds, while the player reports milliseconds.
 */
package com.caldebex.photon.digitalcollection.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.databinding.MusicViewBinding
import com.caldebex.photon.digitalcollection.model.MusicPlayer
import com.caldebex.photon.digitalcollection.model.TimerLiveData
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.widget.video.AudioListener

class MusicView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), LifecycleOwner {
    private val TAG = MusicView::class.java.simpleName

    //是否是播放的音乐播放
    var mPlayButton: Boolean = false

    /**
     * The setter only toggles visibility, animation and button state; it neither fetches the
     * player nor registers listeners. The value is also the default for initMusicData's showPlayer
     * and gates the timer ticks.
     */
    var showPlayView = true
        set(value) {
            field = value
            if (value) {
                mBinding.playGroup.visibility = VISIBLE
                mBinding.imageMusic.needAnim = true
                mBinding.playSeekbar.visibility = VISIBLE
                mBinding.imageMusic.showPlayButton()

            } else {
                mBinding.playGroup.visibility = GONE
                mBinding.imageMusic.needAnim = false
                mBinding.playSeekbar.visibility = GONE
                mBinding.imageMusic.hidePlayPauseButton()
            }
        }

    /**
     * Stays null until initMusicData runs with showPlayer true. Every player call is null-safe, so
     * without it the view works as a plain cover.
     */
    var musicPlayer: MusicPlayer? = null

    /**
     * True while the user drags the thumb, so updateMusicPlayTime leaves the time text and
     * progress alone instead of fighting the drag.
     */
    var isSeekTraking = false

    /**
     * Drives every observer registered with this view as owner.
     */
    private val mRegistry = LifecycleRegistry(this)


    /**
     * Inflated without a parent and attached in init below.
     */
    var mBinding: MusicViewBinding = MusicViewBinding.inflate(LayoutInflater.from(context));

    init {
        addView(mBinding.root)
    }

    /**
     * Guards against registering listeners twice; onDetachedFromWindow resets it so a re-attached
     * view registers again.
     */
    var initListener = false

    private fun initListener() {
        if (initListener) return
        initListener = true
        LogUtils.d(TAG, "initListener() called")


        mBinding.playSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (musicPlayer?.mMediaPlayer != null) {
                    // Progress is in seconds, so progress 75 shows as 75000 ms.
                    val time: Int = seekBar.progress * 1000
                    mBinding.currentPlayText.text = FormatUtils.formatTime(time.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeekTraking = true
            }

            // The tracking flag is always cleared; seeking happens only when a media player exists.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeekTraking = false
                if (musicPlayer?.mMediaPlayer != null) {
                    // Converts seconds back to milliseconds before seeking, then refreshes the
                    // texts at once.
                    val time: Int = seekBar.progress * 1000
                    musicPlayer?.seekTo(time)
                    updateMusicPlayTime()
                }
            }

        })

        musicPlayer?.musicCacheProgressObserver?.observe(
            this,
            Observer<Int> {
                // Scales the cache percentage to the seek bar range, multiplying before dividing
                // so it doesn't truncate: 50% with max 240 gives 120.
                mBinding.playSeekbar.secondaryProgress = it * (mBinding.playSeekbar.max) / 100
            })

        mBinding.imageMusic.apply {
            onPlayClickListener = object : DigitalRecordView.OnPlayClickListener {
                override fun playClick() {
                    // Marks playback as started by the user, which lets the state observer show
                    // the pause button and start the animation on state 1.
                    mPlayButton = true
                    musicPlayer?.playStart(true)

                }

                override fun pauseClick() {
                    musicPlayer?.musicPause()
                }

                override fun loadSuccess() {
                    // Reveals the seek bar, which initMusicData hides, only if the play group is
                    // still shown.
                    if (mBinding.playGroup.visibility == VISIBLE) {
                        mBinding.playSeekbar.visibility = VISIBLE
                    }
                }

            }

        }


        musicPlayer?.musicStateObserver?.observe(this, Observer {
            LogUtils.d(TAG, "musicStateObserver() called $it mPlayButton=$mPlayButton")
            // Shows the pause button only for states outside 4 to 6 after a user tap; otherwise it
            // shows the play button.
            if (it !in 4..6 && mPlayButton) {
                mBinding.imageMusic.showPauseButton()
            } else {
                mBinding.imageMusic.showPlayButton()
            }
            when (it) {
                // State 1 refreshes and animates only after a user tap, while state 3 does so
                // unconditionally.
                1 -> {
                    if (mPlayButton) {
                        updateMusicPlayTime()
                        mBinding.imageMusic.startAnima()
                    }
                }
                3 -> {
                    updateMusicPlayTime()
                    mBinding.imageMusic.startAnima()
                    mBinding.imageMusic.showPauseButton()
                }
                4 -> {
                    // Clearing the flag keeps later state 1 events from restarting the animation
                    // until the user taps play again.
                    mPlayButton = false
                    mBinding.imageMusic.pauseAnima()
                }
                // Resets the animation, the user flag and the progress, and gives up audio focus.
                5, 6 -> {
                    mBinding.imageMusic.stopAnima()
                    mPlayButton = false
                    mBinding.playSeekbar.progress = 0
                    AudioListener.abandonAudioFocus()
                    updateMusicPlayTime()
                }
            }

        })

        //计时器
        TimerLiveData.get().observe(this, Observer<Long> {
            // Timer ticks refresh the progress only while the play view is enabled.
            if (showPlayView) {
                updateMusicPlayTime()
            }
        })
    }

    /**
     * 更新音乐播放进度条和时间轴
     */
    fun updateMusicPlayTime() {
        // Skips the update when the play group is hidden or the player state is missing or zero or
        // below, with a null state counted as 0.
        if (mBinding.playGroup.visibility != VISIBLE) return
        //当前播放状态 小于等于0时不更新
        val playState = musicPlayer?.musicStateObserver?.value ?: 0
        if (playState <= 0) return
        musicPlayer?.apply {
            mBinding.totalPlayText.text = FormatUtils.formatTime(duration.toLong())
            if (!isSeekTraking) {
                mBinding.currentPlayText.text =
                    FormatUtils.formatTime(mMediaPlayer?.currentPosition?.toLong() ?: 0)
            }
            if (duration > 0 && !isSeekTraking) {
                // Integer division truncates to whole seconds: a 185400 ms duration gives max 185,
                // and a 62500 ms position gives progress 62.
                mBinding.playSeekbar.progress = (mMediaPlayer?.currentPosition ?: 0) / 1000
                mBinding.playSeekbar.max = (duration / 1000).toInt()
            }
        }
    }


    /**
     * 初始化音乐数据并设置封面图
     */
    fun initMusicData(
        data: DigitalBean,
        showPlayer: Boolean = showPlayView,
        postUrl: String? = "",
        isDetail: Boolean = false
    ) {
        if (showPlayer) {
            if (musicPlayer == null) {
                // Reuses an existing player instead of reacquiring the shared instance.
                musicPlayer = MusicPlayer.instance
            }
            // Must follow the player assignment, because the observers subscribe to the player's
            // LiveData.
            initListener()
            mBinding.layoutMusic.visibility = VISIBLE
            musicPlayer?.initData(data.previewFile)
            mBinding.imageMusic.showPlayButton()
            mBinding.imageMusic.needAnim = true
            mBinding.playGroup.visibility = VISIBLE
            // Kept hidden until the record view reports loadSuccess.
            mBinding.playSeekbar.visibility = GONE

            updateMusicPlayTime()
        } else {
            mBinding.playGroup.visibility = GONE
            mBinding.imageMusic.hidePlayPauseButton()
        }
        // Detail mode uses postUrl as given, even when empty; otherwise a null or empty postUrl
        // falls back to data.itemCoverImg.
        if (isDetail) {
            mBinding.imageMusic.setBitmap(postUrl)
        } else {
            mBinding.imageMusic.setBitmap(if (postUrl.isNullOrEmpty()) data.itemCoverImg else postUrl)
        }

    }

    /**
     * 停止音乐播放
     */
    fun musicStop() {
        LogUtils.d(TAG, "musicStop() called")
        musicPlayer?.musicStop()
    }

    /**
     * 释放播放资源
     */
    fun release() {
        LogUtils.d(TAG, "release() called")
        musicPlayer?.release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops playback, destroys the lifecycle so every observer is removed, and resets the flag
        // so a later initMusicData registers again.
        musicStop()
        mRegistry.currentState = Lifecycle.State.DESTROYED
        initListener = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only CREATED, so observers stay inactive until the window becomes visible.
        mRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            View.VISIBLE -> {
                // Start must come before resume, and pause before stop, to follow the lifecycle
                // order.
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            View.INVISIBLE, View.GONE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    override fun getLifecycle() = mRegistry;

    fun setStyle(styleType: Int) {
        // Forwarded to the record view.
        mBinding.imageMusic.mStyleType = styleType
    }

}
