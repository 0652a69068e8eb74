/*
 * Plays a guide video and, 3350 ms after setup, reveals a button that leaves the guide. Tapping
 * the button clears the "need_video_guide" preference. It then either opens the protocol-agreement
 * screen or initialises the application SDK and launches home, and this screen finishes in both
 * cases. Video playback follows the activity lifecycle: it pauses in onPause, starts again in
 * onResume and stops on destroy.
 */
package com.caldebex.photon.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.databinding.ActivityFeedGuideBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.utils.PixgramUtils

class FeedGuideActivity : BaseMVVMActivity<BaseViewModel>() {
    /**
     * Assigned in onCreate before initView runs, and the lifecycle callbacks below rely on it
     * being set.
     */
    lateinit var mBinding: ActivityFeedGuideBinding
    private val TAG = "FeedGuideActivity"
    /**
     * No view model is created for this screen.
     */
    override fun createViewModel(): BaseViewModel? {
        return null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityFeedGuideBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        // 引导视频的 raw 资源 id
        val mUri = "android.resource://$packageName/2131755012"
        mBinding.videoView.setVideoURI(Uri.parse(mUri));
        mBinding.videoView.setOnCompletionListener { //播放完成后从第6秒处重新播放
            mBinding.videoView.seekTo(6 * 1000)
            mBinding.videoView.start()
        }

        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and the completion listener is not called for this failure.
        mBinding.videoView.setOnErrorListener { mp, what, extra ->
            //mp 播放器实例，what播放码，extra错误码
            LogUtils.d("setOnErrorListener() called with: mp = $mp, what = $what, extra = $extra")
            true
        }
        // Playback starts only once the video is prepared.
        mBinding.videoView.setOnPreparedListener {
            mBinding.videoView.start()
        }
        mBinding.goHomePage.postDelayed({
            mBinding.goHomePage.visibility = View.VISIBLE
        }, 3350)
        mBinding.goHomePage.setOnClickListener {
            // The flag is cleared before the protocol check, so it is false whichever screen comes
            // next.
            SPUtils.getInstance().put("need_video_guide", false)
           val result = checkProtocol()
            // A true result means checkProtocol has already opened the protocol screen and
            // finished this one, so home must not also be launched.
            if (result) {
                return@setOnClickListener
            }
            ActivityHelper.launchHomeActivity(this)
            finish()
        }
    }
    /**
     * Returns true when the protocol screen was opened. Returns false after the application SDK
     * has been initialised, which leaves the caller to go home.
     */
    private fun checkProtocol(): Boolean{
        val result = PixgramUtils.checkNeedShowProtocol()
        if (result) {
            val intent = Intent(this, ProtocolAgreeActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            (application as PhotonApplication).initSDK()
        }
        return result
    }
    override fun onPause() {
        LogUtils.d(TAG, "onPause() called")
        super.onPause()
        // Pausing here and starting again in onResume keeps the video from running while the
        // screen is hidden.
        mBinding.videoView.pause()
    }
    override fun onResume() {
        super.onResume()
        LogUtils.d(TAG, "onResume() called")
        mBinding.videoView.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(TAG, "onDestroy() called")
        // Releases the player once the activity is being destroyed.
        mBinding.videoView.stopPlayback()
    }

}
