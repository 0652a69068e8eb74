/*
 * Base for handling actions in the staggered photo stream, keeping the adapter's holders in step
 * with like and NFT-mint progress. The constructor registers the instance with the
 * PhotoLikeManager and NftMintManager singletons, and dispose() is the call that unregisters both.
 * Like callbacks are posted to a main-looper Handler before any holder is touched, while mint
 * callbacks look up and update holders on whatever thread calls them. Likes started here are
 * recorded so that only their failures reach the subclass's showLikePhotoErrorToast.
 */
package com.caldebex.photon.ui.photo;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.earning.reward.WorkRewardActivity;
import com.caldebex.photon.ui.account.power.VerifyPowerUtils;
import com.caldebex.photon.ui.activity.ProductionLikesActivity;
import com.caldebex.photon.ui.nft.mint.manager.NftMintListener;
import com.caldebex.photon.ui.nft.mint.manager.NftMintManager;
import com.caldebex.photon.ui.photo.like.PhotoLikeListener;
import com.caldebex.photon.ui.photo.like.PhotoLikeManager;
import com.caldebex.photon.utils.PixbeToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 竖屏照片流的状态监听处理
 */

public abstract class StaggeredPhotoActionListener implements StaggeredPhotoListener, PhotoLikeListener, NftMintListener {
    private static final String TAG = "StaggeredPhotoActionLis";
    protected FragmentActivity mActivity;
    protected IPhotoAdapter mAdapter;
    /**
     * Bound to the main looper, so posted like updates run on the UI thread whatever thread the
     * like manager calls back on.
     */
    private Handler mHandler;
    /**
     * Permlinks of likes started from this listener, stored as both key and value; entries are
     * removed only in likePhotoFailure.
     */
    private Map<String, String> mCurrentLikeList = new HashMap<>();

    public StaggeredPhotoActionListener(FragmentActivity activity, IPhotoAdapter adapter) {
        mActivity = activity;
        mAdapter = adapter;
        mHandler = new Handler(Looper.getMainLooper());
        PhotoLikeManager.getInstance(mActivity).registerLikeListener(this);
        NftMintManager.INSTANCE.registerMintListener(this);
    }

    public void dispose() {
        PhotoLikeManager.getInstance(mActivity).unRegisterLikeListener(this);
        NftMintManager.INSTANCE.unregisterMintListener(this);
    }

    @Override
    public void onUserInfoClick(String account, String headerUrl, String nickName) {
        if (Session.isOwnerUser(account)) {
            ActivityHelper.launchHomePage(mActivity);
        }
    }

    @Override
    public void onLikeBtnClick(final DiscoverHotspot hotspot) {
        SessionHelper.isSessionOpened(mActivity, () -> {
            HomeFollowLikeBean likeBean = PhotoLikeManager.getInstance(mActivity).getLikeInfo(hotspot.getPermlink());
            // A photo counts as already liked if either its own flag is set or the like manager
            // holds like info for it, and both cases stop with a toast.
            if (hotspot.isLike() || likeBean != null) {
                PixbeToastUtils.showShort(R.string.general_cancel_liked_photo);
                return;
            }

            // 不能给自己点赞
            if (Session.isOwnerUser(hotspot.getAuthor())) {
                PixbeToastUtils.showShort(mActivity.getString(R.string.general_error_favorite));
                return;
            }
            // Settled works are liked at once, while others must first pass the power check, and a
            // failed check returns without recording anything.
            if (hotspot.workStatusIsSettled()) {
                // The permlink is recorded before likePhoto so that a failure callback can find
                // it.
                mCurrentLikeList.put(hotspot.getPermlink(), hotspot.getPermlink());
                PhotoLikeManager.getInstance(mActivity).likePhoto(hotspot.getAuthor(), hotspot.getPermlink(), hotspot);
            } else {
                if (!VerifyPowerUtils.verifyUserPower(mActivity, 2).isValid(mActivity)) {
                    return;
                }
                mCurrentLikeList.put(hotspot.getPermlink(), hotspot.getPermlink());
                PhotoLikeManager.getInstance(mActivity).likePhoto(hotspot.getAuthor(), hotspot.getPermlink(), hotspot);
            }
        });
    }

