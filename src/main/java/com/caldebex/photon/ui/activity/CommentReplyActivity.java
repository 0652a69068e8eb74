/*
 * Shows one comment with its replies and lets the user reply to, like, copy, delete or report any
 * row. The data comes either from a serialized Comment in the launching intent or from the
 * presenter's commentReplies request, which answers through commentRepliesSuccess or
 * commentRepliesFailed. initCommentData fills commentList, which the adapter shares, with the root
 * comment at index 0 and its replies after it. replyComent and commentPosition hold the current
 * reply target, which row clicks, onReplyClick, the keyboard scroll and sending all share. Sends
 * and deletes go out through CommentManager and EventBus CommentEvents, and onCommentChanged
 * rebuilds the list from mComment when one arrives.
 */
package com.caldebex.photon.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.contract.CommentReplyContract;
import com.caldebex.photon.di.component.DaggerCommentReplyComponent;
import com.caldebex.photon.di.module.CommentReplyModule;
import com.caldebex.photon.event.CommentEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.CommentReplyPresenter;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.account.CommentManager;
import com.caldebex.photon.ui.account.earning.reward.WorkRewardActivity;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import com.caldebex.photon.ui.account.power.VerifyPowerUtils;
import com.caldebex.photon.ui.adapter.CommentReplyAdapter;
import com.caldebex.photon.ui.adapter.HomeDialogAdapter;
import com.caldebex.photon.utils.CommonViewUtil;
import com.caldebex.photon.utils.HotspotListener;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 回复页面
 */
