/*
 * Decides which ListPostsVideoViewHolder in a RecyclerView plays, through the player singleton
 * PIxVideoPlayer. checkVisibleVH collects video holders whose picture container is at least half
 * visible within the list and the screen. playVideo picks the first or the last of them depending
 * on scroll direction, then either resumes it or binds and plays it. When none qualify, it stops
 * the playing holder. The scroll listener calls playVideo when a dragged scroll comes to rest, and
 * while dragging stops the playing holder once it leaves the visible set.
 */
package com.caldebex.photon.widget.video;

import android.graphics.Rect;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.ui.adapter.posts.ListPostsVideoViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选管理器  轮询第一张 可见图  PIxVideoPlayer 播放
 *
 */

public class ScrollToPlayHelper {

    private static final String TAG = "ScrollToPlayHelper";

    /**
     * May be null; playVideo then skips the fragment-visibility check.
     */
    private VideoPresenter mVideoPresenter;

    public ScrollToPlayHelper(VideoPresenter videoPresenter) {
        this.mVideoPresenter = videoPresenter;
        // isDragged is static, so constructing any helper resets it for all instances.
        isDragged = false;
    }

    /**
     * Set when a drag starts. Only the constructor clears it, so after the first drag every idle
     * state, including the end of a fling, triggers playVideo.
     */
    public static boolean isDragged = false;
    /**
     * True when the last non-zero dy was positive, or when setUpSlide sets it. playVideo then
     * takes the last qualifying holder instead of the first.
     */
    private boolean isUpSlide = false;

