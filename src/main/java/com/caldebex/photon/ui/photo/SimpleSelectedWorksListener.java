/*
 * Handles taps in a list of selected works: the avatar opens the user's own or a guest home page,
 * the item opens RecordDetailActivity, and the follow button calls followUser on HomeService. When
 * a post has a non-empty blog field, the blog's account, avatar, device serial and nickname are
 * used instead of the author's. While the request runs, follow progress is shown through the
 * optional FollowButtonAction on the post itself, or else through a modal progress dialog built in
 * the constructor. The request runs on an IO thread, delivers on the main thread and is bound to
 * the lifecycle's destroy event, and both outcomes end in onFollowDone.
 */
package com.caldebex.photon.ui.photo;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.activity.RecordDetailActivity;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class SimpleSelectedWorksListener implements ISelectedWorksListener {
    /**
     * Decides which destroy event ends the follow request: a Fragment binds to
     * FragmentEvent.DESTROY, anything else to ActivityEvent.DESTROY.
     */
    private Lifecycleable mLifecycle;

    /**
     * Used only when mButtonAction is null.
     */
    private MaterialDialog mDialog;
    private FragmentActivity mActivity;
    private HomeService mHomeService;

    /**
     * May be null, and every loading branch checks for that before choosing between per-post
     * loading state and the dialog.
     */
    private FollowButtonAction mButtonAction;

    public SimpleSelectedWorksListener(FragmentActivity activity, Lifecycleable lifecycle, FollowButtonAction action) {
        mActivity = activity;
        mLifecycle = lifecycle;
        mButtonAction = action;
        // progress(true, 0) builds an indeterminate spinner, and the two cancel flags keep it on
        // screen until onHideDialogLoading dismisses it.
        mDialog = new MaterialDialog.Builder(mActivity).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        // The Retrofit service comes from the app component's repository manager, so the activity
        // must belong to an app that provides that component.
        mHomeService = ArmsUtils.obtainAppComponentFromContext(mActivity)
                                .repositoryManager()
                                .obtainRetrofitService(HomeService.class);
    }

    @Override
    public void onAvatarClick(DiscoverHotspot post) {
        // The blog account wins whenever it is non-empty; for example, a blank blog and author "x"
        // give "x".
        String account = TextUtils.isEmpty(post.getBlog()) ? post.getAuthor() : post.getBlog();
        // The own account needs no guest details, so it goes straight to the user's own home page.
        if (Session.isOwnerUser(account)) {
            ActivityHelper.launchHomePage(mActivity);
        } else {
            account = TextUtils.isEmpty(post.getBlog()) ? post.getAuthor() : post.getBlog();
            final String header = TextUtils.isEmpty(post.getBlog()) ? post.getHeaderUrl() : post.getBlog_headerUrl();
            String dc = TextUtils.isEmpty(post.getBlog()) ? post.getHeaderDcSn() : post.getBlog_headerDcSn();
            String nickname = TextUtils.isEmpty(post.getBlog()) ? post.getNickName() : post.getBlog_nickname();
            ActivityHelper.launchGuestHomePage(mActivity, account, header, dc, nickname);
        }
    }

    @Override
    public void onFollowBtnClick(final DiscoverHotspot post, final boolean isFollow) {
        // The follow work is handed to SessionHelper as a callback rather than run directly.
        SessionHelper.isSessionOpened(mActivity, () -> {
            String account = TextUtils.isEmpty(post.getBlog()) ? post.getAuthor() : post.getBlog();

            // Binding to destroy disposes the subscription, so no result callback runs against a
            // destroyed screen.
            final LifecycleTransformer transformer = mLifecycle instanceof Fragment ?
                    RxLifecycleUtils.bindUntilEvent(mLifecycle, FragmentEvent.DESTROY) :
                    RxLifecycleUtils.bindUntilEvent(mLifecycle, ActivityEvent.DESTROY);

            if (mButtonAction != null) {
                // The post's loading flag is set before the button is told, so the button can read
                // it from the post.
                post.setFollowLoading(true);
                mButtonAction.showFollowLoading(post);
            } else {
                onShowDialogLoading();
            }

            // followUser is sent for the chosen account whatever isFollow is; isFollow only drives
            // what onFollowDone records and shows.
            mHomeService.followUser(account)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(transformer)
                        .subscribe(new ModelSubscriber<AccountInfo>() {
                            @Override
                            public void onSuccess(AccountInfo data) {
                                if (mButtonAction != null) {
                                    post.setFollowLoading(false);
                                    mButtonAction.hideFollowLoading(post);
                                } else {
                                    onHideDialogLoading();
                                }
                                // A null code makes onFollowDone take its success branch.
                                onFollowDone(post, isFollow, null);
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                if (mButtonAction != null) {
                                    post.setFollowLoading(false);
                                    // On failure the button gets resetFollowLoading instead of
                                    // hideFollowLoading.
                                    mButtonAction.resetFollowLoading(post);
                                } else {
                                    onHideDialogLoading();
                                }
                                // The message is passed as the code, so an empty errorMsg would
                                // take the success branch, because onFollowDone tests it with
                                // TextUtils.isEmpty.
                                onFollowDone(post, isFollow, errorMsg);
                            }
                        });
        });
    }

    @Override
    public void onItemClick(DiscoverHotspot post) {
        // The post travels whole under "posts", with showType 0 and continue false as the other
        // extras.
        Intent intent = new Intent(mActivity, RecordDetailActivity.class);
        intent.putExtra("posts", post);
        intent.putExtra("showType", 0);
        intent.putExtra("continue", false);
        mActivity.startActivity(intent);
    }

    private void onShowDialogLoading() {
        mDialog.show();
    }

    final void onHideDialogLoading() {
        mDialog.dismiss();
    }

    /**
     * A null or empty code means success: the post's followed flag, a toast, and either the blog
     * or the author follow flag are updated, and a RefreshUserFollowEvent goes to EventBus
     * subscribers.
     */
    final void onFollowDone(DiscoverHotspot post, boolean isFollow, String code) {
        if (TextUtils.isEmpty(code)) {
            post.setFollowed(isFollow);

            PixbeToastUtils.showShort(isFollow ? mActivity.getString(R.string.string_follow_success)
                    : mActivity.getString(R.string.string_follow_cancel));

            // The same blog-first rule as the click handlers picks which identity gets updated and
            // broadcast.
            if (!TextUtils.isEmpty(post.getBlog())) {
                post.setBlog_follow(isFollow);
                EventBus.getDefault().post(new RefreshUserFollowEvent(post.getBlog(), post.getBlog_headerUrl(), post.getBlog_nickname(), isFollow));
            } else {
                post.setFollow(isFollow);
                EventBus.getDefault().post(new RefreshUserFollowEvent(post.getAuthor(), post.getHeaderUrl(), post.getNickName(), isFollow));
            }
        } else {
            // An invalid-token code goes to SessionHelper.tokenExpired with an empty callback, and
            // any other code is shown as a toast.
            if (ResponseCode.isInValidToken(code)) {
                SessionHelper.tokenExpired(mActivity, () -> {
                });
            } else {
                PixbeToastUtils.showToastByCode(mActivity, code);
            }
        }
    }

}
