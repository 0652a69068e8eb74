/*
 * Keeps a shared video player in step with a list screen that can be hidden, opened in full screen
 * or left for a detail page. Playback pauses when the screen is hidden and resumes or restarts
 * when it comes back. Two holder fields carry state across these changes: videopause fills
 * resumeVH, which visible or videoRestart then uses up, and goFullScreen or goDetail fill
 * continueVH, which videoRestart uses up. fragmentVisible gates videoRestart, loadOrRefresh and
 * registerListener, so visible must run before they do any work. isPlaying caches the last known
 * player state for use while the screen is hidden.
 */
package com.caldebex.photon.widget.video

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.adapter.posts.ListPostsVideoViewHolder

class VideoPresenter(var context: Activity) : IVideoPresenter {
    val TAG = VideoPresenter::class.java.simpleName

    var fragmentVisible = false

    var resumeVH: ListPostsVideoViewHolder? = null
    var continueVH: ListPostsVideoViewHolder? = null
    /**
     * Starts from VideoHelper.checkCanPlay; checkIsPlaying and videoRestart later overwrite it
     * with the player's real state.
     */
    var isPlaying: Boolean = VideoHelper.getInstance().checkCanPlay()

    override fun visible(recyclerView: RecyclerView) {
        LogUtils.dTag(TAG, "visible" + resumeVH)
        fragmentVisible = true
        registerListener()
        // A holder saved at pause takes priority; without one, the first playable video in the
        // list is chosen again. It is cleared so it is used only once.
        if (resumeVH != null) {
            resumeVH?.bindAndPlay()
            resumeVH = null
        } else {
            loadOrRefresh(recyclerView)
        }
    }

    override fun inVisible() {
        LogUtils.dTag(TAG, "videopause+inVisible")
        // videopause runs while fragmentVisible is still true, so it can save the playing holder;
        // swapping these two lines would skip that save.
        videopause()
        fragmentVisible = false
    }

    override fun videoRestart(recyclerView: RecyclerView) {
        if (fragmentVisible.not()) return
        LogUtils.dTag(TAG, "videoRestart")
        registerListener()
        if (continueVH != null) {
            // Reads the player singleton directly rather than going through checkIsPlaying.
            isPlaying = PIxVideoPlayer.getInstance().isPlaying
            if (isPlaying) {
                if (checkVHVisible(recyclerView, continueVH)) {
                    continueVH?.bindAndPlay()
                }
            } else {
                val listImages = continueVH?.mData?.images
                //如果是没图片，图集的话，可以处理的,只应对单个的情况
                if (listImages == null || listImages.isEmpty()) {
                    continueVH?.showCover()
                } else {
                    val videoItem = PIxVideoPlayer.getInstance().mPixVideoView.getItem();
                    // Binds without playing only when the player's item is not stopped and the
                    // player still holds this post's first image URL; in every other case the
                    // cover is shown.
                    if ((videoItem?.videoState ?: -1) != DiscoverHotspot.STATE_STOP && listImages[0].videoUrl  == PIxVideoPlayer.getInstance().mPixVideoView.playingUrl) {
                        continueVH?.bindOnly()
                    } else {
                        continueVH?.showCover()
                    }
                }
            }
            // Cleared after handling so a later restart does not reuse it.
            continueVH = null
        } else {
            // With no continueVH, the cached isPlaying decides whether the holder saved at pause
            // resumes. That holder is cleared even when it is off screen.
            if (isPlaying && resumeVH != null) {
                if (checkVHVisible(recyclerView, resumeVH)) {
                    resumeVH?.bindAndPlay()
                }
                resumeVH = null
                return
            }
            if (VideoHelper.getInstance().checkCanPlay()) {
                PIxVideoPlayer.getInstance().checkAndPlayFirstVideo(recyclerView)
            }
        }
    }

