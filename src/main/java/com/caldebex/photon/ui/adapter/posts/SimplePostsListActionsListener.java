/*
 * Turns taps on post rows in a RecyclerView feed into dialogs, presenter calls and role-gated
 * moderation requests, and feeds asynchronous like and NFT-mint results back into the visible
 * rows. onMoreBtnClick builds a menu of string-resource ids from ownership, repost state, role
 * limits and group permissions, and handleMore sends the chosen id to a per-action method. Most of
 * those methods run behind SessionHelper.isSessionOpened, show the shared loadingDialog, call
 * UserRoleLimitUtils or the presenter, and on an empty result code update the DiscoverHotspot in
 * place and notify the adapter at that position. The constructor registers with PhotoLikeManager
 * and NftMintManager, so dispose must be called to unregister.
 */
package com.caldebex.photon.ui.adapter.posts;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.RefreshDetailEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.imagepreview.GPreviewBuilder;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.PostGroup;
import com.caldebex.photon.model.bean.PreViewInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.IPostActionBasePresenter;
import com.caldebex.photon.ui.account.earning.reward.WorkRewardActivity;
import com.caldebex.photon.ui.account.power.VerifyPowerUtils;
import com.caldebex.photon.ui.account.share.ShareActivity;
import com.caldebex.photon.ui.account.share.ShareConstant;
import com.caldebex.photon.ui.account.share.ShareParamUtils;
import com.caldebex.photon.ui.activity.BlockchainActivity;
import com.caldebex.photon.ui.activity.HomeUserDetailActivity;
import com.caldebex.photon.ui.activity.ProductionLikesActivity;
import com.caldebex.photon.ui.activity.RecordDetailActivity;
import com.caldebex.photon.ui.activity.TransmitListActivity;
import com.caldebex.photon.ui.activity.WorkEditActivity;
import com.caldebex.photon.ui.adapter.HomeDialogAdapter;
import com.caldebex.photon.ui.adapter.posts.actions.IPostsAction;
import com.caldebex.photon.ui.adapter.posts.actions.ShareAction;
import com.caldebex.photon.ui.adapter.posts.actions.TransmitAction;
import com.caldebex.photon.ui.aigenerator.creativedetail.AiCreativeDetailFromPostActivity;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.fragment.post.recommend.DigitalRecommendAdapter;
import com.caldebex.photon.ui.groups.GroupPermissionUtil;
import com.caldebex.photon.ui.nft.mint.manager.NftMintListener;
import com.caldebex.photon.ui.nft.mint.manager.NftMintManager;
import com.caldebex.photon.ui.photo.like.PhotoLikeListener;
import com.caldebex.photon.ui.photo.like.PhotoLikeManager;
import com.caldebex.photon.ui.tags.TagGalleryActivity;
import com.caldebex.photon.ui.vip.VipManager;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.UserRoleLimitUtils;
import com.caldebex.photon.widget.video.PIxVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Abstract base for feed screens. Subclasses inherit all row handling and can override the
 * non-final hooks, such as transmitClick, onCommentClick, showLikePhotoErrorToast and the mint
 * callbacks, while the final methods keep navigation and the more-menu fixed.
 */
public abstract class SimplePostsListActionsListener implements IPostsActionsListener<DiscoverHotspot>, PhotoLikeListener, NftMintListener {
    /**
     * Each action code is a string resource id, so one int is both the menu label passed to
     * getString and the key handleMore switches on.
     */
    private static final int ACTION_FOLLOW = R.string.action_follow;
    private static final int ACTION_UNFOLLOW = R.string.action_unfollow;
    private static final int ACTION_COLLECT = R.string.action_collect;
    private static final int ACTION_RECOLLECT = R.string.action_recollect;
    private static final int ACTION_REPORT = R.string.action_report;
    private static final int ACTION_SHARE = R.string.action_share;
    private static final int ACTION_DELETE = R.string.action_delete;
    private static final int ACTION_ADDREPOST = R.string.action_add_repost;
    private static final int ACTION_UNREPOST = R.string.action_un_repost;
    private static final int ACTION_ADDHOT = R.string.action_add_hot;
    private static final int ACTION_ADD_UN_HOT = R.string.action_add_un_hot;
    private static final int ACTION_DELETE_REPOST = R.string.action_delete_re_post;
    private static final int ACTION_SET_INSPIRE = R.string.action_set_inspire;
    private static final int ACTION_CANCEL = R.string.action_cancel;

    private static final int ACTION_TOP = R.string.action_top;
    private static final int ACTION_CANCLE_TOP = R.string.action_cancel_top;
    private static final int ACTION_EDIT = R.string.more_edit_work;

    private static final int ACTION_SHIELD = R.string.string_shield;
    private static final int ACTION_SET_POST_SHOW = R.string.string_set_post_show;
    private static final int ACTION_SET_POST_HIDE = R.string.string_set_post_hide;
    private static final int ACTION_BANNED_WORK = R.string.string_banned_work;
    private static final int ACTION_BANNED_NOT_WORK = R.string.string_banned_no_work;

    private static final int ACTION_THOROUGH_DELETE = R.string.action_thorough_delete;

    /**
     * One blocking progress dialog shared by every network action here. Every request path shows
     * it first, and its callback dismisses it on success and on error.
     */
    private MaterialDialog loadingDialog;
    /**
     * Used as a set of permlinks whose like was started from this listener. The value equals the
     * key, and only its non-emptiness is checked in likePhotoFailure.
     */
    protected Map<String, String> mCurrentLikeList = new HashMap<>();
    /**
     * Built once in initDialog and shown whenever a response code is classified by
     * ResponseCode.isIllegalWork.
     */
    private MaterialDialog mViolationDialog;
    protected FragmentActivity mActivity;
    protected IPostActionBasePresenter mPresenter;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Bound to the main looper so that like callbacks from PhotoLikeManager touch view holders and
     * the adapter only on the UI thread.
     */
    protected Handler mHandler;

    /**
     * Convenience constructor that passes isGroupCreate as false.
     */
    public SimplePostsListActionsListener(IPostActionBasePresenter presenter, FragmentActivity activity, RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        this(presenter, activity, adapter, recyclerView, false);
    }

    /**
     * Order matters: the VIP manager and both dialogs are created before the listeners are
     * registered. A like failure arriving right after registration can therefore already show
     * mViolationDialog.
     */
    public SimplePostsListActionsListener(IPostActionBasePresenter presenter, FragmentActivity activity, RecyclerView.Adapter adapter, RecyclerView recyclerView, boolean isGroupCreate) {
        this.mActivity = activity;
        this.mPresenter = presenter;
        this.mAdapter = adapter;
        this.mRecyclerView = recyclerView;
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mVipManager = VipManager.getInstance(activity);

        // Must run before any action method, because they call loadingDialog.show() and
        // mViolationDialog.show() without null checks.
        initDialog();

        PhotoLikeManager.getInstance(mActivity).registerLikeListener(this);
        NftMintManager.INSTANCE.registerMintListener(this);

        // Field initializers run before the constructor body, so this assignment overrides the
        // false default declared with the field.
        this.isGroupCreate = isGroupCreate;
    }