    /**
     * 添加监听器
     *
     * @param recyclerView
     */
    public void addScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d(TAG, "onScrollStateChanged() called with: recyclerView = [" + isDragged + "], newState =  " + newState);
                // Playback is chosen only once scrolling settles, and only after a drag has
                // happened.
                if (isDragged && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动结束
                    playVideo(recyclerView);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 手指拖动
                    Log.d(TAG, "onScrollStateChanged() called with: recyclerView = [" + recyclerView + "], newState = [ SCROLL_STATE_DRAGGING ");
                    isDragged = true;
                }
            }

            /**
             * @param recyclerView
             * @param dx dx 水平滚动距离
             * @param dy dy 垂直滚动距离
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of 0 keeps the previous direction.
                if (dy > 0) {
                    //  向下滚动
                    isUpSlide = true;
                } else if (dy < 0) {
                    //  向上滚动
                    isUpSlide = false;
                }

                if (isDragged) {
                    // The holder list uses the same half-visible rule as playVideo, so a video
                    // more than half scrolled away gets stopped.
                    if (dy != 0) {
                        List<RecyclerView.ViewHolder> videoViewHolders = checkVisibleVH(recyclerView, false);
                        //  停止
                        checkStopVideo(videoViewHolders);
                    }
                }
            }
        });
    }

    /**
     * A null RecyclerView yields a null list, so nothing happens.
     */
    public void playVideo(RecyclerView recyclerView) {
        List<RecyclerView.ViewHolder> videoViewHolders = checkVisibleVH(recyclerView, false);
        if (videoViewHolders != null && (mVideoPresenter == null || mVideoPresenter.getFragmentVisible())) {
            LogUtils.d("pixVideoViews", "playVideo() called with: recyclerView = [" + videoViewHolders.size() + "]");
            if (videoViewHolders.size() > 0) {
                // When playing is not allowed, only the player view's play button is updated,
                // shown exactly when it is not playing.
                if (VideoHelper.getInstance().checkCanPlay()) {
                    // Example: if holders at positions 3 and 4 qualify, position 4 is picked when
                    // isUpSlide is true, otherwise position 3.
                    RecyclerView.ViewHolder itemHolder = videoViewHolders.get(isUpSlide? videoViewHolders.size()-1:0);
                    if (itemHolder instanceof ListPostsVideoViewHolder) {
                        if (PIxVideoPlayer.getInstance().getPlayViewHolder() != null) {
                            // Resumes without rebinding when the player's holder has source type
                            // 5, or when the chosen holder's data isUnique with the player's data
                            // and the holder has a video view. Otherwise it binds the chosen
                            // holder and plays.
                            if (PIxVideoPlayer.getInstance().getPlayViewHolder().getSourceType() == 5 || (((ListPostsVideoViewHolder) itemHolder).mData != null && ((ListPostsVideoViewHolder) itemHolder).mData.isUnique(PIxVideoPlayer.getInstance().getPlayViewHolder().mData) && ((ListPostsVideoViewHolder) itemHolder).hasVideoView())) {
                                LogUtils.dTag(TAG, "playVideo called  play 视频url:");
                                ((ListPostsVideoViewHolder) itemHolder).play();
                                Log.d(TAG, "滑动结束检测仅仅播放");
                            } else {
                                ((ListPostsVideoViewHolder) itemHolder).bindAndPlay();
                                LogUtils.dTag(TAG, "playVideo called  bindAndPlay视频url:");
                                Log.d(TAG, "滑动结束检测绑定并播放");
                            }
                        } else {
                            ((ListPostsVideoViewHolder) itemHolder).bindAndPlay();
                            LogUtils.dTag(TAG, "playVideo called  bindAndPlay视频url:");
                            Log.d(TAG, "滑动结束检测绑定并播放");
                        }
                    }
                }else{
                    PIxVideoPlayer.getInstance().getMPixVideoView().setNeedshowPlayBtn(!PIxVideoPlayer.getInstance().getMPixVideoView().isPlaying());
                }
            } else {
                // No holder qualifies, so any holder the player is using is stopped and unbound.
                LogUtils.dTag(TAG, "size is empty ----- >> pause");
                if (PIxVideoPlayer.getInstance().getPlayViewHolder() != null) {
                    Log.d(TAG, "滑动结束检测：停止视频");
                    PIxVideoPlayer.getInstance().getPlayViewHolder().stopAndUnbind();
                }
            }
        }
    }


    /**
     * 检测当前可见的holder
     *
     * @param recyclerView
     * @return
     */
    private List<RecyclerView.ViewHolder> checkVisibleVH(RecyclerView recyclerView, boolean isStrict) {
        // Returns null for a null list. A layout manager that is not a LinearLayoutManager leaves
        // the range at 0..0, so only position 0 is checked.
        if (recyclerView == null) return null;
        LinearLayoutManager layoutManager = null;
        int firstItem = 0;
        int lastItem = 0;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            firstItem = layoutManager.findFirstVisibleItemPosition();
            lastItem = layoutManager.findLastVisibleItemPosition();
        }

        List<RecyclerView.ViewHolder> viewHolderList = new ArrayList<>();

        //  recyclerView 可见global rect
        Rect rect = new Rect();
        recyclerView.getGlobalVisibleRect(rect);

        for (int k = firstItem; k <= lastItem; k++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(k);
            if (holder instanceof ListPostsVideoViewHolder) {
                FrameLayout container = holder.itemView.findViewById(R.id.follow_picture_container);
                // A holder counts only if it has the picture container and its data is non-null
                // and not isIllegal.
                if (container != null && ((ListPostsVideoViewHolder) holder).mData!=null && !((ListPostsVideoViewHolder) holder).mData.isIllegal()) {
                    Rect holderRect = new Rect();
                    container.getGlobalVisibleRect(holderRect);//  holder 可见 global rect
                    //  判断 holder rect 和 recycler 可见rect 关系, 滑动可见范围内
                    Rect recyclerRect = new Rect();
                    recyclerView.getGlobalVisibleRect(recyclerRect);
                    // Strict mode counts any overlap with the list. Both calls in this class pass
                    // false, so only the half-visible rule below applies.
                    if (isStrict) {
                        if (holderRect.bottom >= recyclerRect.top && holderRect.top <= recyclerRect.bottom) {
                            viewHolderList.add(holder);
                            Log.d(TAG, "滑动中检测，" + holder + "可见");
                        } else {
                            Log.d(TAG, "滑动中检测，" + holder + "不可见");
                        }
                        continue;// 滑动时判断
                    }


                    // The visible span is clamped by the screen height, the list's bottom and the
                    // container's bottom. Example: container 600 high at 900..1500, list 0..1400,
                    // screen 1920 gives bottom 1400 and top 900. The span of 500 is at least 300,
                    // so the holder is added.
                    int bottom = Math.min(Math.min(ScreenUtils.getScreenHeight(), recyclerRect.bottom), holderRect.bottom);
                    int top = Math.max(holderRect.top, recyclerRect.top);
                    Log.d(TAG, "滑动检测，" + holder + "bottom\t" + bottom + "\t" + "top\t" + top + "\t1/2高度" + container.getMeasuredHeight() / 2);
                    // A container whose visible rect does not end below the screen top is skipped.
                    if (holderRect.bottom > 0) {
                        /*     可见矩形中   高度>=itemView 高度的一半*/
                        if ((bottom - top) >= container.getMeasuredHeight() / 2.0F) {
                            viewHolderList.add(holder);
                        }
                    }


                }
            }
        }
        // Holders come back in ascending position order, which playVideo relies on to pick first
        // or last.
        return viewHolderList;
    }

    /**
     * Stops the player's holder unless one of the given holders shares its data object by
     * reference. An empty list always stops it when a holder is set.
     */
    private void checkStopVideo(List<RecyclerView.ViewHolder> viewHolders) {
        //  看当前播放的holder 是否还在 viewHolders 内
        boolean contain = false;
        for (RecyclerView.ViewHolder holder : viewHolders) {
            if (PIxVideoPlayer.getInstance().getPlayViewHolder() != null && holder instanceof ListPostsVideoViewHolder && ((ListPostsVideoViewHolder) holder).mData == PIxVideoPlayer.getInstance().getPlayViewHolder().mData) {
                contain = true;
            }
        }
        if (!contain && PIxVideoPlayer.getInstance().getPlayViewHolder() != null) {
            Log.d(TAG, "滑动中检测，停止视频");
            PIxVideoPlayer.getInstance().getPlayViewHolder().stopAndUnbind();
        }
    }

    /**
     * Called by PixVideoManager.checkGroupVideo to set the direction from an offset instead of
     * from scroll deltas.
     */
    public void setUpSlide(boolean upSlide) {
        isUpSlide = upSlide;
    }
}