    /**
     * Intersects the cover container's global visible rect with the list's bounds and needs at
     * least half the container's measured height, e.g. height 400, cover top 100 and bottom 350,
     * list top 0 and bottom 1800: 350 - 100 = 250 >= 200, so it is visible. It returns false when
     * the holder or the container is missing.
     */
    private fun checkVHVisible(recyclerView: RecyclerView, vh: ListPostsVideoViewHolder?): Boolean {
        if (vh == null) return false
        val coverRect = Rect()
        val coverView = vh.itemView?.findViewById<FrameLayout>(R.id.follow_picture_container) ?: return false
        coverView.getGlobalVisibleRect(coverRect)
        val recyclerViewRect = Rect()
        recyclerView.getGlobalVisibleRect(recyclerViewRect)

        val top = Math.max(coverRect.top, recyclerView.top)
        return if (coverRect.bottom > 0 && Math.min(coverRect.bottom, recyclerViewRect.bottom) - top >= coverView.measuredHeight / 2f) {
            true
        } else false
    }

    override fun videopause() {
        LogUtils.dTag(TAG, "videopause fragmentVisible+$fragmentVisible")
        if (fragmentVisible) {
            // When nothing is playing, resumeVH is set to null so that an old holder is not
            // resumed. Pause is sent whether or not the screen is visible.
            val vh = if (checkIsPlaying()) {
                PIxVideoPlayer.getInstance().playViewHolder
            } else {
                null
            }
            resumeVH = vh
            LogUtils.dTag(TAG, "videopause 保存vh+$vh")
        }
        PIxVideoPlayer.getInstance().pause()
    }

    override fun goFullScreen() {
        LogUtils.dTag(TAG, "goFullScreen")
        // The full-screen play button is shown only when nothing was playing, and the holder is
        // kept so videoRestart can rebind it after return.
        PIxVideoPlayer.getInstance().setNeedPlayBtn(!checkIsPlaying())
        PIxVideoPlayer.getInstance().recordPlayState(checkIsPlaying())
        continueVH = PIxVideoPlayer.getInstance().playViewHolder
    }

    override fun goDetail(vh: RecyclerView.ViewHolder?) {
        LogUtils.dTag(TAG, "goDetail")
        if (vh is ListPostsVideoViewHolder) {
            LogUtils.e("videoplayer", "离开时候，检测状态 item = " + vh.mData.hashCode() + " , videoState = " + vh.mData.videoState)
            // Any other kind of holder clears continueVH, so videoRestart then takes the resumeVH
            // path.
            continueVH = vh
            PIxVideoPlayer.getInstance().recordPlayState(PIxVideoPlayer.getInstance().mPixVideoView.isPlaying())
        } else {
            continueVH = null
        }

    }

    override fun loadOrRefresh(recyclerView: RecyclerView) {
        // Cleared before the visibility check, so a refresh drops a pending resume even while the
        // screen is hidden.
        if (resumeVH != null) {
            resumeVH = null
        }
        if (fragmentVisible.not()) return
        LogUtils.e("fragmentVisible", "fragmentVisible = " + fragmentVisible + " ")
        registerListener()

        // Resets ScrollToPlayHelper.isDragged before the player picks the first video.
        ScrollToPlayHelper.isDragged = false
        LogUtils.dTag(TAG, "loadOrRefresh" + recyclerView)
        PIxVideoPlayer.getInstance().checkAndPlayFirstVideo(recyclerView)
    }

    override fun registerListener() {
        if (fragmentVisible.not()) return
        // Replaces the player's listener on each call, so the presenter that most recently
        // registered while visible handles full-screen clicks. goFullScreen runs before super so
        // that the play state is recorded first.
        PIxVideoPlayer.getInstance().mPixVideoView.setPixVideoViewListener(object : SimpleVideoViewActionListener(context) {
            override fun onFullScreenBtnClick(view: View?, item: DiscoverHotspot, pos: Int) {
                goFullScreen()
                super.onFullScreenBtnClick(view, item, pos)
            }
        })
    }

    override fun checkIsPlaying(): Boolean {
        // While hidden, returns the cached value instead of querying the player.
        if (fragmentVisible.not()) return isPlaying
        isPlaying = PIxVideoPlayer.getInstance().mPixVideoView.isPlaying()
        return isPlaying
    }

    override fun stop() {
        PIxVideoPlayer.getInstance().stop()
    }

}
