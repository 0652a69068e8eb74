/*
 * Keeps one shared PixVideoView and moves it between list item containers and a full-screen
 * container, so a single video surface serves the whole app. A list row calls bindListView to
 * attach the view and its data, then playVideo to resume or load. After layout, checkAndPlay scans
 * the visible rows and plays the first one shown at least half, or pauses if none is. isPlaying
 * carries the play state across a full-screen switch so that checkNeedConnectPlay can continue
 * playback after the view is re-parented. playViewHolder tracks the row that owns the view: each
 * bind replaces it and unbindPlayer clears it.
 */
package com.caldebex.photon.widget.video

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.adapter.posts.ListPostsVideoViewHolder
import com.caldebex.photon.ui.adapter.posts.ListPostsViewHolder

/**
 * The private constructor and SingletonHolder make getInstance the only way to reach the player;
 * the holder object is created on first access.
 */
class PIxVideoPlayer private constructor() {

    companion object {
        @JvmStatic
        fun getInstance() = SingletonHolder.instance
    }

    /**
     * Cover view from the latest bindListView; unbindView makes it visible again.
     */
    var converView: View? = null
    val mPixVideoView: PixVideoView
    private val helper: ScrollToPlayHelper
    var pos: Int = 0
    var playViewHolder: ListPostsVideoViewHolder? = null//正在播放类的对象
    val TAG = "VideoPresenter"
    /**
     * Set through recordPlayState or directly by presenters; playVideo and pause here do not
     * change it.
     */
    var isPlaying = false
    var wechatShare=false

    @Synchronized
    fun playVideo(url: String, cover: String, runnable: Runnable?) {
        if (mPixVideoView.item != null) {
            // An item marked as paused is left alone: nothing starts and runnable is not run.
            if (mPixVideoView.item.isVideoPaued){
                return
            }
            mPixVideoView.item.videoState=1
        }
        LogUtils.dTag(TAG, "playVideo called 视频url:$url\tcover\t$cover")
        // Same URL as the one already loaded: resume with start(true) and run the callback at once
        // instead of reloading.
        if ((url == mPixVideoView.playingUrl)) {
            mPixVideoView.start(true)
            runnable?.run()
            LogUtils.dTag(TAG, "ListPostsVideoViewHolde${playViewHolder?.hashCode() ?: 0} ${playViewHolder?.mData?.images?.firstOrNull()?.videoUrl} hideCover called")
        } else {
            // New URL: load it, let playVideo take the callback, and hide the cover of the current
            // owner row.
            mPixVideoView.setVideoUrl(url)
            mPixVideoView.playVideo(runnable)
            playViewHolder?.hideCover()
        }
    }

