/*
 * Shared presenter logic for acting on feed posts and users: following, forwarding, deleting,
 * collecting, reporting, removing reposts, shielding or marking a post in a group, and pinning it
 * to the top. Most actions ask the model for an Observable and pass it to commonObserver, with
 * hooks that drive the view's loading state, then turn the server result into view callbacks that
 * carry the item and its position. shieldPost and setGroupMark instead build their own
 * GroupDetailModel, subscribe directly, drive the progress dialog held in loadingDialog, and
 * broadcast a RefreshTabEvent over EventBus. Several handlers edit the item in place (money,
 * filtration, top flag, groups) before the view sees it.
 */
package com.caldebex.photon.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.contract.PostActionContract;
import com.caldebex.photon.event.RefreshTabEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.GroupDetailModel;
import com.caldebex.photon.model.MentionUserModel;
import com.caldebex.photon.model.PostActionBaseModel;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.DeleteMyRePostBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.caldebex.photon.model.bean.PostGroup;
import com.caldebex.photon.model.bean.ReportPicture;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import com.caldebex.photon.ui.fragment.post.recommend.DynamicUserRecommend;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.vip.VipManager;
import com.caldebex.photon.utils.PixbeToastUtils;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

public abstract class PostActionBasePresenter<M extends PostActionContract.Model, V extends PostActionContract.View> extends BaseActionPresenter<M, V> implements IPostActionBasePresenter {

    /**
     * Progress dialog shared by shieldPost and setGroupMark; each call replaces it, so a callback
     * dismisses whichever dialog the field holds when that callback runs.
     */
    MaterialDialog loadingDialog;

    public PostActionBasePresenter(M model, V rootView) {
        super(model, rootView);
    }

    @Override
    public void follow(final IPhotoItem item, final boolean isAuthor, int position, final boolean isFollow) {
        // Picks the account to follow from the item type. For a DiscoverHotspot it is the author
        // when isAuthor is set; otherwise it is the blog, or the author when the blog is empty.
        // For a DynamicUserRecommend it is the user at position in its list.
        String followName = "";
        if (item instanceof DiscoverHotspot) {
            DiscoverHotspot hotspot = (DiscoverHotspot) item;
            followName = isAuthor ? hotspot.getAuthor() : (TextUtils.isEmpty(hotspot.getBlog()) ?
                    hotspot.getAuthor() : hotspot.getBlog());
        } else if (item instanceof DynamicUserRecommend) {
            List<UserInfo> infoList = ((DynamicUserRecommend) item).getUserInfos();
            // A position past the end of the list returns before any request or view callback;
            // with three users, position 3 returns here.
            if (position > (infoList.size() - 1)) {
                return;
            }
            followName = infoList.get(position).getName();
        }

        // Copies the circle flag into the model before mModel.follow reads it; the cast expects a
        // GroupsFollowPresenter to hold a PostActionBaseModel.
        if (this instanceof GroupsFollowPresenter) {
            ((PostActionBaseModel) mModel).isCircle = ((GroupsFollowPresenter) this).isCircle;
        }
        Observable<BaseResponseBean<AccountInfo>> observable = mModel.follow(followName, isFollow);
        // The closing hook is empty because the subscriber closes loading itself:
        // hideFollowLoading on success and resetFollowLoading on failure.
        commonObserver(observable,
                disposable -> mRootView.showFollowLoading(item, position),
                () -> {
                },
                new ModelSubscriber<AccountInfo>() {

                    @Override
                    public void onSuccess(AccountInfo data) {

                                // After an unfollow, the returned account data goes to
                                // MentionUserModel.handleUnFollow before the view is told.
                                if (!isFollow) {
                                    new MentionUserModel().handleUnFollow(data);
                                }

                            mRootView.hideFollowLoading(item, position);
                            mRootView.onFollowDone(item, isAuthor, position, isFollow, null);

                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.resetFollowLoading(item, position);
                        // An already-followed error reaches the view as a success, with a null
                        // error code, so the UI ends in the followed state either way.
                        if (ResponseCode.isFollowed(errorCode)) {
                            mRootView.onFollowDone(item, isAuthor, position, isFollow, null);
                        } else {
                            mRootView.onFollowDone(item, isAuthor, position, isFollow, errorCode);
                        }
                    }
                });

    }