    /**
     * The close-button lambda refers to mViolationDialog before it is assigned a few lines later.
     * This works because the lambda reads the field only on click, after build() has run.
     */
    private void initDialog() {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_violation_picture, null);
        dialogView.findViewById(R.id.close).setOnClickListener(v -> mViolationDialog.dismiss());
        TextView title = (TextView) dialogView.findViewById(R.id.title);
        title.setText(R.string.picture_detail_violation_not_work);
        mViolationDialog = new MaterialDialog.Builder(mActivity)
                .customView(dialogView, false)
                .dismissListener(dialog -> {
                })
                .build();
        loadingDialog = new MaterialDialog.Builder(mActivity)
                .progress(true, 0)
                .build();
        // The dialog cannot be cancelled by the user. It goes away only when a request callback
        // calls dismiss, which keeps the user from firing a second request mid-flight.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    /**
     * Undoes both registrations made in the constructor. Without it the singleton managers keep a
     * reference to this listener and its activity, and keep delivering callbacks to it.
     */
    public void dispose() {
        PhotoLikeManager.getInstance(mActivity).unRegisterLikeListener(this);
        NftMintManager.INSTANCE.unregisterMintListener(this);
    }

    /**
     * Dispatches a chosen menu id to its handler. ACTION_CANCEL and any id not listed fall through
     * the switch and do nothing, so the menu's Cancel row only closes the dialog.
     */
    private void handleMore(DiscoverHotspot data, int position, int action) {
        switch (action) {
            case ACTION_FOLLOW:
                onActionFollow(data, position, true);
                break;
            case ACTION_UNFOLLOW:
                onActionFollow(data, position, false);
                break;
            case ACTION_COLLECT:
                onActionCollect(data, position, true);
                break;
            case ACTION_RECOLLECT:
                onActionCollect(data, position, false);
                break;
            case ACTION_REPORT:
                showReportDialog(data, position);
                break;
            case ACTION_DELETE:
                showDeleteDialog(data, position);
                break;
            case ACTION_SHARE:
                // When remote config forbids sharing, a long toast is shown and the share screen
                // is never opened.
                if (ConfigManager.getInstance(mActivity).forbiddenShare()) {
                    PixbeToastUtils.showForbiddenShareLong();
                    return;
                }
                // The last argument labels the share source: "PersonalPost" only when a user is
                // logged in and the post nickname equals that user's nickname, otherwise
                // "OtherPost".
                ShareActivity.launchActivity(mActivity, ShareConstant.TYPE_POST, data, ShareParamUtils.INSTANCE.genShareWorkParam("share_type_unknown", data.getNickName()), Session.tryToGetUserInfo() != null && TextUtils.equals(data.getNickName(), Session.tryToGetUserInfo().getNickname()) ? "PersonalPost" : "OtherPost");
                // Pauses the shared video player and asks it to show its play button again, so
                // playback does not continue behind the share screen.
                PIxVideoPlayer.getInstance().setNeedPlayBtn(true);
                PIxVideoPlayer.getInstance().pause();
                break;
            case ACTION_ADDREPOST:
                onAddRepost(data, position);
                break;
            case ACTION_CANCLE_TOP:
                onCancleTop(data, position);
                break;
            case ACTION_TOP:
                onTop(data, position);
                break;
            case ACTION_EDIT:
                onEditWork(data, position);
                break;
            case ACTION_UNREPOST:
                onActionUnReport(data, position);
                break;
            case ACTION_ADDHOT:
                onAddHot(data, position, true);
                break;
            case ACTION_ADD_UN_HOT:
                onAddHot(data, position, false);
                break;
            case ACTION_DELETE_REPOST:
                showDeleteRePostDialog(data, position);
                break;
            case ACTION_SET_INSPIRE:
                onSetInspire(data, position);
                break;
            case ACTION_BANNED_WORK:
                onBannedWork(data, position, true);
                break;
            case ACTION_BANNED_NOT_WORK:
                onBannedWork(data, position, false);
                break;
            case ACTION_SHIELD:
                onShield(data, position);
                break;
            case ACTION_SET_POST_SHOW:
                onSetPostShow(data, position, true);
                break;
            case ACTION_SET_POST_HIDE:
                onSetPostShow(data, position, false);
                break;
            case ACTION_THOROUGH_DELETE:
                onThrounghDelete(data, position);
                break;
        }
    }

    /**
     * Asks for confirmation, then checks the session and sends the request. On success it marks
     * the post filtered (1), refreshes the row, and broadcasts a RefreshDetailEvent so other
     * screens holding the same post can update.
     */
    private void onThrounghDelete(final DiscoverHotspot data, final int position) {
        MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                .content(R.string.dialog_through_band)
                .positiveText(R.string.string_banned)
                .negativeText(R.string.action_cancel)
                .onPositive((dialog1, which) -> {
                    SessionHelper.isSessionOpened(mActivity, () -> {
                        loadingDialog.show();
                        // The Kotlin callback receives an error code string. It returns null to
                        // satisfy the Unit-returning function type.
                        UserRoleLimitUtils.Companion.throughDelete(data.getAuthor(), data.getPermlink(), s -> {
                            loadingDialog.dismiss();
                            // An empty code means success. Other codes are checked in this order:
                            // invalid token sends the user through token expiry, illegal work
                            // shows the violation dialog, and anything else becomes a code-based
                            // toast.
                            if (TextUtils.isEmpty(s)) {
                                data.setFiltration(1);
                                mAdapter.notifyItemChanged(position);
                                EventBus.getDefault().post(new RefreshDetailEvent(data));
                                PixbeToastUtils.showShort("删除成功");
                                // After a post's visibility changes, the shared player re-checks
                                // the list and plays the first video it finds.
                                PIxVideoPlayer.getInstance().checkAndPlayFirstVideo(mRecyclerView);
                            } else if (ResponseCode.isInValidToken(s)) {
                                SessionHelper.tokenExpired(mActivity, null);
                            } else if (ResponseCode.isIllegalWork(s)) {
                                mViolationDialog.show();
                            } else {
                                PixbeToastUtils.showToastByCode(mActivity, s);
                            }
                            return null;
                        });

                    }, new LoginHelper.CancelCallback[0]);
                    // The confirmation dialog closes right away, whether or not the session check
                    // lets the request run.
                    dialog1.dismiss();
                })
                .onNegative((dialog12, which) -> dialog12.dismiss())
                .build();
        dialog.show();
    }

