/*
 * Connects the shared PIxVideoPlayer to the record detail screen through IVideoPresenter. It holds
 * one row, vh, and an isplaying flag. The flag starts from checkCanPlay, is refreshed from the
 * view by checkIsPlaying, and is written into the player on pause. goFullScreen sets goFUll and
 * records the state, so the next videoRestart takes isPlaying from the player instead.
 * videoRestart and loadOrRefresh reinstall the full-screen listener and then bind and play, bind
 * only, or show the cover, depending on that flag.
 */
package com.caldebex.photon.widget.video

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.activity.RecordDetailActivity
import com.caldebex.photon.ui.adapter.posts.ListPostsVideoViewHolder
import com.caldebex.photon.ui.adapter.posts.ListPostsViewHolder

class RecordDetailVideoPresenter(var activity: RecordDetailActivity) : IVideoPresenter {
    val TAG = "RecordDetailVideoPresenter"
    var vh: ListPostsViewHolder? = null
    var goFUll = false
    var visible = false
    /**
     * Starts from whether playing is allowed at all, before any real playback state is known.
     */
    var isplaying = VideoHelper.getInstance().checkCanPlay()

    override fun videoRestart(recyclerView: RecyclerView?) {
        LogUtils.dTag(TAG, "videoRestart")
        registerListener()
        if (goFUll) {
            // When coming back from full screen, the state recorded by the player wins and goFUll
            // is reset, so this happens only once.
            isplaying = PIxVideoPlayer.getInstance().isPlaying//全屏的重建仍需要恢复之前的状态
            goFUll = false
        }
        if (isplaying) {
            if (vh is ListPostsVideoViewHolder) (vh as ListPostsVideoViewHolder).bindAndPlay()//利用UI恢复视频播放
        } else {//绑定视频信息(与UI没有关系)
            if (vh is ListPostsVideoViewHolder) (vh as ListPostsVideoViewHolder).bindOnly()
        }
    }

    override fun videopause() {
        LogUtils.dTag(TAG, "videopause")
        // The state is read before pause, because pausing would make isPlaying false.
        checkIsPlaying()
        PIxVideoPlayer.getInstance().isPlaying = isplaying
        PIxVideoPlayer.getInstance().pause()
    }

    /**
     * 各种进入全屏的跳转会触发
     */
    override fun goFullScreen() {//由于会启动全屏,若点这里返回,全屏界面会销毁重建,所以需要复原播放状态
        goFUll = true
        PIxVideoPlayer.getInstance().setNeedPlayBtn(!checkIsPlaying())//播放中,不需要播放按钮
        PIxVideoPlayer.getInstance().recordPlayState(checkIsPlaying())
    }

    /**
     * 加载或刷新后根据播放状态恢复视频或封面
     */
    override fun loadOrRefresh(recyclerView: RecyclerView?) {
        LogUtils.dTag(TAG, "loadOrRefresh")
        // Does nothing while visible is false.
        if (visible){
            registerListener()
            if (isplaying) {
                if (vh is ListPostsVideoViewHolder) {
                    (vh as ListPostsVideoViewHolder).updateCover()
                    (vh as ListPostsVideoViewHolder).bindAndPlay()
                }
            } else {
                // With no images, only the cover part of the row is restored.
                if (vh?.mData?.images.isNullOrEmpty()) {
                    if (vh is ListPostsVideoViewHolder) {
                        (vh as ListPostsVideoViewHolder).updateCover()//恢复UI部分
                    }
                } else {
                    // Bind without playing only if the player's item state is not 0 (a missing
                    // item counts as -1) and this row's first video URL is the one loaded;
                    // otherwise show the cover.
                    if ((PIxVideoPlayer.getInstance().mPixVideoView.item?.videoState ?: -1) != 0
                            && (vh?.mData?.images?.get(0)?.videoUrl == PIxVideoPlayer.getInstance().mPixVideoView.playingUrl)
                    ) {
                        if (vh is ListPostsVideoViewHolder) {
                            (vh as ListPostsVideoViewHolder).bindOnly()//兜底策略
                        }
                    } else {
                        if (vh is ListPostsVideoViewHolder) (vh as ListPostsVideoViewHolder).showCover()
                    }
                }
            }
        }
    }

    override fun registerListener() {
        LogUtils.dTag(TAG, "registerListener")
        // Each call replaces the view's listener; the override records the play state before the
        // default full-screen handling runs.
        PIxVideoPlayer.getInstance().mPixVideoView.setPixVideoViewListener(object : SimpleVideoViewActionListener(activity) {
            override fun onFullScreenBtnClick(view: View?, item: DiscoverHotspot?, pos: Int) {
                goFullScreen()//此处覆写是用于做自己界面上的判断,因为不同界面有不同逻辑
                super.onFullScreenBtnClick(view, item, pos)
            }
        })
    }

    override fun checkIsPlaying(): Boolean {
        // Reads the live view state and caches it in isplaying for videoRestart and loadOrRefresh.
        isplaying = PIxVideoPlayer.getInstance().mPixVideoView.isPlaying
        return isplaying
    }

    override fun visible(recyclerView: RecyclerView) {

    }

    override fun inVisible() {

    }

    override fun goDetail(viewHolder: RecyclerView.ViewHolder?) {

    }

    override fun stop() {

    }
}