    @Override
    public void forwardPost(final DiscoverHotspot item, int position, final boolean isForward) {
        // Deducts 3 of the user's power up front when forwarding; onFailure restores the same 3,
        // so the two numbers must change together.
        if (isForward) {
            UserPowerManager.getInstance(null).consumeUserPower(3);
        }
        Observable<BaseResponseBean<HomeFollowLikeBean>> observable = mModel.forwardPost(item, isForward);

        // onPostForwardUIStatusChanged gets true when the request is subscribed and false from the
        // closing hook.
        commonObserver(observable, disposable -> mRootView.onPostForwardUIStatusChanged(item, position, true), () -> mRootView.onPostForwardUIStatusChanged(item, position, false),
                new ModelSubscriber<HomeFollowLikeBean>() {
                    @Override
                    public void onSuccess(HomeFollowLikeBean data) {
                        // Copies the server's total money into the item before the view redraws
                        // it.
                        item.setTotalMoney(data.getTotalMoney());
                        mRootView.onForwardDone(item, position, isForward, null);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // An illegal-work error sets filtration to 1 on the item before the view
                        // callback runs, so the view sees the flag.
                        if (ResponseCode.isIllegalWork(errorCode)) {
                            item.setFiltration(1);
                        }
                        mRootView.onForwardDone(item, position, isForward, errorCode);
                        if (isForward) {
                            UserPowerManager.getInstance(null).restoreUserPower(3);
                        }
                    }
                });
    }

