/*
 * Lets the user pick a cover frame from the video whose path arrives as the "extra_videos" extra,
 * and returns the chosen time as the activity result, plus a bitmap when one could be grabbed.
 * initView starts the preview, seeks it to the "_extra_cover_time" position, then initFrame loads
 * ten thumbnails into the cover bar off the main thread and initEvent wires the bar's drag
 * callbacks and the next button. The drag callbacks set mCoverTime, isEdited and analyValue, which
 * the next button then reads. Both frame-loading subscriptions are registered with RxNetLife under
 * netKey.
 */
package com.caldebex.photon.ui.media.video.editor

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.media.VideoFramItemAdapter
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLVideoFrame

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_choose_video_cover.*

import java.io.File

/**
 * 选择封面
 *
 */
class ChooseVideoCoverAct : PBaseActivity<BasePresenter>() {

    /**
     * Holds the sampled thumbnail frames; the bar callbacks index into its data, and indices
     * outside 0..size-1 are ignored.
     */
    private var mAdapter: VideoFramItemAdapter? = null

    /**
     * Cover position in ms, written only in onChooseUp, so it stays 0 until the user first
     * releases the bar.
     */
    private var mCoverTime = 0L

    /**
     * Value sent with the Video_Cover analytics event: 0 if the bar was never dragged, 1 after any
     * drag move.
     */
    private var analyValue = 0
    /**
     * Set on the first drag move; while false, the next button finishes without setting a result.
     */
    private var isEdited = false

    override fun setContentViewId(): Int {
        return R.layout.activity_choose_video_cover
    }

    override fun initView() {
        video_choose_back.setOnClickListener { finish() }

        // Without a video path nothing below runs, and only the back button stays active.
        if (!intent.hasExtra("extra_videos")) {
            return
        }

        val filePath = intent.getStringExtra("extra_videos")
        val initTime = intent.getLongExtra("_extra_cover_time", 0L)

        val mediaFile = PLMediaFile(filePath)

        choose_cover_video.setVideoURI(Uri.fromFile(File(filePath)))
        choose_cover_video.start()

        // The seek waits 200 ms after start and is posted through the back button's handler; the
        // null-safe calls skip it if the view is gone.
        video_choose_back.postDelayed({
            choose_cover_video?.seekTo(initTime.toInt())
            choose_cover_video?.pause()
        }, 200L)

        initFrame(mediaFile, initTime)
        initEvent(mediaFile)
    }

    private fun initEvent(mediaFile: PLMediaFile) {
        choose_cover_bar.setChooseListener(object : ChooseCoverBar.OnChooseListener {
            override fun onChooseDown(time: Long) {
                choose_cover_video?.pause()
            }

            override fun onChooseMove(time: Long, index: Int) {
                analyValue = 1
                isEdited = true
                // Scrubs the preview so the video shows the frame under the bar while dragging.
                choose_cover_video?.seekTo(time.toInt())

                if (mAdapter != null && index >= 0 && index <= mAdapter!!.data.size - 1) {
                    val bitmap = mAdapter!!.getItem(index)?.toBitmap()
                    choose_cover_bar.updateCover(bitmap)
                }
            }

            override fun onChooseUp(time: Long, index: Int) {
                choose_cover_video?.pause()
                mCoverTime = time
                LogUtils.e("chooseCover", "选封面 ---->  time = $time")

                if (mAdapter != null && index >= 0 && index <= mAdapter!!.data.size - 1) {
                    val bitmap = mAdapter!!.getItem(index)?.toBitmap()
                    choose_cover_bar.updateCover(bitmap)
                }
            }
        })

        video_choose_next.setOnClickListener {
            if (isEdited) {
                showLoading()

                // Keeps the video's aspect ratio at a 250 px width, e.g. 1280x720 gives 250 /
                // 1.777… ≈ 140.6, truncated to 140.
                val height = 250 / (mediaFile.videoWidth.toFloat() / mediaFile.videoHeight)
                val disposable = Observable.create<PLVideoFrame> {
                    // The first lookup passes false, and a null result retries with true; if both
                    // fail, an empty PLVideoFrame is emitted, because RxJava 2 rejects null items.
                    var frame = mediaFile.getVideoFrameByTime(mCoverTime, false, 250, height.toInt())

                    if (frame == null) {
                        frame = mediaFile.getVideoFrameByTime(mCoverTime, true, 250, height.toInt())
                    }

                    it.onNext(frame ?: PLVideoFrame())
                    it.onComplete()
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            dismissLoading()
                            LogUtils.e("chooserCover", "取封面成功，finish")
                            val intent = Intent()
                            intent.putExtra("time", mCoverTime)
                            // An empty frame has zero size, so the result then carries only "time"
                            // and no "cover" extra.
                            if (it.height != 0 && it.width != 0) {
                                intent.putExtra("cover", it.toBitmap())
                            }
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }, {
                            dismissLoading()
                            it.printStackTrace()
                            showNetErrorMsg(it)
                        })
                RxNetLife.add(netKey, disposable)

            } else {
                finish()
            }

            // Logged on every press, whether or not a cover was extracted.
            AnalyticsUtils.getInstance().logEvent("Publish_Video", "Video_Cover", analyValue)
        }
    }

    private fun initFrame(mediaFile: PLMediaFile, initTime: Long) {
        val spaceToScreen = SizeUtils.dp2px(38f) * 2
        // Ten thumbnails share the screen width minus 38 dp on each side, e.g. a 1080 px screen at
        // 3x density gives (1080 − 228) / 10 = 85 px.
        val itemWidth = (ScreenUtils.getScreenWidth() - spaceToScreen) / 10
        // Gap between sampled frames, truncated to whole ms; a 12000 ms video gives 1200, so
        // frames come from 0, 1200 … 10800 ms.
        val internal = (mediaFile.durationMs / (10 * 1f)).toLong().toFloat()
        val itemHeight = SizeUtils.dp2px(56f)

        mAdapter = VideoFramItemAdapter().apply {
            setItemWidth(itemWidth)
        }

        choose_cover_bar.setVideoDuration(mediaFile.durationMs)
        choose_cover_bar.setFrameAdapter(mAdapter)

        val disposable = Observable.range(0, 10)
                .map { mediaFile.getVideoFrameByTime((internal * it).toLong(), true, itemWidth, itemHeight) ?: PLVideoFrame() }
                .filter { (it.height != 0 && it.width != 0) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mAdapter?.addData(it)
                }, {
                    it.printStackTrace()
                    showNetErrorMsg(it)
                }, {
                    // Once all frames are in, the bar lays itself out with the first thumbnail as
                    // the cover, then moves to the incoming cover time if it is above 0.
                    choose_cover_bar?.computeWithDataComplete(itemWidth, mAdapter?.getItem(0)?.toBitmap())
                    if (initTime > 0L) {
                        choose_cover_bar?.updateCoverByTime(initTime)
                    }
                })
        RxNetLife.add(netKey, disposable)
    }

    override fun onPause() {
        super.onPause()
        choose_cover_video?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        choose_cover_video?.stopPlayback()
    }

    /**
     * This screen uses no presenter, so the base class receives null.
     */
    override fun createPresenter(): BasePresenter? {
        return null
    }

}