    fun bindListView(mdata: DiscoverHotspot, container: ViewGroup,coverView:View?=null,holder: ListPostsVideoViewHolder) {
        converView=coverView
        coverView?.clearAnimation()
        // Re-parent only when the view sits in another container; index 0 keeps it under the
        // container's other children, such as the cover.
        val parents = mPixVideoView.parent as ViewGroup?
        if (parents!=container){
            LogUtils.dTag(TAG, "${holder.hashCode()} 重新绑定")
            parents?.removeView(mPixVideoView)
            container.addView(mPixVideoView, 0,FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            container.invalidate()//重新添加后刷新一下界面
            //解绑逻辑
            if(!((holder==playViewHolder)&&(mPixVideoView.item==null||mPixVideoView.item.isUnique(mdata)))){
                if (mPixVideoView.item!=null){
                    if (!mPixVideoView.item.isUnique(mdata)){
                        // Clearing playingUrl makes the next playVideo for this data take the load
                        // path instead of resuming the old stream.
                        mPixVideoView.playingUrl=""
                        mPixVideoView.item.videoState=2
                    }
                }
                playViewHolder?.unbindAndShowCover()
            }
        }else{
            LogUtils.dTag(TAG, "${holder.hashCode()} 不重新绑定")
        }
        LogUtils.eTag(TAG, "bind list view  data = ${mdata.hashCode()} ,state = ${mdata.videoState}playViewHolder={$playViewHolder}")
        // The owner and the data are updated on every call, even when no re-parenting happened.
        playViewHolder = holder
        mPixVideoView.setData(mdata)
        // The context is replaced on every bind, so it always belongs to the latest container.
        mPixVideoView.context=container.context //会动态替换,谨慎使用PixVideoView中的context
    }

    /**
     * 全屏界面的绑定播放器
     */
    fun bindFullView(container: ViewGroup) {
        LogUtils.dTag("full", "bindFullView" + container)
        // The old parent's coverview is shown, so the list row keeps a cover while the video plays
        // in full screen.
        val oldParent = mPixVideoView.parent as ViewGroup?
        oldParent?.removeView(mPixVideoView)
        oldParent?.findViewById<FrameLayout>(R.id.coverview)?.visibility = View.VISIBLE
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        container.addView(mPixVideoView, 0, params)
        mPixVideoView.setRatio(0f)
        // Playback continues only if isPlaying was recorded as true before the switch.
        checkNeedConnectPlay(false)
        mPixVideoView.context=container.context //会动态替换,谨慎使用PixVideoView中的context
    }

    /**
     * 检查是否需要连接播放
     */
    fun checkNeedConnectPlay(isList:Boolean,vh: ListPostsVideoViewHolder?=null){
        // Reconnects only when isPlaying was set, for example by recordPlayState before going full
        // screen.
        if (isPlaying){
            mPixVideoView.connectPlayVideo()
        }
    }

    fun unbindView() {
        converView?.visibility = View.VISIBLE//置为可显示状态
    }

    fun unbindPlayer(container: ViewGroup) {
        val playercontainer = mPixVideoView.parent as ViewGroup?
        LogUtils.dTag(TAG, "bindFullView, unbindPlayer" + playercontainer)
        // Removes the view only from the container it actually sits in; the owner row is cleared
        // in every case.
        if ((playercontainer == container) && (playercontainer != null)) {
            playercontainer.removeView(mPixVideoView)
        }
        playViewHolder=null
    }

    private fun resumeVideo(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        helper.playVideo(recyclerView)
    }

    fun checkAndPlayFirstVideo(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        val observer = recyclerView?.viewTreeObserver
        if (observer != null) {
            // Waits for the next global layout so that row rectangles and measured heights are
            // valid, then removes the listener so it fires only once.
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    PIxVideoPlayer.getInstance().checkAndPlay(recyclerView)
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * 播放屏幕内第一个可见超过一半的视频,没有则暂停
     */
    private fun checkAndPlay(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        var end = -1
        var start = -1
        val layoutManager = recyclerView?.layoutManager
        var find=false
        // With any other layout manager, start and end stay -1, so the loop checks only position
        // -1.
        if (layoutManager is LinearLayoutManager) {
            val manager = layoutManager
            start = manager.findFirstVisibleItemPosition()
            end = manager.findLastVisibleItemPosition()
        }
        if (end >= start) {
            for (i in start..end) {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
                if (viewHolder is ListPostsVideoViewHolder) {
                    val follow_picture_container = viewHolder.itemView.findViewById<FrameLayout>(R.id.follow_picture_container)
                    val container_Rect = Rect()
                    follow_picture_container.getGlobalVisibleRect(container_Rect)
                    val recycler_Rect = Rect()
                    recyclerView.getGlobalVisibleRect(recycler_Rect)
                    // The visible bottom is clipped by the list, the container and the screen
                    // height.
                    val bottom = Math.min(recycler_Rect.bottom, Math.min(container_Rect.bottom, ScreenUtils.getScreenHeight()))
                    if ((container_Rect.bottom == 0) && (container_Rect.top == 0) && (follow_picture_container.measuredHeight != 0)) {
                        LogUtils.dTag(TAG, "未测量到高度")
                    }
                    val top = Math.max(container_Rect.top, recycler_Rect.top)
                    // Example: measuredHeight 600, container top 100 and bottom 800, list top 200
                    // and bottom 1800, screen 2000; then bottom=800 and top=200, and 600 >= 300,
                    // so this row plays.
                    if ((bottom - top) >= follow_picture_container.measuredHeight / 2) {
                        LogUtils.dTag(TAG, "绑定并播放第一个bottom$bottom top$top")
                        if (VideoHelper.getInstance().checkCanPlay()){
                            viewHolder.bindAndPlay()
                        }else{//暂停的话只加载封面,不加载视频资源
                            viewHolder.unbindAndShowCover()
                            if (mPixVideoView.isPlaying) pause()
                        }
                        find=true
                        // Only the first row that qualifies is used.
                        break
                    }
                }
            }
        }
        // No visible row was at least half shown, so playback pauses.
        if (!find){
            LogUtils.dTag(TAG, "当前屏幕内没有可播放的视频，暂停")
            pause()
        }
    }

    fun resume(viewHolder: ListPostsViewHolder?) {
        if (viewHolder==null) return
        val follow_picture_container = viewHolder.itemView.findViewById<FrameLayout>(R.id.follow_picture_container)
        val container_Rect = Rect()
        // Uses the local visible rectangle and needs strictly more than half the height; rows that
        // are not video holders are ignored.
        follow_picture_container.getLocalVisibleRect(container_Rect)
        val visibleHeight = container_Rect.bottom - container_Rect.top
        if ((visibleHeight > (follow_picture_container.measuredHeight / 2))
                && viewHolder is ListPostsVideoViewHolder) {
            viewHolder.bindAndPlay()
        }
    }

    fun resume(recyclerView: RecyclerView?){
        LogUtils.dTag(TAG, "resume called")
        // If playing is allowed, the helper picks a video after the next layout; otherwise the
        // play button shows and the video pauses.
        if (VideoHelper.getInstance().checkCanPlay()) {
            recyclerView?.let {
                val observer = recyclerView.viewTreeObserver
                if (observer != null) {
                    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {//可以加载播放了这里就触发
                        override fun onGlobalLayout() {
                            PIxVideoPlayer.getInstance().resumeVideo(recyclerView)
                            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            }
        }else{
            mPixVideoView.setNeedshowPlayBtn(true)
            pause()
        }
    }


    fun pause() {
        mPixVideoView.pause()
    }

    /**
     * Clearing playingUrl makes a later playVideo with the same URL reload instead of resuming.
     */
    fun stop(){
        mPixVideoView?.pause()
        mPixVideoView.playingUrl=""
    }

    fun getPauseBitmap(): Bitmap?{
        return mPixVideoView.pauseBitmap
    }

    private object SingletonHolder {
        val instance = PIxVideoPlayer()
    }

    fun recordPlayState(state: Boolean) {
        isPlaying = state
        // The play button is shown only while the recorded state is not playing.
        mPixVideoView.setNeedshowPlayBtn(!state)
    }

    init {
        // Built once with the application context and set to loop; bindListView and bindFullView
        // later replace its context.
        mPixVideoView = PixVideoView(PhotonApplication.mInstance)
        mPixVideoView.setIsLoop(true)
        helper = ScrollToPlayHelper(null)
        pos=-1
    }

    fun setNeedPlayBtn(b:Boolean){
        mPixVideoView.setNeedshowPlayBtn(b)
    }

    /**
     * The current owner shows its cover, then the first visible video is chosen again after
     * layout.
     */
    fun deletePost(recyclerview: RecyclerView?) {
        playViewHolder?.unbindAndShowCover()
        checkAndPlayFirstVideo(recyclerview)
    }


}