    /**
     * Lists only the post's groups in which the user has the add-mark permission. Each label
     * offers to cancel the mark when groupMark is 1, or to set it otherwise, and a Cancel entry is
     * appended. With no such group, no dialog appears.
     */
    private void onSetInspire(DiscoverHotspot data, int position) {
        List<PostGroup> groups = getHasPermissionGroup(data.getGroups(), GroupPermissionUtil.idAddMark);
        if (groups.size() > 0) {
            final String[] items = new String[groups.size() + 1];
            for (int i = 0; i < groups.size(); i++) {
                PostGroup group = groups.get(i);
                if (group.getGroupMark() == 1) {
                    items[i] = mActivity.getString(R.string.cancle_group_mark, group.getGroupName());
                } else {
                    items[i] = mActivity.getString(R.string.set_group_mark_join, group.getGroupName());
                }
            }
            items[groups.size()] = mActivity.getResources().getString(R.string.action_cancel);

            new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.set_group_mark_title)
                    .setCancelable(true)
                    .setSingleChoiceItems(new HomeDialogAdapter(mActivity, items, true), -1,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The last index is the Cancel entry. Example: groups A (mark
                                    // 1) and B (mark 0) give items [cancel A, set B, Cancel].
                                    // Picking 1 calls setGroupMark with true and B's group,
                                    // picking 2 does nothing.
                                    if (which < items.length - 1) {
                                        mPresenter.setGroupMark(data, position, (groups.get(which).getGroupMark() == 0), mActivity, groups.get(which).getGroup());
                                    }
                                }
                            }).show();
        }
    }

    /**
     * Runs after the session check and only when user info is available. Un-pinning is delegated
     * fully to the presenter.
     */
    private void onCancleTop(final DiscoverHotspot data, final int position) {
        SessionHelper.isSessionOpened(mActivity, () -> {
            if (Session.tryToGetUserInfo() != null) {
                mPresenter.cancleTop(data, position, mActivity);
            }
        }, new LoginHelper.CancelCallback[0]);
    }

    /**
     * Obtained in the constructor. Used by onTop to check the user's VIP status for the TOP_POST
     * feature.
     */
    private VipManager mVipManager;
    /**
     * Held in a field so the button lambdas, which run after build(), can dismiss the same dialog.
     */
    MaterialDialog topDialog;

    /**
     * Pins a post only on HomeUserDetailActivity, after the session, user-info and VIP checks
     * pass. The limit comes from the VIP config and defaults to 2. Example: with limit 2 and
     * topSize 2, a warning dialog asks the user to continue before calling top. With topSize 1,
     * top is called directly.
     */
    private void onTop(final DiscoverHotspot data, final int position) {

        SessionHelper.isSessionOpened(mActivity, () -> {
            if (Session.tryToGetUserInfo() != null) {
                if (mVipManager.invaildateVipStatus(mActivity, VipManager.VipCheckType.TOP_POST)) {
                    if (mActivity instanceof HomeUserDetailActivity) {
                        int count = 2;
                        if (ConfigManager.getInstance(mActivity).getConfigInfo() != null) {
                            if (ConfigManager.getInstance(mActivity).getConfigInfo().getVipConfig() != null) {
                                count = ConfigManager.getInstance(mActivity).getConfigInfo().getVipConfig().getAccount_top_count();
                            }
                        }
                        if (((HomeUserDetailActivity) mActivity).topSize >= count) {
                            topDialog = new MaterialDialog.Builder(mActivity)
                                    .content(R.string.top_max_dialog)
                                    .positiveText(R.string.string_continue)
                                    .onPositive((dialog, which) -> {
                                        mPresenter.top(data, position, mActivity);
                                        topDialog.dismiss();
                                    })
                                    .negativeText(R.string.dialog_cancle)
                                    .onNegative((dialog, which) -> topDialog.dismiss())
                                    .build();
                            topDialog.show();
                            return;
                        }
                        mPresenter.top(data, position, mActivity);
                    }
                }
            }
        }, new LoginHelper.CancelCallback[0]);
    }

    /**
     * Opens the edit screen with the whole post under the "post" extra and logs an "Editor"
     * analytics event. No session check is made here.
     */
    private void onEditWork(DiscoverHotspot data, int position) {
        Intent intent = new Intent(mActivity, WorkEditActivity.class);
        intent.putExtra("post", data);
        mActivity.startActivity(intent);
        AnalyticsUtils.getInstance().logEvent("Posts_Action", "Editor", 1);
    }

    /**
     * Inside the session check, asks the user to confirm hiding their own repost, then hands the
     * post to the presenter. Cancel only dismisses.
     */
    private void showDeleteRePostDialog(DiscoverHotspot data, int postion) {

        SessionHelper.isSessionOpened(mActivity, () ->
                new AlertDialog.Builder(mActivity)
                        .setTitle(R.string.string_hide_repost_title)
                        .setMessage(R.string.string_hide_repost_message)
                        .setPositiveButton(R.string.string_action_hide, (dialog, which) -> {
                            if (mPresenter != null) {
                                mPresenter.deleteMyRePostWork(data, postion);
                            }
                        }).setNegativeButton(R.string.action_cancel, (dialog, which) -> dialog.dismiss()).show(), new LoginHelper.CancelCallback[0]);

    }

    // 删除转发的作品
    private void onActionUnReport(final DiscoverHotspot data, int position) {
        // Sends the repost removal, then refreshes the row and passes the result code to
        // removeRepostDone, which dismisses the loader and updates transmitSchedule.
        SessionHelper.isSessionOpened(mActivity, () -> {
            loadingDialog.show();
            UserRoleLimitUtils.Companion.removeRepost(data.getAuthor(), data.getPermlink(), s -> {
                mAdapter.notifyItemChanged(position);
                removeRepostDone(data, s);
                return null;
            });
        }, new LoginHelper.CancelCallback[0]);
    }

    /**
     * Offers removal of the post from each group where the user has the remove-work permission,
     * plus a trailing Cancel. Selecting a group index calls shieldPost with that group's id.
     */
    private void onShield(DiscoverHotspot data, int position) {
        SessionHelper.isSessionOpened(mActivity, () -> {
            List<PostGroup> hasPermissionGroup = getHasPermissionGroup(data.getGroups(), GroupPermissionUtil.idRemoveWork);
            if (hasPermissionGroup.size() > 0) {
                String[] items = new String[hasPermissionGroup.size() + 1];
                for (int i = 0; i < hasPermissionGroup.size(); i++) {
                    items[i] = mActivity.getString(R.string.remove_list_group, hasPermissionGroup.get(i).getGroupName());
                }
                items[hasPermissionGroup.size()] = mActivity.getResources().getString(R.string.action_cancel);
                new AlertDialog.Builder(mActivity)
                        .setCancelable(true)
                        .setTitle(R.string.dialog_remove_group)
                        .setSingleChoiceItems(new HomeDialogAdapter(mActivity, items, false), -1,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The final index is the Cancel entry, so only indexes
                                        // below it reach the presenter.
                                        if (which < items.length - 1) {
                                            mPresenter.shieldPost(data, position, mActivity, hasPermissionGroup.get(which).getGroup());
                                        }
                                    }
                                }).show();

            } else {
                // The menu adds ACTION_SHIELD when any group grants idRemoveWork, so an empty list
                // here only produces this debug log.
                LogUtils.d("onShield:---没有触发到移除圈子 ");
            }
        }, new LoginHelper.CancelCallback[0]);
    }

    /**
     * Follow or unfollow through the presenter after the session check. The boolean followed is
     * the target state chosen by the menu entry.
     */
    private void onActionFollow(DiscoverHotspot data, int position, boolean followed) {
        SessionHelper.isSessionOpened(mActivity, () -> mPresenter.follow(data, false, position, followed), new LoginHelper.CancelCallback[0]);
    }

    /**
     * flag true collects and false un-collects, matching ACTION_COLLECT and ACTION_RECOLLECT.
     */
    private void onActionCollect(DiscoverHotspot data, int position, boolean flag) {
        SessionHelper.isSessionOpened(mActivity, () -> mPresenter.collectPost(data, position, flag), new LoginHelper.CancelCallback[0]);
    }

    /**
     * Reached only from the positive button of the showDeleteDialog confirmation.
     */
    private void onActionDelete(DiscoverHotspot data, int position) {
        SessionHelper.isSessionOpened(mActivity, () -> {
            mPresenter.deletePost(data, position, mActivity);
        }, new LoginHelper.CancelCallback[0]);
    }

    /**
     * which is the index the user picked from the home_report_more array. It is passed unchanged
     * to the presenter as the report reason.
     */
    private void onActionReport(DiscoverHotspot data, int postion, int which) {
        SessionHelper.isSessionOpened(mActivity, () -> mPresenter.reportPost(false, data, postion, which), new LoginHelper.CancelCallback[0]);
    }

    /**
     * Mirrors onActionUnReport: shows the loader, sends the repost request, then refreshes the row
     * and hands the code to addRepostDone.
     */
    private void onAddRepost(DiscoverHotspot data, int postion) {
        SessionHelper.isSessionOpened(mActivity, () -> {
            loadingDialog.show();
            UserRoleLimitUtils.Companion.addRepost(data.getAuthor(), data.getPermlink(), s -> {
                mAdapter.notifyItemChanged(postion);
                addRepostDone(data, s);
                return null;
            });
        }, new LoginHelper.CancelCallback[0]);
    }

    /**
     * On success it sets transmitSchedule to 0, so the next more-menu offers ACTION_ADDREPOST
     * again. Error codes are checked in order: token, illegal work, repeat forward, add-repost
     * error, then a generic code toast.
     */
    private void removeRepostDone(DiscoverHotspot data, String toastCode) {
        loadingDialog.dismiss();
        if (TextUtils.isEmpty(toastCode)) {
            data.setTransmitSchedule(0);
            PixbeToastUtils.showShort(R.string.toast_un_repost_success);
        } else {
            if (ResponseCode.isInValidToken(toastCode)) {
                SessionHelper.tokenExpired(mActivity, null);
            } else if (ResponseCode.isIllegalWork(toastCode)) {
                mViolationDialog.show();
            } else if (ResponseCode.isRepeatForwardCode(toastCode)) {
                PixbeToastUtils.showShort(mActivity.getString(R.string.add_repost_repeat));
            } else if (ResponseCode.isAddRepostError(toastCode)) {
                PixbeToastUtils.showShort(mActivity.getString(R.string.add_repost_error));
            } else {
                PixbeToastUtils.showToastByCode(mActivity, toastCode);
            }
        }
    }

    /**
     * On success it sets transmitSchedule to 1, which makes onMoreBtnClick offer ACTION_UNREPOST
     * next time. Error handling matches removeRepostDone branch for branch.
     */
    private void addRepostDone(DiscoverHotspot data, String toastCode) {
        loadingDialog.dismiss();
        if (TextUtils.isEmpty(toastCode)) {
            data.setTransmitSchedule(1);
            PixbeToastUtils.showShort(mActivity.getString(R.string.add_repost_success));
        } else {
            if (ResponseCode.isInValidToken(toastCode)) {
                SessionHelper.tokenExpired(mActivity, null);
            } else if (ResponseCode.isIllegalWork(toastCode)) {
                mViolationDialog.show();
            } else if (ResponseCode.isRepeatForwardCode(toastCode)) {
                PixbeToastUtils.showShort(mActivity.getString(R.string.add_repost_repeat));
            } else if (ResponseCode.isAddRepostError(toastCode)) {
                PixbeToastUtils.showShort(mActivity.getString(R.string.add_repost_error));
            } else {
                PixbeToastUtils.showToastByCode(mActivity, toastCode);
            }
        }
    }

    /**
     * Empty hook that onActionClick calls right after a forward request is sent, so subclasses can
     * react to a transmit.
     */
    protected void transmitClick(DiscoverHotspot data, int position) {
    }

    private void onAddInspire(DiscoverHotspot data, int postion, boolean flag) {
        SessionHelper.isSessionOpened(mActivity, () -> {

            List<PostGroup> groups = getHasPermissionGroup(data.getGroups(), GroupPermissionUtil.idAddMark);
            mPresenter.setGroupMark(data, postion, (flag ? true : false),
                    mActivity, groups.get(0).getGroup());

        }, new LoginHelper.CancelCallback[0]);
    }

    /**
     * flag true sends 1 and false sends 0. On success hotState is stored in the same form and
     * drives the next menu (0 offers add, 1 offers remove). The menu entry appears only when the
     * role check in onMoreBtnClick passes.
     */
    private void onAddHot(DiscoverHotspot data, int postion, boolean flag) {
        loadingDialog.show();
        UserRoleLimitUtils.Companion.addToHot(data.getAuthor(), data.getPermlink(), (flag ? 1 : 0), s -> {
            loadingDialog.dismiss();
            if (TextUtils.isEmpty(s)) {
                data.setHotState((flag ? 1 : 0));

                Session.tryToGetUserInfo();

                mAdapter.notifyItemChanged(postion);

                PixbeToastUtils.showShort((flag ?
                        R.string.string_add_hot_success : R.string.string_add_un_hot_success));
            } else {
                if (ResponseCode.isInValidToken(s)) {
                    SessionHelper.tokenExpired(mActivity, null);
                } else if (ResponseCode.isIllegalWork(s)) {
                    mViolationDialog.show();
                } else {
                    PixbeToastUtils.showToastByCode(mActivity, s);
                }
            }
            return null;
        });
    }

    /**
     * Sets the post's show flag to 1 or 0 on the server, then mirrors it into data. The menu
     * offers ACTION_SET_POST_SHOW when show is 0 and the hide action otherwise.
     */
    private void onSetPostShow(DiscoverHotspot data, int postion, boolean flag) {
        loadingDialog.show();
        UserRoleLimitUtils.Companion.setPostShow(data.getAuthor(), data.getPermlink(), (flag ? 1 : 0), s -> {
            loadingDialog.dismiss();
            if (TextUtils.isEmpty(s)) {
                data.setShow(flag ? 1 : 0);
                mAdapter.notifyItemChanged(postion);

                PixbeToastUtils.showShort(flag ? R.string.string_string_set_post_show_success : R.string.string_set_post_hide_success);
            } else {
                if (ResponseCode.isInValidToken(s)) {
                    SessionHelper.tokenExpired(mActivity, null);
                } else if (ResponseCode.isIllegalWork(s)) {
                    mViolationDialog.show();
                } else {
                    PixbeToastUtils.showToastByCode(mActivity, s);
                }
            }
            return null;
        });
    }

    /**
     * Sets filtration to 1 (banned) or 0. Like the thorough delete, it broadcasts
     * RefreshDetailEvent and re-checks video playback, because the row's content state changes.
     */
    private void onBannedWork(DiscoverHotspot data, int postion, boolean flag) {
        loadingDialog.show();
        UserRoleLimitUtils.Companion.setPostFiltration(data.getAuthor(), data.getPermlink(), (flag ? 1 : 0), s -> {
            loadingDialog.dismiss();
            if (TextUtils.isEmpty(s)) {
                data.setFiltration(flag ? 1 : 0);
                mAdapter.notifyItemChanged(postion);
                EventBus.getDefault().post(new RefreshDetailEvent(data));
                PixbeToastUtils.showShort(flag ? R.string.string_banned_work_success : R.string.string_banned_not_work_success);
                PIxVideoPlayer.getInstance().checkAndPlayFirstVideo(mRecyclerView);
            } else {
                if (ResponseCode.isInValidToken(s)) {
                    SessionHelper.tokenExpired(mActivity, null);
                } else if (ResponseCode.isIllegalWork(s)) {
                    mViolationDialog.show();
                } else {
                    PixbeToastUtils.showToastByCode(mActivity, s);
                }
            }
            return null;
        });
    }

    /**
     * Builds a custom title that includes the author's nickname and lists the report reasons from
     * a string array. Picking index 4 only dismisses, and any other index runs the session check
     * and reports with that index.
     */
    private void showReportDialog(final DiscoverHotspot data, final int position) {
        String[] items = mActivity.getResources().getStringArray(R.array.home_report_more);
        View titleView = LayoutInflater.from(mActivity).inflate(R.layout.footer_report_picture_tilte, null, false);
        TextView titleTv = (TextView) titleView.findViewById(R.id.title);
        String titleTxt = mActivity.getString(R.string.picture_detail_report_title, data.getNickName());
        titleTv.setText(titleTxt);
        new AlertDialog.Builder(mActivity)
                .setCancelable(true)
                .setCustomTitle(titleView)
                .setSingleChoiceItems(new HomeDialogAdapter(mActivity, items, true), -1, (dialog, which) -> {
                    dialog.dismiss();
                    if (which != 4) {
                        SessionHelper.isSessionOpened(mActivity, () -> onActionReport(data, position, which), new LoginHelper.CancelCallback[0]);
                    }
                })
                .show();
    }

    private boolean isGroupCreate = false;

    /**
     * Picks title, message and button strings from status and nftStatus. Status 0 uses the general
     * or NFT-cast texts, status 1 the delete-post or cast-withdraw texts, and any other status
     * returns without a dialog. Example: status 1, nftStatus 0, AI creative gives
     * string_dialog_title_dilete_post with string_dialog_content_delete_post_and_ai.
     */
    private void showDeleteDialog(final DiscoverHotspot data, final int position) {

        int titleStr = R.string.nft_message_post_delete_cast;
        int contentStr = R.string.string_delete_picture;
        int positiveStr = R.string.action_delete;
        int negativeStr = R.string.user_change_withdraw_cancel;

        // An NFT status of 2 replaces all four strings, including the button labels, with the
        // cast-specific variants.
        if (data.getStatus() == 0) {

            if (data.getNftStatus() == 2) {
                positiveStr = R.string.nft_positive_post_delete_cast;
                negativeStr = R.string.nft_negative_post_delete_cast;

                contentStr = R.string.nft_message_post_delete_cast;
                titleStr = R.string.nft_title_post_delete_cast;
            } else {

                // The title is replaced with the generic tips title only for non-AI posts. AI
                // posts keep the default title here.
                if (!data.isAiCreative()) {
                    titleStr = R.string.general_tips;
                }

                // 删除 Posts 的提示语
                if (data.isAiCreative()) {
                    contentStr = R.string.string_delete_picture_and_ai;
                } else {
                    contentStr = R.string.string_delete_picture;
                }
            }
        } else if (data.getStatus() == 1) {

            if (data.getNftStatus() == 2) {

                titleStr = R.string.nft_title_post_delete_cast_withdraw;
                contentStr = R.string.nft_message_post_delete_cast_withdraw;

                positiveStr = R.string.nft_positive_post_delete_cast_withdraw;
                negativeStr = R.string.nft_negative_post_delete_cast_withdraw;
            } else {
                titleStr = R.string.string_dialog_title_dilete_post;
                if (data.isAiCreative()) {
                    contentStr = R.string.string_dialog_content_delete_post_and_ai;
                } else {
                    contentStr = R.string.string_dialog_content_delete_post;
                }
            }
        } else {
            return;
        }
        // Checked after the strings are chosen: a digital-mint post gets an info-only dialog with
        // a single OK and never reaches onActionDelete. A status other than 0 or 1 has already
        // returned, so it never gets even this dialog.
        if (data.isDigitalMint()) {
            MaterialDialog digitalDialog = new MaterialDialog.Builder(mActivity)
                    .title(R.string.nft_title_post_delete_cast)
                    .content(R.string.digital_cant_delete_tips_msg)
                    .positiveText(R.string.general_OK)
                    .onPositive((dialog, which) -> dialog.cancel())
                    .build();
            digitalDialog.setCanceledOnTouchOutside(false);
            PixgramUtils.setDialogAllCaps(digitalDialog);
            digitalDialog.show();
        } else {
            MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                    .title(titleStr)
                    .content(contentStr)
                    .positiveText(positiveStr)
                    .onPositive((dialog1, which) -> {
                        dialog1.cancel();
                        onActionDelete(data, position);
                    })
                    .negativeText(negativeStr)
                    .onNegative((dialog1, which) -> dialog1.cancel())
                    .build();
            // Touching outside cannot dismiss it, so the user must pick a button. setDialogAllCaps
            // is applied before showing.
            dialog.setCanceledOnTouchOutside(false);
            PixgramUtils.setDialogAllCaps(dialog);
            dialog.show();
        }
    }

    /**
     * Final so every feed builds the same menu. The order of ids in actions is the order of dialog
     * rows, and the tapped index is mapped back through the same list.
     */
    @Override
    public final void onMoreBtnClick(DiscoverHotspot data, int position) {

        String account = Session.tryToGetAccount();
        List<Integer> actions = new ArrayList<>();

        boolean isOwner = false;
        // The viewer owns the post only when it is an original (empty blog) and the logged-in
        // account equals the author.
        if (TextUtils.isEmpty(data.getBlog()) && TextUtils.equals(account, data.getAuthor())) {
            isOwner = true;
        }

        boolean isReposter = false;
        // A post with a non-empty blog field is a repost. isReposter means the viewer is the account
        // that reposted it.
        if (!TextUtils.isEmpty(data.getBlog()) && TextUtils.equals(account, data.getBlog())) {
            isReposter = true;
        }

        // Owners can delete. Reposters can report the original and hide their repost, and both get
        // collect or un-collect.
        if (isOwner || isReposter) {
            actions.add(data.isCollection() ? ACTION_RECOLLECT : ACTION_COLLECT);
            if (isOwner) {
                actions.add(ACTION_DELETE);
            } else {
                actions.add(ACTION_REPORT);
                actions.add(ACTION_DELETE_REPOST);
            }

        } else {
            // Everyone else gets a follow toggle. For a repost it reflects isBlog_follow, the
            // reposting account, and otherwise isFollow for the author, followed by collect and
            // report.
            actions.add((!TextUtils.isEmpty(data.getBlog())) ? data.isBlog_follow() ? ACTION_UNFOLLOW : ACTION_FOLLOW : data.isFollow() ? ACTION_UNFOLLOW : ACTION_FOLLOW);
            actions.add(data.isCollection() ? ACTION_RECOLLECT : ACTION_COLLECT);
            actions.add(ACTION_REPORT);
        }

        //转发
        if (UserRoleLimitUtils.Companion.hasRoleLimitWithType(UserRoleLimitUtils.Companion.getUserRoleLimitTypeAddRepost())) {
            if (data.getTransmitSchedule() == 1) {
                actions.add(ACTION_UNREPOST);
            } else {
                actions.add(ACTION_ADDREPOST);
            }
        }

        //设置热门状态
        if (UserRoleLimitUtils.Companion.hasRoleLimitWithType(8)) {
            // A hotState other than 0 or 1 adds neither entry.
            if (data.getHotState() == 0) {
                actions.add(ACTION_ADDHOT);
            } else if (data.getHotState() == 1) {
                actions.add(ACTION_ADD_UN_HOT);
            }
        }

        //是否设置过灵感
        boolean hasInspirePermission = hasGroupMarkPermission(data.getGroups(), GroupPermissionUtil.idAddMark);
        // Added only when at least one of the post's groups grants the add-mark permission, the
        // same rule onSetInspire uses to build its list.
        if (null != data.getGroups() && hasInspirePermission) {
            List<PostGroup> hasPermissionGroup = getHasPermissionGroup(data.getGroups(), GroupPermissionUtil.idAddMark);
            if (hasPermissionGroup.size() > 0) {
                actions.add(ACTION_SET_INSPIRE);
            }
        }

        //是否移除列表
        boolean hasShieldPermission = hasGroupMarkPermission(data.getGroups(), GroupPermissionUtil.idRemoveWork);

        if (null != data.getGroups() && hasShieldPermission) {
            actions.add(ACTION_SHIELD);
        }

        //隐藏动态
        if (UserRoleLimitUtils.Companion.hasRoleLimitWithType(32)) {
            if (data.getShow() == 0) {
                actions.add(ACTION_SET_POST_SHOW);
            } else {
                actions.add(ACTION_SET_POST_HIDE);
            }
        }

        //禁发作品
        if (UserRoleLimitUtils.Companion.hasRoleLimitWithType(64)) {
            if (data.getFiltration() == 0) {
                actions.add(ACTION_BANNED_WORK);
            } else {
                actions.add(ACTION_BANNED_NOT_WORK);
            }
        }

        //彻底删除
        if (UserRoleLimitUtils.Companion.hasRoleLimitWithType(128)) {
            actions.add(ACTION_THOROUGH_DELETE);
        }

        //置顶
        if (mActivity instanceof HomeUserDetailActivity && isOwner) {
            LogUtils.d("作品置顶状态：" + data.getIsTop() + "data=" + data);
            if (data.getIsTop() == 0) {
                actions.add(ACTION_TOP);
            } else {
                actions.add(ACTION_CANCLE_TOP);
            }
        }

        // Always appended last. It has no case in handleMore, so choosing it just closes the
        // dialog. Example: a non-owner viewing a followed, uncollected post with no roles or
        // groups sees [Unfollow, Collect, Report, Cancel].
        actions.add(ACTION_CANCEL);

        int size = actions.size();
        String[] actionNames = new String[size];
        for (int i = 0; i < size; i++) {
            actionNames[i] = mActivity.getString(actions.get(i));
        }

        new AlertDialog.Builder(mActivity)
                .setCancelable(true)
                .setSingleChoiceItems(new HomeDialogAdapter(mActivity, actionNames, false), -1, (dialog, which) -> {
                    dialog.cancel();
                    int selectedAction = actions.get(which);
                    handleMore(data, position, selectedAction);
                })
                .show();
    }

    /**
     * Returns true as soon as any group's permission set grants the given id. A null list returns
     * false.
     */
    private boolean hasGroupMarkPermission(List<PostGroup> groups, int permission) {
        if (null == groups) {
            return false;
        }
        for (int i = 0; i < groups.size(); i++) {
            GroupPermissionUtil util = new GroupPermissionUtil(groups.get(i).getGroupPermissions());
            if (util.hasPermissionById(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as hasGroupMarkPermission, but collects every matching group in input order. A
     * null list yields an empty, mutable list, never null.
     */
    private List<PostGroup> getHasPermissionGroup(List<PostGroup> groups, int permission) {
        List<PostGroup> result = new ArrayList<>();
        if (null == groups) {
            return result;
        }
        for (int i = 0; i < groups.size(); i++) {
            GroupPermissionUtil util = new GroupPermissionUtil(groups.get(i).getGroupPermissions());
            if (util.hasPermissionById(permission)) {
                result.add(groups.get(i));
            }
        }
        return result;
    }


    /**
     * Routes the delete button shown on an illegal post through the same status-aware confirmation
     * as the menu's delete entry.
     */
    @Override
    public void onIllegalDeleteClick(DiscoverHotspot data, int position) {
        showDeleteDialog(data, position);
    }

    /**
     * For a repost, the avatar belongs to the reposting account in blog. The user's own account
     * opens their home page, and any other account opens the guest page using the blog_* or author
     * fields, whichever match.
     */
    @Override
    public final void onAvatarClick(DiscoverHotspot data) {
        String account = !TextUtils.isEmpty(data.getBlog()) ? data.getBlog() : data.getAuthor();//如果是转发的，查看blog的信息
        if (Session.isOwnerUser(account)) {
            ActivityHelper.launchHomePage(mActivity);
        } else {
            boolean isTransmit = !TextUtils.isEmpty(data.getBlog());//是否为转发作品

            ActivityHelper.launchGuestHomePage(mActivity, isTransmit ? data.getBlog() : data.getAuthor(), isTransmit ? data.getBlog_headerUrl() : data.getHeaderUrl(), isTransmit ? data.getBlog_headerDcSn() : data.getHeaderDcSn(), isTransmit ? data.getBlog_nickname() : data.getNickName());
        }
    }

    /**
     * Only likes: if the post is already liked, a toast explains this and nothing is sent. Liking
     * one's own post is refused before the session check.
     */
    @Override
    public void onFavoriteBtnClick(DiscoverHotspot data, int position) {
        if (data.isLike()) {
            PixbeToastUtils.showShort(mActivity.getString(R.string.general_cancel_liked_photo));
        } else {
            String account = Session.tryToGetAccount();
            if (data.getAuthor().equals(account)) {
                PixbeToastUtils.showShort(mActivity.getString(R.string.general_error_favorite));
                return;
            }
            SessionHelper.isSessionOpened(mActivity, () -> {
                // Settled works skip the power check. Otherwise verifyUserPower must report valid.
                // In both branches the permlink is recorded before likePhoto, so a failure
                // callback can tell that this listener started the like.
                if (data.workStatusIsSettled()) {//已结算，喜欢不需要权限
                    mCurrentLikeList.put(data.getPermlink(), data.getPermlink());
                    PhotoLikeManager.getInstance(mActivity).likePhoto(data.getAuthor(), data.getPermlink(), data);
                } else if (VerifyPowerUtils.verifyUserPower(mActivity, 2).isValid(mActivity)) {
                    mCurrentLikeList.put(data.getPermlink(), data.getPermlink());
                    PhotoLikeManager.getInstance(mActivity).likePhoto(data.getAuthor(), data.getPermlink(), data);
                }
            }, new LoginHelper.CancelCallback[0]);

        }
    }

    /**
     * Called when a like starts. It is posted to the main thread, then updates progress on both
     * the list holder and the digital-recommend holder that show the permlink, if either is bound.
     */
    @Override
    public void preLikePhoto(String permLink) {
        mHandler.post(() -> {
            if (mAdapter instanceof BasePostsListAdapter) {
                BasePostsListAdapter adapter = (BasePostsListAdapter) mAdapter;
                ListPostsViewHolder viewHolder = adapter.findListPostViewHolder(permLink);
                if (viewHolder != null) {
                    viewHolder.updateProgressUI();
                }

                DigitalRecommendAdapter.DigitalViewHolder digitalViewHolder = adapter.findDigitalPostViewHolder(permLink);
                if (digitalViewHolder != null) {
                    digitalViewHolder.updateProgressUI();
                }

            }
        });
    }

    /**
     * Marks the bound list holder as liked, then notifies the whole adapter so rows not found by
     * permlink refresh too.
     */
    @Override
    public void likePhotoSuccess(String permlink) {
        mHandler.post(() -> {
            if (mAdapter instanceof BasePostsListAdapter) {
                BasePostsListAdapter adapter = (BasePostsListAdapter) mAdapter;
                ListPostsViewHolder viewHolder = adapter.findListPostViewHolder(permlink);
                if (viewHolder != null) {
                    viewHolder.updateLikeSuccess();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows an error only for likes started here, then removes the permlink so a later failure
     * from elsewhere stays silent. The holder is updated with the code and the whole list is
     * refreshed.
     */
    @Override
    public void likePhotoFailure(String permLink, String code) {
        mHandler.post(() -> {
            if (mAdapter instanceof BasePostsListAdapter) {
                if (!TextUtils.isEmpty(mCurrentLikeList.get(permLink))) {//仅提示由此处发起的点赞的错误
                    showLikePhotoErrorToast(code);
                }
                mCurrentLikeList.remove(permLink);
                BasePostsListAdapter adapter = (BasePostsListAdapter) mAdapter;
                ListPostsViewHolder viewHolder = adapter.findListPostViewHolder(permLink);
                if (viewHolder != null) {
                    viewHolder.updateLikeFailure(code);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same classification as the request callbacks: an invalid token triggers token expiry with an
     * empty callback, an illegal work shows the violation dialog, and other codes show a
     * code-based toast. Protected so subclasses can change it.
     */
    protected void showLikePhotoErrorToast(String code) {
        if (ResponseCode.isInValidToken(code)) {
            SessionHelper.tokenExpired(mActivity, () -> {

            });
        } else if (ResponseCode.isIllegalWork(code)) {
            mViolationDialog.show();
        } else {
            PixbeToastUtils.showToastByCode(mActivity, code);
        }
    }

    @Override
    public void onCommentClick(DiscoverHotspot data, int position) {
    }

    /**
     * Opens the list of users who liked the post, passing the permlink, the author and the current
     * like count under the keys "photon", "account" and "likeNumber".
     */
    @Override
    public final void onFavoritedClick(DiscoverHotspot data) {
        SessionHelper.isSessionOpened(mActivity, () -> {
            Intent intent = new Intent(mActivity, ProductionLikesActivity.class);
            intent.putExtra("photon", data.getPermlink());
            intent.putExtra("account", data.getAuthor());//被点赞的作品作者
            intent.putExtra("likeNumber", data.getLikeNum());//喜欢人数
            mActivity.startActivity(intent);
        }, new LoginHelper.CancelCallback[0]);
    }

    @Override
    public final void onTagItemClick(String tag) {
        TagGalleryActivity.startTagGallery(mActivity, tag);
    }

    /**
     * Toggles follow: it reads the follow state of the reposter for a repost or of the author
     * otherwise, and asks the presenter for the opposite.
     */
    @Override
    public final void onFollowClick(DiscoverHotspot data, int position) {
        SessionHelper.isSessionOpened(mActivity, () -> {
            boolean isFollowed = (!TextUtils.isEmpty(data.getBlog())) ?
                    data.isBlog_follow() : data.isFollow();
            mPresenter.follow(data, false, position, !isFollowed);
        }, new LoginHelper.CancelCallback[0]);
    }

    @Override
    public void onDescribeClick(ListPostsViewHolder viewHolder) {

    }

    @Override
    public void onGroupTagClick(DiscoverHotspot data, int position) {

    }

    /**
     * Opens the earnings screen. The settled flag lets that screen know whether the work's
     * earnings are final.
     */
    @Override
    public final void onMoneyClick(DiscoverHotspot data) {
        WorkRewardActivity.startWorkEarningsActivity(mActivity, data.getAuthor(), data.getPermlink(), data.workStatusIsSettled());
    }

    @Override
    public final void onBlockchainClick(DiscoverHotspot data) {
        BlockchainActivity.startBlockChainActivity(mActivity, data);
    }

    /**
     * Opens the post detail with showType 1 and continue true, and passes whether the shared
     * player is playing so the detail screen can resume playback.
     */
    @Override
    public final void onMoreCommentClick(DiscoverHotspot data) {
        SessionHelper.isSessionOpened(mActivity, () -> {
            Intent detailIntent = new Intent(mActivity, RecordDetailActivity.class);
            detailIntent.putExtra("posts", data);
            detailIntent.putExtra("showType", 1);
            detailIntent.putExtra("continue", true);
            detailIntent.putExtra("play", PIxVideoPlayer.getInstance().isPlaying());
            mActivity.startActivity(detailIntent);
        }, new LoginHelper.CancelCallback[0]);
    }

    /**
     * Opens the AI creative detail for the post's AI work id. getAiCreateWorkInfo is called
     * without a null check, so this is expected only for AI posts.
     */
    @Override
    public void onAiWorksContentClick(DiscoverHotspot data, int position) {
        SessionHelper.isSessionOpened(mActivity, () -> {
            AiCreativeDetailFromPostActivity.launch(mActivity, data.getAuthor(), data.isFollow(),
                    data.getNickName(), data.getHeaderUrl(), data.getAiCreateWorkInfo().getId(), true);
        }, new LoginHelper.CancelCallback[0]);
    }

    @Override
    public final void onTransmitClick(DiscoverHotspot data, int position) {
        SessionHelper.isSessionOpened(mActivity, () -> {
        }, new LoginHelper.CancelCallback[0]);
    }

    /**
     * Share repeats the menu's share branch, including the forbidden-share check and player pause.
     * Transmit refuses one's own post and already-transmitted posts, then needs a valid power
     * check before forwarding and calling the transmitClick hook.
     */
    @Override
    public void onActionClick(DiscoverHotspot data, int position, IPostsAction action) {
        if (action instanceof ShareAction) {
            if (ConfigManager.getInstance(mActivity).forbiddenShare()) {
                PixbeToastUtils.showForbiddenShareLong();
                return;
            }
            ShareActivity.launchActivity(mActivity, ShareConstant.TYPE_POST, data, ShareParamUtils.INSTANCE.genShareWorkParam("share_type_unknown", data.getNickName()), Session.tryToGetUserInfo() != null && TextUtils.equals(data.getNickName(), Session.tryToGetUserInfo().getNickname()) ? "PersonalPost" : "OtherPost");
            PIxVideoPlayer.getInstance().setNeedPlayBtn(true);
            PIxVideoPlayer.getInstance().pause();
        } else if (action instanceof TransmitAction) {
            SessionHelper.isSessionOpened(mActivity, () -> {
                String account = Session.tryToGetAccount();
                if (data.getAuthor().equals(account)) {
                    PixbeToastUtils.showShort(mActivity.getString(R.string.general_error_transmit));
                } else if (data.isTransmit()) {
                    PixbeToastUtils.showShort(R.string.string_transmited_cant_cancel);
                } else {
                    VerifyPowerUtils.VerifyPowerResult result = VerifyPowerUtils.verifyUserPower(mActivity, 3, false);
                    if (data.isTransmit() || result.isValid(mActivity)) {
                        // Within this branch isTransmit is false, so the presenter is always asked
                        // to forward, not to undo.
                        mPresenter.forwardPost(data, position, !data.isTransmit());
                        transmitClick(data, position);
                    }
                }
            }, new LoginHelper.CancelCallback[0]);
        }
    }

    /**
     * Opens the list of accounts that transmitted the post. The transmit count travels under the
     * "likeNumber" key, the same key the likes list uses.
     */
    @Override
    public final void onTransmitedClick(DiscoverHotspot data) {
        SessionHelper.isSessionOpened(mActivity, () -> {
            Intent intent = new Intent(mActivity, TransmitListActivity.class);
            intent.putExtra("photon", data.getPermlink());
            intent.putExtra("account", data.getAuthor());//被转发的作品作者
            intent.putExtra("likeNumber", data.getTransmitNum());//转发人数
            mActivity.startActivity(intent);
        }, new LoginHelper.CancelCallback[0]);

    }

    /**
     * Shows the comment-options array. Only index 0 acts: it puts the post description on the
     * clipboard as plain text and confirms with a toast.
     */
    @Override
    public void onCopyContent(DiscoverHotspot data) {
        String[] items = mActivity.getResources().getStringArray(R.array.picture_detail_comment_other);

        new AlertDialog.Builder(mActivity).setCancelable(true)
                .setSingleChoiceItems(new HomeDialogAdapter(mActivity, items, false), -1, (dialog, which) -> {
                    dialog.cancel();
                    if (which == 0) {
                        ClipData myClip;
                        myClip = ClipData.newPlainText("picture_detail_content", data.getDescription());
                        ClipboardManager myClipboard;
                        myClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        myClipboard.setPrimaryClip(myClip);
                        PixbeToastUtils.showShort(mActivity.getString(R.string.product_block_chain_copy));

                    }
                })
                .show();
    }

    /**
     * Opens the full-screen image preview at the tapped index with a dot indicator and
     * single-fling mode, logging an analytics event when EXIF info is opened.
     */
    @Override
    public final void onPhotoClick(List<PreViewInfo> previewInfo, int position) {
        GPreviewBuilder.from(mActivity)
                .setData(previewInfo)
                .setCurrentIndex(position)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setExifShowListener(view -> {
                    AnalyticsUtils.getInstance().logEvent("EXIF_Click");
                })
                .setSingleShowType(false)
                .setSingleFling(true)
                .start();
    }

    /**
     * Mint progress callback. Unlike the like callbacks, the mint callbacks are not posted through
     * mHandler. It updates the bound holder, then refreshes the whole adapter.
     */
    @Override
    public void onProcessing(String permlink, String msg, String tile, String description) {
        if (mAdapter instanceof BasePostsListAdapter) {
            BasePostsListAdapter adapter = (BasePostsListAdapter) mAdapter;
            ListPostsViewHolder viewHolder = adapter.findListPostViewHolder(permlink);
            if (viewHolder != null) {
                viewHolder.progressCast(permlink);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On mint success only the bound holder is updated, and no adapter-wide refresh follows.
     */
    @Override
    public void onSuccess(String permlink) {
        if (mAdapter instanceof BasePostsListAdapter) {
            BasePostsListAdapter adapter = (BasePostsListAdapter) mAdapter;
            ListPostsViewHolder viewHolder = adapter.findListPostViewHolder(permlink);
            if (viewHolder != null) {
                viewHolder.nftCastSuccess(permlink);
            }
        }
    }

    /**
     * On mint failure it updates the bound holder and then refreshes the whole list, as
     * onProcessing does.
     */
    @Override
    public void onFailed(String permlink) {
        if (mAdapter instanceof BasePostsListAdapter) {
            BasePostsListAdapter adapter = (BasePostsListAdapter) mAdapter;
            ListPostsViewHolder viewHolder = adapter.findListPostViewHolder(permlink);
            if (viewHolder != null) {
                viewHolder.nftCastFailed(permlink);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
