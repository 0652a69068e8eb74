/*
 * Keeps track of a single current PixVideoView and chooses which view in a RecyclerView should
 * play. startPixVideoView first looks at completely visible rows and plays the topmost video that
 * is more than half shown. Failing that, it plays the video with the largest visible height inside
 * the list bounds, or pauses and forgets the current one. startVideo pauses the previous view
 * before switching, so only one is meant to play at a time. checkGroupVideo instead hands
 * offset-driven playback to a ScrollToPlayHelper that has no presenter.
 */
package com.caldebex.photon.widget.video;

import android.graphics.Rect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Video Manager
 *
 */
public class PixVideoManager {
    private final static String TAG = "PixVideoManager";
    /**
     * The view last started or set. pauseVideo, stopVideo and getCurTime act only on it.
     */
    private PixVideoView mCurrentPixVideoView;

    public void startPixVideoView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // With a layout manager that is not a LinearLayoutManager, both ranges stay 0..0, so only
        // position 0 is examined.
        LinearLayoutManager layoutManager = null;
        int firstPosition = 0;
        int lastPosition = 0;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        }
        // 找出完全可视的列表，选择全部可视列表的第一个进行播放
        List<PixVideoView> completelyView = new ArrayList<>();
        for (int k = firstPosition; k <= lastPosition; k++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(k);
            if (holder != null) {
                PixVideoView videoView = holder.itemView.findViewById(R.id.pix_video_view);
                if (videoView != null) {
                    Rect currentRect = new Rect();
                    videoView.getGlobalVisibleRect(currentRect);
                    // More than half of the measured height must be visible, using integer
                    // division. For a height of 600, 301 visible pixels pass and 300 do not.
                    if (currentRect.bottom - currentRect.top > videoView.getMeasuredHeight() / 2) {
                        completelyView.add(videoView);
                    } else {
                        // Videos in completely visible rows that are mostly clipped are paused
                        // here, even though they never become current.
                        videoView.pause();
                        LogUtils.dTag("setVideoState", "pause() called");
                    }
                }
            }
        }
        // Positions were scanned in ascending order, so index 0 is the topmost qualifying video.
        if (completelyView.size() > 0) {
            startVideo(completelyView.get(0), true);
            return ;
        }
        // 以上判断无法找到完全可视的视频时，找出距离recyclerView可视范围内最大的

        PixVideoView maxVideoView = null;
        // Starting at 0 means a candidate needs a positive visible height.
        int maxVisible = 0;

        int firstItem = 0;
        int lastItem = 0;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            firstItem = layoutManager.findFirstVisibleItemPosition();
            lastItem = layoutManager.findLastVisibleItemPosition();
        }

        Rect rect = new Rect();
        recyclerView.getGlobalVisibleRect(rect);

        for (int k = firstItem; k <= lastItem; k++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(k);
            if (holder != null) {
                PixVideoView videoView = holder.itemView.findViewById(R.id.pix_video_view);
                if (videoView != null) {
                    Rect currentRect = new Rect();
                    videoView.getGlobalVisibleRect(currentRect);
                    // The video must end within the list's bottom edge and lie at non-negative
                    // screen coordinates before the half-visible test applies.
                    if (currentRect.bottom <= rect.bottom && currentRect.bottom >= 0 && currentRect.top >= 0) {
                        if (currentRect.bottom - currentRect.top > videoView.getMeasuredHeight() / 2) {
                            int currentVisible = currentRect.height();
                            if (currentVisible > maxVisible) {
                                maxVisible = currentVisible;
                                maxVideoView = videoView;
                            }
                        }
                    }
                }
            }
        }
        // When nothing qualifies, the current view is paused and dropped, so the next startVideo
        // has nothing to pause.
        if (maxVideoView == null) { // 如果最大的可视范围 还是没有找到，重置状态，置空
            if (mCurrentPixVideoView != null) {
                mCurrentPixVideoView.pause();
                LogUtils.dTag("setVideoState", "pause() called");
                mCurrentPixVideoView = null;
            }
            return;
        }

        startVideo(maxVideoView, true);

    }

    /**
     * Uses the adapter position. If that row is not laid out, the holder is null and nothing
     * happens.
     */
    public void startPixVideoView(RecyclerView recyclerView, int position) {
        LogUtils.dTag(TAG,"startPixVideoView() called with: recyclerView = [" + recyclerView + "], position = [" + position + "]");
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            PixVideoView videoView = holder.itemView.findViewById(R.id.pix_video_view);
            if (videoView != null) {
                startVideo(videoView,true);
            }
        }
    }

    public void startVideo(PixVideoView videoView) {
        startVideo(videoView, false);
    }

    /**
     * A null view is ignored. If the same view is passed again, it is not paused; start is simply
     * called on it again.
     */
    public void startVideo(PixVideoView videoView, boolean isUserClick) {
        LogUtils.dTag(TAG,"startVideo() called with: videoView = [" + videoView + "], isUserClick = [" + isUserClick + "]");
        if (videoView == null)
            return;
        if (mCurrentPixVideoView != videoView && mCurrentPixVideoView != null) {
            mCurrentPixVideoView.pause();
            LogUtils.dTag("setVideoState", "pause() called");
        }
        mCurrentPixVideoView = videoView;
        videoView.start(isUserClick);
    }


    public void pauseVideo() {
        LogUtils.dTag(TAG,"pauseVideo() called");
        if (mCurrentPixVideoView != null) {
            mCurrentPixVideoView.pause();
            LogUtils.dTag("setVideoState","pause() called");
        }
    }

    public void stopVideo() {
        LogUtils.dTag(TAG,"stopVideo() called");
        if (mCurrentPixVideoView != null) {
            mCurrentPixVideoView.stop();
        }
    }


    /**
     * Returns 0 when no view is current. The view's time is cast to int.
     */
    public int getCurTime() {
        if (mCurrentPixVideoView != null) {
            return (int) mCurrentPixVideoView.getCurTime();
        }
        return 0;
    }

    public PixVideoView getCurrentPixVideoView() {
        return mCurrentPixVideoView;
    }

    /**
     * With a null presenter, the helper's playVideo skips its fragment-visibility check.
     */
    ScrollToPlayHelper helper = new ScrollToPlayHelper(null);

    private int lastOffset;

    /**
     * Only runs when the offset changed. An offset smaller than the last one sets the up-slide
     * flag, so the helper picks its last qualifying holder. Example: 0 then -120 gives true. The
     * first call with offset 0 does nothing.
     */
    public void checkGroupVideo(RecyclerView recyclerView, int verticalOffset) {
        if (recyclerView != null && lastOffset != verticalOffset) {
            helper.setUpSlide(verticalOffset < lastOffset);
            helper.playVideo(recyclerView);
            lastOffset = verticalOffset;
        }
    }

    /**
     * Replaces the current view without pausing the previous one, unlike startVideo.
     */
    public void setCurrentPixVideoView(PixVideoView pixVideoView) {
        mCurrentPixVideoView=pixVideoView;
    }
}