    @Override
    public void onLikeNumClick(DiscoverHotspot hotspot) {
        // A like the manager holds but the post's flag lacks adds one; for example, isLike false,
        // info present and likeNum 5 pass 6, while isLike true passes 5.
        int likeNumber = hotspot.isLike() ? hotspot.getLikeNum() :
                (PhotoLikeManager.getInstance(mActivity).getLikeInfo(hotspot.getPermlink()) != null) ? hotspot.getLikeNum() + 1 : hotspot.getLikeNum();
        Intent intent = new Intent(mActivity, ProductionLikesActivity.class);
        intent.putExtra("photon", hotspot.getPermlink());
        intent.putExtra("account", hotspot.getAuthor());
        intent.putExtra("likeNumber", likeNumber);
        mActivity.startActivity(intent);
    }

    @Override
    public void onCoinItemClick(DiscoverHotspot hotspot) {
        WorkRewardActivity.startWorkEarningsActivity(mActivity, hotspot.getAuthor(), hotspot.getPermlink(), hotspot.workStatusIsSettled());
    }

    @Override
    public void preLikePhoto(final String premlink) {
        mHandler.post(() -> {
            // A null holder is skipped, so updates for permlinks with no holder found are dropped.
            StaggeredPhotoHolder holder = mAdapter.findPhotoHolderByPermLink(premlink);
            if (null != holder) {
                holder.updateProgressUI();
            }
        });
    }

    @Override
    public void likePhotoSuccess(final String premlink) {
        mHandler.post(() -> {
            StaggeredPhotoHolder holder = mAdapter.findPhotoHolderByPermLink(premlink);
            if (null != holder) {
                holder.updateLikeSuccess();
            }
        });
    }

    @Override
    public void likePhotoFailure(String premLink, final String errorCode) {
        mHandler.post(() -> {

            // Only likes started through this listener show an error toast, but the holder is
            // updated in every case.
            if (!TextUtils.isEmpty(mCurrentLikeList.get(premLink))) {
                showLikePhotoErrorToast(errorCode);
            }
            mCurrentLikeList.remove(premLink);

            StaggeredPhotoHolder holder = mAdapter.findPhotoHolderByPermLink(premLink);
            if (null != holder) {
                holder.updateLikeFailure();
                // The error code is passed on to the holder after it resets its like state.
                holder.setPhotoIllegal(errorCode);
            }
        });
    }

    @Override
    public void onProcessing(String permlink, String name, String brief, String tags) {
        final StaggeredPhotoHolder holder = mAdapter.findPhotoHolderByPermLink(permlink);
        if (null != holder) {
            LogUtils.dTag(TAG, "onProcessing() called with: permlink = [" + permlink + "]");
            holder.onMintProcess(name, brief, tags);
        }
    }

    @Override
    public void onSuccess(String permlink) {
        final StaggeredPhotoHolder holder = mAdapter.findPhotoHolderByPermLink(permlink);
        if (null != holder) {
            holder.onMintSuccess(permlink);
            LogUtils.dTag(TAG, "onSuccess() called with: permlink = [" + permlink + "]");
        }
    }

    @Override
    public void onFailed(String permlink) {
        final StaggeredPhotoHolder holder = mAdapter.findPhotoHolderByPermLink(permlink);
        if (null != holder) {
            holder.onMintFailed();
            LogUtils.dTag(TAG, "onFailed() called with: permlink = [" + permlink + "]");
        }
    }

    /**
     * Subclasses decide how a like failure's error code is shown, and this is called on the main
     * thread.
     */
    public abstract void showLikePhotoErrorToast(String errorCode);
}