public class CommentReplyActivity extends BaseActivity<CommentReplyPresenter>
        implements CommentReplyContract.View, HotspotListener<Comment>, KeyboardInputView.IKeyboardCallback {
    /**
     * Intent key for a serialized Comment. When it is present, that comment is shown with no
     * request; when it is absent, the author/permlink extras drive a commentReplies request.
     */
    public static final String EXTRA_COMMENT = "EXTRA_COMMENT";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_view_post)
    TextView viewPost;
    @BindView(R.id.rv_comment_list)
    RecyclerView recyclerView;
    @BindView(R.id.fl_keyboard)
    KeyboardInputView keyboardInputView;
    @BindView(R.id.flInterceptFrameLayout)
    InterceptFrameLayout interceptFrameLayout;

    private AppComponent mAppComponent;
    private CommentReplyAdapter mAdapter;
    private List<Comment> commentList = new ArrayList<>();
    private MaterialDialog mLoadingDialog;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter index of the row being replied to. It stays -1 until a row is tapped, and
     * onKeyboardOpened scrolls to it.
     */
    private int commentPosition = -1;

    /**
     * replyComent is the comment the next reply answers; mComment is the root shown at index 0.
     * Both point at the root after initCommentData.
     */
    private Comment replyComent, mComment;

    private String mAuthor, permlink;
    private String objAuthor, objPermlink;
    private int type;
    private ClipboardManager clipboard;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.mAppComponent = appComponent;
        DaggerCommentReplyComponent.builder()
                .appComponent(appComponent)
                .commentReplyModule(new CommentReplyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment_reply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        // The button comes from another package's R class; its tap opens the parent post through
        // onClick.
        findViewById(com.valvarel.pixbe.R.id.btn_next_step).setVisibility(View.VISIBLE);
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        viewPost.setText(getString(R.string.review_image_content));
        viewPost.setTextColor(ContextCompat.getColor(this, R.color.color_459cfc));
        mAdapter = new CommentReplyAdapter(this, mAppComponent, commentList, this);
        // A tap only targets a row whose commentStatus is 0. Unlike onReplyClick, it always
        // switches the target and passes isClear as false.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Comment bean = (Comment) adapter.getItem(position);
            if (bean.getCommentStatus() == 0) {
                replyComent = (Comment) adapter.getItem(position);
                commentPosition = position;
                showKeyboard(position, replyComent, false);
            }
        });
        layoutManager = new LinearLayoutManager(mAppComponent.application(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        interceptFrameLayout.setInterceptTouchEventDelegate(keyboardInputView);
        keyboardInputView.setKeyboardCallback(this);

        Intent intent = getIntent();
        // A showType of 1 makes the viewPost link visible in initCommentData; any other value
        // hides it.
        type = intent.getIntExtra("showType", 0);
        if (intent.hasExtra(EXTRA_COMMENT)) {
            mComment = (Comment) intent.getSerializableExtra(EXTRA_COMMENT);
            initCommentData(mComment, false);
        } else {
            mAuthor = intent.getStringExtra("author");
            permlink = intent.getStringExtra("permlink");
            objAuthor = intent.getStringExtra("objAuthor");
            objPermlink = intent.getStringExtra("objPermlink");
            // The request runs only inside the session-opened callback, with a Bearer header built
            // from the active access token; the trailing 60 is passed through unchanged.
            SessionHelper.isSessionOpened(this, () -> {
                String Bearer = PixgramUtils.generateBearerAuthorization(Session.getActiveSession().getAccessToken().accessToken);
                mPresenter.commentReplies(mAuthor, permlink, objAuthor, objPermlink, Bearer, 60);
            });
        }
        // Built here and reused by showDialogLoading/hideDialogLoading, which only show and hide
        // it.
        mLoadingDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Puts the root comment at index 0, then its replies, and updates the title count. It clears
     * the list first, so each call replaces the rows.
     */
    private void initCommentData(Comment data, boolean isNetwork) {
        // mAuthor is overwritten with the loaded comment's author, so later reloads in
        // onActivityResult use this value, not the intent extra.
        mComment = data;
        replyComent = data;
        mAuthor = data.getAuthor();
        viewPost.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        commentList.clear();
        commentList.add(data);
        // Only network data is merged with locally held child comments; the intent path skips
        // this.
        if (isNetwork) {
            // 网络数据，需要合并一下本地新评论
            ArrayList<Comment> childComments = CommentManager.getInstance().getLocalChilds(data.getAuthor(), data.getPermlink());
            if (childComments != null && childComments.size() > 0) {
                ArrayList<Comment> replies = data.getReplies();
                // A null reply list is replaced with an empty one so the merge has a target. On
                // the intent path getReplies() must already be non-null, because the addAll below
                // would throw on null.
                if (replies == null) {
                    replies = new ArrayList<>();
                    data.setReplies(replies);
                }
                CommentManager.getInstance().reDuplicatedMerge(replies, childComments);
            }
        }
        commentList.addAll(data.getReplies());
        // The plural form is picked by the reply count. With 3 replies, both the quantity and the
        // format argument are 3, and formatQuantity then rewrites that number in the string.
        String replyTitle = getResources().getQuantityString(R.plurals.comment_reply_title, data.getReplies().size(), data.getReplies().size());
        replyTitle = NumberFormatUtil.INSTANCE.formatQuantity(this, replyTitle, data.getReplies().size());
        toolbarTitle.setText(replyTitle);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentRepliesSuccess(Comment data) {
        initCommentData(data, true);
    }

    @Override
    public void commentRepliesFailed(String code) {
        // The empty layout is set before the branch, so every failure leaves the list showing it.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_user_search, (ViewGroup) recyclerView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        // A deleted work picks its message from whether mAuthor is the signed-in user; a deleted
        // reply checks objAuthor instead.
        if (ResponseCode.isWorkDeletedCode(code)) {
            showDeleteDialog();
        } else if (ResponseCode.replyDeleted(code)) {
            int contentRes = Session.isOwnerUser(objAuthor) ? R.string.string_deleted_reply_self : R.string.string_deleted_reply_other;
            MaterialDialog deleteDialog = new MaterialDialog.Builder(this)
                    .title(R.string.general_tips)
                    .content(getString(contentRes))
                    .positiveText(R.string.general_confirm)
                    .onPositive((dialog, which) -> {
                        dialog.cancel();
                        killMyself();
                    }).build();
            // The dialog cannot be dismissed by an outside touch, so the only way out is confirm,
            // which closes the screen.
            deleteDialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
            deleteDialog.setCanceledOnTouchOutside(false);
            deleteDialog.show();
        } else {
            PixbeToastUtils.showToastByCode(CommentReplyActivity.this, code);
        }
    }

    private void showDeleteDialog() {
        int contentRes = Session.isOwnerUser(mAuthor) ? R.string.string_deleted_comment_self : R.string.string_deleted_comment_other;
        MaterialDialog deleteDialog = new MaterialDialog.Builder(this)
                .title(R.string.general_tips)
                .content(getString(contentRes))
                .positiveText(R.string.general_confirm)
                .onPositive((dialog, which) -> {
                    dialog.cancel();
                    killMyself();
                }).build();
        deleteDialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.show();
    }

    @Override
    public void likeCommentSuccess(Comment data, HomeFollowLikeBean power, int position) {
        // The like is applied locally first: money from the response, liked flag, and count plus
        // one. The event carries the root's parent author and permlink as the post key when
        // mComment is loaded.
        data.setTotalMoney(power.getTotalMoney());
        data.setLike(true);
        data.setLikeNum(data.getLikeNum() + 1);
        CommentEvent event = new CommentEvent(null, data, CommentEvent.TYPE_LIKE, this);
        if (mComment != null) {
            event.setPostAuthor(mComment.getParentAuthor());
            event.setPostPermlink(mComment.getParentPermlink());
        }
        EventBus.getDefault().post(event);
    }

    @Override
    public void likeCommentFailed(String errorCode) {
        // The argument 4 matches the verifyUserPower(this, 4) check made in onPhotoClick before
        // the like was sent.
        UserPowerManager.getInstance(this).restoreUserPower(4);
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    @Override
    public void changeFavoriteStatus(Comment data, boolean isFavorite, int position) {
        data.setClickFavorite(isFavorite);
        // The true payload lets the adapter rebind the row partially instead of fully.
        mAdapter.notifyItemChanged(position, true);
    }

    @Override
    public void deleteCommentSuccess(Comment commentBean) {
        // Nothing in the list changes here. Rows are updated only when a CommentEvent subscriber
        // such as onCommentChanged handles the delete event.
        EventBus.getDefault().post(CommentEvent.buildDelete(commentBean, this));
    }

    @Override
    public void deleteCommentFailed(String errorCode) {
        // Only an invalid token gets a response; every other error code is ignored silently.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        }
    }

    @Override
    public void showDialogLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void hideDialogLoading() {
        // hide() keeps the dialog instance so showDialogLoading can show it again.
        mLoadingDialog.hide();
    }

    @Override
    public void onReplyCommentClick(Comment bean, Comment children, int position) {

    }

    @Override
    public void onLongReplyClick(Comment bean, int position) {
        // The menu order is 0 copy, 1 delete for your own comment or report for others, and 2
        // report only when isPostSelfNeedReport holds; that case swaps in the post-owner array.
        boolean isCommentSelf = PixgramUtils.isSelfComment(bean);
        boolean isPostSelfNeedReport = PixgramUtils.isSelfPostNotSelfComment(bean);
        String[] shiedTexts = getResources().getStringArray(isCommentSelf ? R.array.picture_detail_comment_self : R.array.picture_detail_comment_other);
        String[] shiedTextsPostSelf = isPostSelfNeedReport ? getResources().getStringArray(R.array.picture_detail_comment_self_post) : shiedTexts;

        new AlertDialog.Builder(this)
                .setCancelable(true)
                .setSingleChoiceItems(new HomeDialogAdapter(this, shiedTextsPostSelf, false), -1, (d, index) -> {
                    d.cancel();
                    if (index == 0) {
                        ClipData cData = ClipData.newPlainText("picture_detail_comment", bean.getBody());
                        clipboard.setPrimaryClip(cData);
                        PixbeToastUtils.showShort(getString(R.string.product_block_chain_copy));
                    } else if (index == 1) {
                        if (isCommentSelf) {
                            // Deleting your own comment first requires an open session, then a
                            // confirmation dialog.
                            SessionHelper.isSessionOpened(this, () -> showDeleteCommentDialog(bean));
                        } else {
                            CommonViewUtil.INSTANCE.showReportDialog(bean, this);
                        }
                    } else if (isPostSelfNeedReport && index == 2) {
                        CommonViewUtil.INSTANCE.showReportDialog(bean, this);
                    }
                })
                .show();
    }

    @Override
    public void onLongReplyCommentClick(Comment bean, int position) {
        // Same menu and index rules as onLongReplyClick; only the clipboard label differs.
        boolean isCommentSelf = PixgramUtils.isSelfComment(bean);
        boolean isPostSelfNeedReport = PixgramUtils.isSelfPostNotSelfComment(bean);
        String[] shiedTexts = getResources().getStringArray(isCommentSelf ? R.array.picture_detail_comment_self : R.array.picture_detail_comment_other);
        String[] shiedTextsPostSelf = isPostSelfNeedReport ? getResources().getStringArray(R.array.picture_detail_comment_self_post) : shiedTexts;

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setSingleChoiceItems(new HomeDialogAdapter(this, shiedTextsPostSelf, false), -1, (d, index) -> {
                    d.cancel();
                    if (index == 0) {
                        ClipData cData = ClipData.newPlainText("picture_detail_reply", bean.getBody());
                        clipboard.setPrimaryClip(cData);
                        PixbeToastUtils.showShort(getString(R.string.product_block_chain_copy));
                        return;
                    } else if (index == 1) {
                        if (isCommentSelf) {
                            SessionHelper.isSessionOpened(this, () -> showDeleteCommentDialog(bean));
                        } else {
                            CommonViewUtil.INSTANCE.showReportDialog(bean, this);
                        }
                    } else if (isPostSelfNeedReport && index == 2) {
                        CommonViewUtil.INSTANCE.showReportDialog(bean, this);
                    }
                })
                .show();
    }

    private void showDeleteCommentDialog(final Comment data) {
        // An empty parent author selects the top-level comment wording; any other value selects
        // the reply wording.
        int stringRes = TextUtils.isEmpty(data.getParentAuthor()) ? R.string.string_delete_comment : R.string.string_delete_reply;
        MaterialDialog deleteCommentConfirmDialog = new MaterialDialog.Builder(this)
                .title(R.string.general_tips)
                .content(getString(stringRes))
                .positiveText(R.string.user_change_withdraw_confirm)
                .onPositive((dialog, which) -> {
                    dialog.cancel();
                    // The result returns through deleteCommentSuccess or deleteCommentFailed.
                    mPresenter.deleteComment(data);
                })
                .negativeText(R.string.user_change_withdraw_cancel)
                .onNegative((dialog, which) -> dialog.cancel())
                .build();
        deleteCommentConfirmDialog.setCanceledOnTouchOutside(false);
        deleteCommentConfirmDialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
        deleteCommentConfirmDialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
        deleteCommentConfirmDialog.show();
    }

    @Override
    public void onPhotoClick(Comment commentBean, int position) {
        // An already-liked comment ignores the tap. Liking your own comment only shows a toast;
        // otherwise the session and the power check (4) must both pass before likePicture runs.
        if (!commentBean.isLike()) {
            if (commentBean.getAuthor().equals(Session.tryToGetAccount())) {
                PixbeToastUtils.showShort(getString(R.string.general_error_favorite));
            } else {
                SessionHelper.isSessionOpened(this, () -> {
                    if (VerifyPowerUtils.verifyUserPower(this, 4).isValid(CommentReplyActivity.this)) {
                        mPresenter.likePicture(commentBean, position);
                    }
                });
            }
        }
    }

    @Override
    public void onMoneyClick(Comment commentBean) {
        // workStatusIsSettled() is forwarded so the earnings screen knows the work's settlement
        // state.
        WorkRewardActivity.startWorkEarningsActivity(this, commentBean.getAuthor(), commentBean.getPermlink(), commentBean.workStatusIsSettled());
    }

    @Override
    public void onUpvoteClick(Comment commentBean) {
        Intent intent = new Intent(this, ProductionLikesActivity.class);
        // Keys and values must match what ProductionLikesActivity reads; "photon" carries the
        // permlink.
        intent.putExtra("photon", commentBean.getPermlink());
        intent.putExtra("account", commentBean.getAuthor());
        intent.putExtra("likeNumber", commentBean.getLikeNum());
        launchActivity(intent);
    }

    @Override
    public void onReplyClick(Comment commentBean, View view, int position) {
        // Tapping the same row again keeps the current target; another row, or no target, switches
        // to the tapped comment. The keyboard then opens with isClear true.
        if (commentPosition != position || replyComent == null) {
            replyComent = commentBean;
            commentPosition = position;
        }
        showKeyboard(position, replyComent, true);
    }

    private void showKeyboard(int index, Comment bean, boolean isClear) {
        Resources res = getResources();
        // Row 0 is the root and gets the comment-reply hint; every other row gets the
        // reply-to-other hint. Both are filled with the target's nickname.
        int stringRes = index == 0 ? R.string.home_comment_reply_hint : R.string.home_picture_reply_other;
        String text = res.getString(stringRes, bean.getNickName());
        keyboardInputView.updateHint(text);
        keyboardInputView.showKeyboard(isClear);
    }

    @OnClick({com.valvarel.pixbe.R.id.btn_next_step})
    void onClick(View view) {
        switch (view.getId()) {
            case com.valvarel.pixbe.R.id.btn_next_step:
                // mComment is null until the data loads, so a tap before then is ignored.
                if (mComment == null) {
                    break;
                }
                Intent intent = new Intent(this, RecordDetailActivity.class);
                intent.putExtra("author", mComment.getParentAuthor());
                intent.putExtra("permlink", mComment.getParentPermlink());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBeginShowKeyboard(KeyboardInputView keyboardInputView) {

    }

    @Override
    public void onKeyboardOpened(KeyboardInputView keyboardInputView, int keyboardHeight) {
        // Opening the keyboard without a chosen row makes the root the reply target.
        if (replyComent == null) {
            replyComent = mComment;
        }
        // The row's height counts only if it is laid out on screen; otherwise it is taken as 0.
        View itemView = layoutManager.findViewByPosition(commentPosition);
        int commentHeight = 0;
        if (itemView != null) {
            commentHeight = itemView.getHeight();
        }
        int inputHeight = keyboardInputView.getHeight();
        int toolBarHeight = SizeUtils.dp2px(56);
        // This places the target row's bottom just above the input bar. With a 2000px screen,
        // 800px keyboard, 150px input, a 56dp toolbar of 168px at density 3, and a 200px row, the
        // offset is 682, so the row's top sits 682px from the top of the list.
        int offset = ScreenUtils.getScreenHeight() - keyboardHeight - inputHeight - toolBarHeight - commentHeight;
        layoutManager.scrollToPositionWithOffset(commentPosition, offset);
    }

    @Override
    public void onKeyboardClosed(KeyboardInputView keyboardInputView) {

    }

    @Override
    public void onSendClick(KeyboardInputView keyboardInputView, String comment, CharSequence formatText) {
        // Only spaces and newlines are stripped for this check, and the stripped text is
        // discarded; the comment actually sent is built by the input view in commentPicture.
        String support = comment.replaceAll(" ", "").replaceAll("\n", "");
        if (TextUtils.isEmpty(support)) {//不允许全是空格和换行
            return;
        }
        SessionHelper.isSessionOpened(this, this::commentPicture);
    }

    private void commentPicture() {
        // mComment must be loaded by now, since its author and permlink key the event. The new
        // comment is built against the root and the current reply target.
        Comment bean = keyboardInputView.getComment(null, mComment, replyComent);
        CommentEvent event = new CommentEvent(mComment.getAuthor(), mComment.getPermlink(), null, bean, null, 0, this);
        CommentManager.getInstance().comment(bean, event);
        // The input is cleared right after handing off to CommentManager; any failure comes back
        // later as TYPE_COMMENT_ERROR in onCommentChanged.
        keyboardInputView.hideAndClear();
    }

    @Subscriber
    public void onCommentChanged(CommentEvent event) {
        // An error event shows a token-expired flow or a toast, and the return skips the list
        // rebuild.
        if (event.getType() == CommentEvent.TYPE_COMMENT_ERROR) {
            if (ResponseCode.isInValidToken(event.getErrorCode())) {
                SessionHelper.tokenExpired(this, null);
            } else {
                PixbeToastUtils.showToastByCode(this, event.getErrorCode());
            }
            return;
        }
        // Each rebuild repeats initCommentData's layout without the local merge. The count is size
        // minus 1 because index 0 is the root: 1 root plus 4 replies gives 4.
        CommentManager.getInstance().handleCommentChanged(event, mComment, () -> {
            commentList.clear();
            commentList.add(mComment);
            commentList.addAll(mComment.getReplies());
            String replyTitle = getResources().getQuantityString(R.plurals.comment_reply_title, commentList.size() - 1, commentList.size() - 1);
            replyTitle = NumberFormatUtil.INSTANCE.formatQuantity(this, replyTitle, commentList.size() - 1);
            toolbarTitle.setText(replyTitle);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Subscriber
    public void updateRemakeName(RemakeNameEvent event) {
        List<Comment> list = mAdapter.getData();
        // Remarks are updated on each top-level row and its nested replies. For a reply, an author
        // match wins over a parent match, so when both are the renamed account only the author
        // remark changes.
        for (Comment comment : list) {
            if (comment.getAuthor().equals(event.getAccountName())) {
                comment.setFollowingRemark(event.getRemakeName());
            }
            ArrayList<Comment> replies = comment.getReplies();
            if (replies != null && replies.size() > 0) {
                for (Comment reply : replies) {
                    if (reply.getAuthor().equals(event.getAccountName())) {
                        reply.setFollowingRemark(event.getRemakeName());
                    } else if (reply.getParentAuthor().equals(event.getAccountName())) {
                        reply.setParentFollowingRemark(event.getRemakeName());
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Mention picks are forwarded first; after that, a successful login result reloads the
        // replies with the stored keys and a fresh token.
        keyboardInputView.handleMentionResult(requestCode, resultCode, data);
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                String Bearer = PixgramUtils.generateBearerAuthorization(Session.getActiveSession().getAccessToken().accessToken);
                mPresenter.commentReplies(mAuthor, permlink, objAuthor, objPermlink, Bearer, 60);
            }

            @Override
            public void onResultCancel() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