    @Override
    public void deletePost(final DiscoverHotspot item, int position, FragmentActivity activity) {
        Observable<BaseResponseBean<String>> observable = mModel.deletePost(item);
        commonObserver(observable,
                disposable -> mRootView.onShowDialogLoading(),
                () -> mRootView.onHideDialogLoading(),
                new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mRootView.onDeletePostDone(item, position, null);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // 显示对话框
                        if ("150".equals(errorCode)) {
                            // Error code "150" shows a modal dialog in the given activity and
                            // returns early, so onDeletePostDone is not called and the view keeps
                            // the post.
                            new MaterialDialog.Builder(activity)
                                    .content(activity.getString(R.string.response_error_code_150))
                                    .positiveText(activity.getString(R.string.general_OK))
                                    .onPositive((dialog, which) -> dialog.dismiss())
                                    .build()
                                    .show();
                            return;
                        }
                        mRootView.onDeletePostDone(item, position, errorCode);
                    }
                });
    }

    @Override
    public void collectPost(final DiscoverHotspot item, int position, boolean isAdd) {
        Observable<BaseResponseBean<String>> observable = mModel.collectPost(item, isAdd);
        commonObserver(observable,
                disposable -> mRootView.onShowDialogLoading(),
                () -> mRootView.onHideDialogLoading(),
                new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mRootView.onCollectDone(item, position, isAdd, null);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // Collect failures follow the forward pattern: an illegal-work code sets
                        // filtration 1 on the item before onCollectDone receives the error.
                        if (ResponseCode.isIllegalWork(errorCode)) {
                            item.setFiltration(1);
                        }
                        mRootView.onCollectDone(item, position, isAdd, errorCode);
                    }
                });
    }

    @Override
    public void reportPost(boolean isComment, final DiscoverHotspot item, int position, int type) {
        // The view gets the ReportPicture on success, or null with the error code on failure; the
        // item itself is left unchanged.
        Observable<BaseResponseBean<ReportPicture>> observable = mModel.reportPost(isComment, item, type);
        commonObserver(observable,
                disposable -> mRootView.onShowDialogLoading(),
                () -> mRootView.onHideDialogLoading(),
                new ModelSubscriber<ReportPicture>() {
                    @Override
                    public void onSuccess(ReportPicture data) {
                        mRootView.onReportDone(item, position, data, null);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.onReportDone(item, position, null, errorCode);
                    }
                });
    }

    @Override
    public void deleteMyRePostWork(DiscoverHotspot item, int position) {
        Observable<BaseResponseBean<DeleteMyRePostBean>> observable = mModel.deleteMyRePostWork(item);
        commonObserver(observable,
                disposable -> mRootView.onShowDialogLoading(),
                () -> mRootView.onHideDialogLoading(),
                new ModelSubscriber<DeleteMyRePostBean>() {
                    @Override
                    public void onSuccess(DeleteMyRePostBean data) {
                        // The removal callback runs before the message. The message uses the
                        // application context because this method receives no activity.
                        mRootView.onDeletePostDone(item, position, "");
                        Context context = PhotonApplication.mInstance.getApplicationContext();

                        // transmitCount picks the text: a count of 2 fills the success string with
                        // 2, while 0 or less selects the end message.
                        if (data.transmitCount > 0) {
                            mRootView.showMessage(context.getString(R.string.string_delete_re_post_success, data.transmitCount));
                        } else {
                            mRootView.showMessage(context.getString(R.string.string_delete_re_post_end));
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.onDeletePostDone(item, position, errorCode);
                    }
                });
    }

    @Override
    public void shieldPost(DiscoverHotspot item, int position, FragmentActivity activity, String groupId) {
        // The dialog is built before the null check, so the field is replaced even when item is
        // null and nothing else happens.
        loadingDialog = new MaterialDialog.Builder(activity)
                .progress(true, 0)
                .build();
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        if (item == null) {
            return;
        }

        // Nothing is sent until the user confirms; the cancel button only closes the prompt.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.string_remove_from_group_confirm)
                .setPositiveButton(R.string.string_remove, (dialog, button) -> {
                    dialog.dismiss();
                    loadingDialog.show();
                    // 请求接口
                    Observable observable = new GroupDetailModel().shieldGroupPost(item.getAuthor(), item.getPermlink(), groupId);

                    // Subscribes directly rather than through commonObserver, so the view's
                    // loading hooks are not used; the progress dialog does that job here.
                    observable.subscribe(new ModelSubscriber<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            loadingDialog.dismiss();
                            PixbeToastUtils.showShort(activity.getString(R.string.string_remove_success));
                            RefreshTabEvent event = new RefreshTabEvent(4);

                            // Removes every group with this id from the item's own group list. The
                            // iterator's remove avoids the ConcurrentModificationException that
                            // removing from the list mid-loop would raise.
                            if (item.getGroups() != null && item.getGroups().size() > 0) {
                                Iterator<PostGroup> it = item.getGroups().iterator();
                                while (it.hasNext()) {
                                    PostGroup postGroup = it.next();
                                    if (postGroup.getGroup().equals(groupId)) {
                                        it.remove();
                                    }
                                }
                            }
                            // The edited item is attached to the event before the event is posted
                            // on the default EventBus, so listeners receive the list without the
                            // removed group.
                            event.post = item;
                            EventBus.getDefault().post(event);
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            loadingDialog.dismiss();
                            PixbeToastUtils.showToastByCode(activity, errorCode);
                        }
                    });
                })
                .setNegativeButton(R.string.string_cancel, (dialog, button) -> dialog.dismiss())
                .create().show();
    }

    /**
     * 设置圈子帖子的加精接口
     */
    @Override
    public void setGroupMark(DiscoverHotspot item, int position, boolean isSetMark, FragmentActivity activity, String groupId) {
        // Unlike shieldPost, the null check comes first and there is no confirmation prompt; the
        // progress dialog is shown at once.
        if (item == null) {
            return;
        }

        loadingDialog = new MaterialDialog.Builder(activity)
                .progress(true, 0)

                .build();
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        loadingDialog.show();
        Observable observable = new GroupDetailModel().setGroupMark(groupId, item.getAuthor(), item.getPermlink(), isSetMark);
        observable.subscribe(new ModelSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                loadingDialog.dismiss();
                if (isSetMark) {
                    PixbeToastUtils.showShort(R.string.grou_mark_success);
                } else {
                    PixbeToastUtils.showShort(R.string.grou_un_mark_success);
                }

                RefreshTabEvent event = new RefreshTabEvent(3);


                // Every group entry whose id matches groupId gets groupMark 1 when marking and 0
                // when unmarking; the item then travels in a RefreshTabEvent built with 3.
                if (item.getGroups() != null && item.getGroups().size() > 0) {
                    for (int i = 0; i < item.getGroups().size(); i++) {
                        PostGroup postGroup = item.getGroups().get(i);
                        if (postGroup.getGroup().equals(groupId)) {
                            postGroup.setGroupMark(isSetMark ? 1 : 0);
                        }
                    }
                }
                event.post = item;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(String errorCode) {
                loadingDialog.dismiss();
                PixbeToastUtils.showToastByCode(activity, errorCode);
            }
        });
    }

    @Override
    public void top(DiscoverHotspot item, int position, FragmentActivity activity) {
        // Pins the post by its permlink; success sets isTop to 1 on the item before topSuccess
        // runs.
        Observable<BaseResponseBean<Object>> observable = mModel.topPost(item.getPermlink());
        commonObserver(observable,
                disposable -> mRootView.onShowDialogLoading(),
                () -> mRootView.onHideDialogLoading(),
                new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        item.setIsTop(1);
                        mRootView.topSuccess(item, position);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // An invalid token goes to SessionHelper.tokenExpired. Otherwise a toast
                        // for the code appears only when VipManager.checkVipExpired returns true
                        // for TOP_POST. No other view callback runs on failure.
                        if (ResponseCode.isInValidToken(errorCode)) {
                            SessionHelper.tokenExpired(activity, null);
                        } else if (VipManager.getInstance(activity)
                                .checkVipExpired(errorCode, VipManager.VipCheckType.TOP_POST)) {
                            PixbeToastUtils.showToastByCode(activity, errorCode);
                        }
                    }
                });
    }

    @Override
    public void cancleTop(DiscoverHotspot item, int position, FragmentActivity activity) {
        // Mirrors top with the same failure handling; success sets isTop to 0 before
        // cancelTopSuccess runs.
        Observable<BaseResponseBean<Object>> observable = mModel.canceltopPost(item.getPermlink());
        commonObserver(observable,
                disposable -> mRootView.onShowDialogLoading(),
                () -> mRootView.onHideDialogLoading(),
                new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        item.setIsTop(0);
                        mRootView.cancelTopSuccess(item, position);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (ResponseCode.isInValidToken(errorCode)) {
                            SessionHelper.tokenExpired(activity, null);
                        } else if (VipManager.getInstance(activity)
                                .checkVipExpired(errorCode, VipManager.VipCheckType.TOP_POST)) {
                            PixbeToastUtils.showToastByCode(activity, errorCode);
                        }
                    }
                });
    }

}
