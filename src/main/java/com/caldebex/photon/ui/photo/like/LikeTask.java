/*
 * Runs one like request for one post and records its outcome on the DiscoverHotspot shared with
 * the screen. executeLikePhoto marks the task loading and tells the listener, then calls likePost
 * on an IO thread and handles the result on the main thread. A successful result with data updates
 * the hotspot's count, money and like flag, then broadcasts a RefreshDetailEvent. Every outcome
 * reports to the listener once and then drops it. setDiscoverHotspot must be called before a
 * failure or a data-bearing success arrives, because both paths use the hotspot.
 */
package com.caldebex.photon.ui.photo.like;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.event.RefreshDetailEvent;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.caldebex.photon.ui.account.power.UserPowerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

class LikeTask {

    private Context mContext;
    /**
     * An int field starts at 0, which equals STATUS_LOADING, so a task that has never run also
     * reports loading.
     */
    private @LikeStatus
    int mCurrentStatus;
    /**
     * Cleared after the first reported outcome, so each run needs a fresh setPhotoLikeListener
     * call.
     */
    private PhotoLikeListener mLikeListener;
    private HomeFollowLikeBean mLikeInfo;
    private DiscoverHotspot discoverHotspot;

    LikeTask(Context context) {
        mContext = context;
    }

    public void setDiscoverHotspot(DiscoverHotspot discoverHotspot) {
        this.discoverHotspot = discoverHotspot;
    }

    void setPhotoLikeListener(PhotoLikeListener listener) {
        mLikeListener = listener;
    }

    void executeLikePhoto(HomeService homeService, String author, final String permlink) {
        // Set before the request starts so isTaskLoading is true for the whole time the call is in
        // flight.
        mCurrentStatus = LikeStatus.STATUS_LOADING;
        if (mLikeListener != null) {
            mLikeListener.preLikePhoto(permlink);
        }
        final ModelSubscriber<HomeFollowLikeBean> likePhotoSubscriber = new ModelSubscriber<HomeFollowLikeBean>() {
            @Override
            public void onSuccess(HomeFollowLikeBean data) {
                if (data != null) {
                    LogUtils.e("点赞成功，data！=null，不用回复能量");
                    mCurrentStatus = LikeStatus.STATUS_SUCCESSFUL;

                    mLikeInfo = data;

                    // The count is raised locally by one (5 becomes 6), not read back from the
                    // server.
                    discoverHotspot.setLikeNum(discoverHotspot.getLikeNum() + 1);
                    discoverHotspot.setTotalMoney(mLikeInfo.getTotalMoney());
                    discoverHotspot.setLike(true);

                    // Posted after the fields change so subscribers see the new count, money and
                    // like flag.
                    EventBus.getDefault().post(new RefreshDetailEvent(discoverHotspot));
                    if (mLikeListener != null) {
                        mLikeListener.likePhotoSuccess(permlink);
                        mLikeListener = null;
                    }
                } else {
                    // A null body counts as a failure reported with code "999"; unlike onFailure,
                    // this path restores no power.
                    LogUtils.e("点赞成功，data = null  没有回复能量");
                    mCurrentStatus = LikeStatus.STATUS_FAILURE;
                    if (mLikeListener != null) {
                        mLikeListener.likePhotoFailure(permlink, "999");
                        mLikeListener = null;
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                mCurrentStatus = LikeStatus.STATUS_FAILURE;
                LogUtils.e("点赞失败， code = " + code);
                // Power is given back (restoreUserPower(2)) only when the work is not yet settled.
                if (!discoverHotspot.workStatusIsSettled()) {
                    LogUtils.e("没有结算的作品，回复能量");
                    UserPowerManager.getInstance(mContext).restoreUserPower(2);
                }
                if (mLikeListener != null) {
                    mLikeListener.likePhotoFailure(permlink, code);
                    mLikeListener = null;
                }
            }

            // Network errors are handled like a failure: super.onError calls onFailure with the
            // network error code, so the task leaves the loading state and the listener is
            // notified.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.e("点赞 发生网络错误！");
                e.printStackTrace();
            }
        };

        // Results arrive on the main thread, so the status and hotspot updates happen on the same
        // thread as the UI.
        homeService.likePost(author, permlink, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(likePhotoSubscriber);
    }

    HomeFollowLikeBean getLikeInfo() {
        return mLikeInfo;
    }

    boolean isTaskLoading() {
        return mCurrentStatus == LikeStatus.STATUS_LOADING;
    }

    boolean isTaskCompleted() {
        // True only after a success with data; a failure and a run still in flight both give
        // false.
        return mCurrentStatus == LikeStatus.STATUS_SUCCESSFUL;
    }
}
