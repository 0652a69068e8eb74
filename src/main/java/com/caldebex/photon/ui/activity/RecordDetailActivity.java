/*
 * Shows one post's detail screen: a header view holder for the post (image, video or
 * digital-collection layout), a sticky comment-count header and a paged comment list, with a
 * keyboard input bar for comments and replies. The post comes either as a parcelable extra or from
 * the presenter's obtainDiscoverHotspot request. The presenter's contract callbacks change the
 * shared posts object and redraw through notifiDataChanged. Taps set the reply-target fields,
 * which are read when the keyboard opens and when a comment is sent. EventBus subscribers keep
 * posts in step with changes made on other screens, and lifecycle methods pause, restart and stop
 * the shared video player.
 */
package com.caldebex.photon.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.RecordDetailContract;
import com.caldebex.photon.di.component.DaggerRecordDetailComponent;
import com.caldebex.photon.di.module.RecordDetailModule;
import com.caldebex.photon.digitalcollection.model.MusicPlayer;
import com.caldebex.photon.digitalcollection.model.TimerLiveData;
import com.caldebex.photon.event.CommentEvent;
import com.caldebex.photon.event.DeletePictureEvent;
import com.caldebex.photon.event.RefreshCollectionEvent;
import com.caldebex.photon.event.RefreshDetailEvent;
import com.caldebex.photon.event.RefreshTabEvent;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.caldebex.photon.model.bean.ReportPicture;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.PostActionBasePresenter;
import com.caldebex.photon.presenter.RecordDetailPresenter;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.account.CommentManager;
import com.caldebex.photon.ui.account.earning.reward.WorkRewardActivity;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import com.caldebex.photon.ui.account.power.VerifyPowerUtils;
import com.caldebex.photon.ui.adapter.CommentAdapter;
import com.caldebex.photon.ui.adapter.HomeDialogAdapter;
import com.caldebex.photon.ui.adapter.posts.ListPostsImageViewHolder;
import com.caldebex.photon.ui.adapter.posts.ListPostsVideoViewHolder;
import com.caldebex.photon.ui.adapter.posts.ListPostsViewHolder;
import com.caldebex.photon.ui.adapter.posts.SimplePostsListActionsListener;
import com.caldebex.photon.ui.adapter.viewholder.DigitalPostViewHolder;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.CommonViewUtil;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.HotspotListener;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;
import com.caldebex.photon.widget.decoration.HeaderStickyDecoration;
import com.caldebex.photon.widget.video.AdapterDataChangeObserver;
import com.caldebex.photon.widget.video.PIxVideoPlayer;
import com.caldebex.photon.widget.video.PixVideoManager;
import com.caldebex.photon.widget.video.RecordDetailVideoPresenter;
import com.caldebex.photon.widget.video.ScrollToPlayHelper;
import com.caldebex.photon.widget.video.SimpleVideoViewActionListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kennyc.view.MultiStateView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves as the presenter's View, the pull-to-refresh listener, the receiver of comment-row
 * callbacks from CommentAdapter, the keyboard callback, and the header listener whose bindView
 * rebinds the post header.
 */
public class RecordDetailActivity extends BaseActivity<RecordDetailPresenter> implements RecordDetailContract.View, SwipeRefreshLayout.OnRefreshListener, HotspotListener<Comment>,
        KeyboardInputView.IKeyboardCallback, CommentAdapter.HeaderViewHolderListener {

    /**
     * Intent extra read into fromType. A value of 1 turns on the analytics events logged on
     * keyboard open, favorite and transmit; without the extra it stays -1.
     */
    public static final String FROM_TYPE = "fromtype";
    /**
     * Same key as the "author" extra that initData reads.
     */
    public static final String PARAM_AUTHOR = "author";
    /**
     * Same key as the "permlink" extra that initData reads.
     */
    public static final String PARAM_PERMLINK = "permlink";

    @BindView(R.id.multi_state_view)
    MultiStateView multiStateView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.keyboard_input_view)
    KeyboardInputView keyboardInputView;
    @BindView(R.id.photo_detail_intercept)
    InterceptFrameLayout interceptFrameLayout;

    /**
     * Adapter data index of the comment being replied to, or -1 when the reply goes to the post
     * itself. onKeyboardOpened adds the header count to it to find the row to scroll to.
     */
    private int commentPosition = -1;
    /**
     * Comment the reply is aimed at; null when commenting on the post.
     */
    private Comment clickComment;
    /**
     * Top-level comment that holds clickComment when replying to a child reply, otherwise null.
     * Both fields go to keyboardInputView.getComment when sending.
     */
    private Comment parentComment;

    private DiscoverHotspot posts;
    private String objAuthor;
    private String objPermlink;
    /**
     * Read once, after the first successful fetch, to open the keyboard for a post comment; then
     * cleared.
     */
    private boolean autoBeginComment;
    private int fromType = -1;
    /**
     * Pixel height of the tapped comment row minus its child reply views, used as the scroll
     * offset in onKeyboardOpened; 0 means the post header is the anchor.
     */
    private int commentSelectHeight = 0;

    private ClipboardManager clipboard;
    private TextView title;
    private MaterialDialog violationDialog;
    private MaterialDialog loadDialog;
    private ListPostsViewHolder mHeaderViewHolder;
    private CommentAdapter mAdapter;
    private TextView mCommentNumber;
    private LinearLayoutManager layoutManager;
    private PixVideoManager mVideoManager;
    private ScrollToPlayHelper mScrollToPlayHelper;
    private PostsActionListener mPostsActionListener;

    private AppComponent mAppComponent;

    /**
     * author and permlink name the post to fetch. Extras win; they fall back to the parcelable
     * post only when one of them is missing.
     */
    private String author;
    private String permlink;
    /**
     * From the showType extra. 1 makes setupViews scroll to the first comment, after which it is
     * reset to 0 so the jump happens once.
     */
    private int type;
    private View stickyHeader;

    /**
     * Passes the whole post as the "posts" extra, so initData renders it at once and skips the
     * network fetch.
     */
    public static void launch(Context context, DiscoverHotspot data) {
        Intent newIntent = new Intent(context, RecordDetailActivity.class);
        newIntent.putExtra("posts", data);
        context.startActivity(newIntent);
    }

    /**
     * Indeterminate progress dialog that neither back nor an outside touch can close; shown while
     * a forward request runs (onPostForwardUIStatusChanged).
     */
    private void initLoadDialog() {
        mLoadingDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .build();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_record_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Kept before injection because later code uses it for application strings and for the
        // current-activity check in onCommentChanged. The inject call fills mPresenter.
        this.mAppComponent = appComponent;
        DaggerRecordDetailComponent
                .builder()
                .appComponent(appComponent)
                .recordDetailModule(new RecordDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EmptyContentHandler handler = new EmptyContentHandler(this);
        mVideoPresenter = new RecordDetailVideoPresenter(this);
        // The empty state uses the shared empty-content view, shown for filtered, missing or
        // deleted posts.
        multiStateView.setViewForState(handler.getContentView(), MultiStateView.VIEW_STATE_EMPTY);

        Intent intent = getIntent();
        fromType = intent.getIntExtra(FROM_TYPE, -1);
        // May be null; then the post is fetched by author and permlink below.
        posts = intent.getParcelableExtra("posts");

        type = intent.getIntExtra("showType", 0);
        author = intent.getStringExtra("author");
        permlink = intent.getStringExtra("permlink");

        objAuthor = intent.getStringExtra("objAuthor");
        objPermlink = intent.getStringExtra("objPermlink");
        autoBeginComment = intent.getBooleanExtra("autoBeginComment", false);
        boolean showKeyBoard = intent.getBooleanExtra("showKeyboard", false);
        // When "continue" is set, the shared player's current playing state is handed to the video
        // presenter, so playback carries over from the launching screen.
        boolean goContinue = intent.getBooleanExtra("continue", false);

        // Example: an intent with posts but only "author" set still takes both author and permlink
        // from posts, so the pair always comes from one source.
        if (posts != null && (author == null || permlink == null)) {
            author = posts.getAuthor();
            permlink = posts.getPermlink();
        }

        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        if (goContinue)
            mVideoPresenter.setIsplaying(PIxVideoPlayer.getInstance().isPlaying());


        initLoadDialog();
        setSupportActionBar(mToolbar);
        keyboardInputView.setKeyboardCallback(this);
        // Touch interception on the frame is delegated to the keyboard input view.
        interceptFrameLayout.setInterceptTouchEventDelegate(keyboardInputView);

        mToolbar.setNavigationOnClickListener(v -> killMyself());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Shifts the refresh spinner down by 24dp from the top.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, SizeUtils.dp2px(24f));

        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Without an item animator, the frequent notifyDataSetChanged and notifyItemChanged calls
        // redraw rows in place with no change animation.
        recyclerView.setItemAnimator(null);
        mVideoManager = new PixVideoManager();
        mScrollToPlayHelper = new ScrollToPlayHelper(null);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CommentAdapter(this, mAppComponent, null, this);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setHeaderViewHolderListener(this);
        mAdapter.registerAdapterDataObserver(mDataObserver);
        // Needs an open session. Comments that CommentManager reports as local data are skipped.
        // Otherwise the tapped top-level comment becomes the reply target (parentComment cleared)
        // and the keyboard opens without clearing the draft.
        mAdapter.setOnItemClickListener((adapter, view, position) -> SessionHelper.isSessionOpened(this, () -> {
            Comment data = (Comment) adapter.getItem(position);
            if (!CommentManager.getInstance().isLocalData(data)) {
                parentComment = null;
                clickComment = (Comment) adapter.getItem(position);
                commentPosition = position;
                // Example: a 300 px row whose child replies take 180 px gives 120, so only the
                // comment's own part is kept above the keyboard.
                commentSelectHeight = view.getHeight() - mAdapter.getItemChildsHeight(view);
                keyboardInputView.updateHint(getString(R.string.home_picture_reply_other, clickComment.getNickName()));
                keyboardInputView.showKeyboard(false);
            }
        }));
        mAdapter.setOnLoadMoreListener(this::loadMore, recyclerView);

        // Built after mAdapter exists, since the listener holds the adapter and the recycler view.
        mPostsActionListener = new PostsActionListener(this, mPresenter, mAdapter);

        // The empty view is inflated against the list's parent for layout params but not attached;
        // the adapter shows it when there are no comments.
        ViewGroup contentView = (ViewGroup) recyclerView.getParent();
        View no_follow_discover = getLayoutInflater().inflate(R.layout.empty_user_comment, contentView, false);
        no_follow_discover.findViewById(R.id.no_follow_discover).setOnClickListener(v -> showKeyboardInputViewFocused());
        mAdapter.setEmptyView(no_follow_discover);
        // Keeps the header rows visible alongside the empty view instead of replacing them.
        mAdapter.setHeaderAndEmpty(true);

        initDialog();

        // A passed-in post is shown without a request. Otherwise the fetch's result arrives in
        // obtainDiscoverHotspotSuccess or Failed, with an empty blog argument.
        if (posts != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            keyboardInputView.setVisibility(View.VISIBLE);
            setupViews(posts, false);
        } else {
            mPresenter.obtainDiscoverHotspot(author, permlink, objAuthor, objPermlink, Session.tryToGetAccount(), "");
        }

        if (showKeyBoard) {
            // Waits 500 ms and opens the keyboard only if the screen is still resumed, so a screen
            // that has gone to the background does not pop the keyboard.
            keyboardInputView.postDelayed(() -> {
                if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    showKeyboardInputViewFocused();
                }
            }, 500);
        }
        // Sticky registration also delivers sticky events posted before this screen existed;
        // onDestroy removes the sticky RefreshUserFollowEvent.
        EventBus.getDefault().registerSticky(this);
    }

    /**
     * Opens the keyboard for a post comment: no row offset, generic hint, and the draft is cleared
     * (showKeyboard's argument is the clear-text flag, as onReplyClick shows).
     */
    private void showKeyboardInputViewFocused() {
        commentSelectHeight = 0;
        keyboardInputView.updateHint(getString(R.string.home_picture_reply_hint));
        keyboardInputView.showKeyboard(true);
    }

    /**
     * Builds two dialogs. The violation dialog cannot be cancelled, and any dismissal closes the
     * screen through its dismiss listener. loadDialog is a plain progress dialog for the
     * presenter's dialog-loading calls.
     */
    private void initDialog() {
        @SuppressLint("InflateParams") View violationDialog = LayoutInflater.from(this).inflate(R.layout.fragment_violation_picture, null, false);
        violationDialog.findViewById(R.id.close).setOnClickListener(v -> {
            mAdapter.notifyDataSetChanged();
            RecordDetailActivity.this.violationDialog.dismiss();
        });
        // Kept in a field so the violation paths can set the text again before showing the dialog.
        title = violationDialog.findViewById(R.id.title);
        title.setText(R.string.picture_detail_violation_not_work);
        this.violationDialog = new MaterialDialog.Builder(this).customView(violationDialog, false)
                .cancelable(false)
                .dismissListener(dialog -> killMyself())
                .build();

        loadDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .build();
    }

    /**
     * Does nothing until a post is loaded. It refetches with the post's blog and resets the
     * presenter's paging state, so the next load-more starts over.
     */
    @Override
    public void onRefresh() {
        if (posts == null || mPresenter == null)
            return;
        mPresenter.obtainDiscoverHotspot(posts.getAuthor(), posts.getPermlink(), objAuthor, objPermlink,
                Session.tryToGetAccount(), posts.getBlog());
        mPresenter.resetPageFlag();
    }

    /**
     * Asks for the next page of top-level comments; results come back in pictureCommentsSuccess or
     * pictureCommentsFailed.
     */
    private void loadMore() {
        if (mPresenter == null)
            return;
        mPresenter.pictureMoreComments(posts.getAuthor(), posts.getPermlink());
    }

    /**
     * Hops to the main thread through a one-item Observable so the presenter may call from any
     * thread. The null check covers a view that is no longer bound.
     */
    @Override
    public void showLoading() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Same main-thread hop as showLoading, turning the spinner off.
     */
    @Override
    public void hideLoading() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        PixbeToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /**
     * Goes through onBackPressed, so every close also sets the play-button flag on the shared
     * video view.
     */
    @Override
    public void killMyself() {
        this.onBackPressed();
    }

    /**
     * Refetches the post with the signed-in account, or whatever tryToGetAccount returns when
     * none.
     */
    @OnClick({R.id.no_follow_discover})
    void onClick(View view) {
        String name = Session.tryToGetAccount();
        if (view.getId() == R.id.no_follow_discover) {
            mPresenter.obtainDiscoverHotspot(author, permlink, objAuthor, objPermlink, name, "");
        }
    }

    /**
     * The null checks guard calls made before initDialog has run.
     */
    @Override
    public void onShowDialogLoading() {
        if (loadDialog!=null)
            loadDialog.show();
    }

    @Override
    public void onHideDialogLoading() {
        if (loadDialog!=null)
            loadDialog.dismiss();
    }

    /**
     * The follow-loading callbacks only touch the post header; data and position are ignored, and
     * nothing happens before setupViews has built the header.
     */
    @Override
    public void showFollowLoading(IPhotoItem data, int position) {
        if (mHeaderViewHolder != null) {
            mHeaderViewHolder.updateFollowLoadingUI();
        }
    }

    @Override
    public void hideFollowLoading(IPhotoItem data, int position) {
        if (mHeaderViewHolder != null) {
            mHeaderViewHolder.hideFollowLoadingUI();
        }
    }

    @Override
    public void resetFollowLoading(IPhotoItem data, int position) {
        if (mHeaderViewHolder != null) {
            mHeaderViewHolder.resetFollowLoadingUI();
        }
    }

    /**
     * Handles only DiscoverHotspot results. With a non-empty blog and followAuthor false, the
     * blog's follow flag and account are used; otherwise the author's. Example: blog "b" and
     * followAuthor true set the author follow, broadcast the author, and leave followed unchanged.
     * With an empty blog, both follow and followed are set.
     */
    @Override
    public void onFollowDone(IPhotoItem data, boolean followAuthor, int position, boolean isFollow, String error_code) {
        if (data instanceof DiscoverHotspot) {
            if (TextUtils.isEmpty(error_code)) {
                String result;
                if (isFollow) {
                    result = getString(R.string.string_follow_success);
                } else {
                    result = getString(R.string.string_follow_cancel);
                }
                PixbeToastUtils.showShort(result);
                if (!TextUtils.isEmpty(posts.getBlog()) && !followAuthor) {
                    posts.setBlog_follow(isFollow);
                    EventBus.getDefault().post(new RefreshUserFollowEvent(posts.getBlog(), posts.getBlog_headerUrl(), posts.getBlog_nickname(), isFollow));
                } else {
                    posts.setFollow(isFollow);
                    EventBus.getDefault().post(new RefreshUserFollowEvent(posts.getAuthor(), posts.getHeaderUrl(), posts.getNickName(), isFollow));
                }
                if (!followAuthor || TextUtils.isEmpty(posts.getBlog())) {
                    posts.setFollowed(isFollow);
                }
            } else if (ResponseCode.isInValidToken(error_code)) {
                SessionHelper.tokenExpired(this, null);
            } else {
                PixbeToastUtils.showToastByCode(this, error_code);
            }
        }
    }

    /**
     * Keeps the blog and author follow flags in step with follow changes from any screen,
     * including the events this screen posts in onFollowDone, then redraws.
     */
    @Subscriber
    public void refreshUserFollow(RefreshUserFollowEvent event) {
        if (posts != null) {
            if (!TextUtils.isEmpty(posts.getBlog()) && posts.getBlog().equals(event.getAccount())) {
                posts.setBlog_follow(event.isStatus());
            }
            if (posts.getAuthor().equals(event.getAccount())) {
                posts.setFollow(event.isStatus());
            }
            notifiDataChanged();
        }
    }

    /**
     * Runs only when the event's post equals the current one by DiscoverHotspot.equals. It copies
     * group, description, signs, tags and location, then rebinds the header and list.
     */
    @Subscriber
    public void refreshDetail(RefreshDetailEvent event) {
        DiscoverHotspot discoverHotspot = event.getDiscoverHotspot();
        if (discoverHotspot != null && discoverHotspot.equals(posts)) {
            posts.setGroup(discoverHotspot.getGroup());
            posts.setGroupNickName(discoverHotspot.getGroupNickName());
            posts.setDescription(discoverHotspot.getDescription());
            posts.setSigns(discoverHotspot.getSigns());
            posts.setPrimaryTag(discoverHotspot.getPrimaryTag());
            posts.setTags(discoverHotspot.getTags());
            posts.setLocationInfo(discoverHotspot.getLocationInfo());
            mHeaderViewHolder.bindData(posts);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Repeat-forward and repeat-unforward codes count as success, so local state is set to match.
     * Example: transmitNum 5 with isForward true becomes 6, and an undo turns 5 into 4. An
     * illegal-work code marks the post and shows the violation dialog, which closes the screen
     * when dismissed.
     */
    @Override
    public void onForwardDone(DiscoverHotspot data, int position, boolean isForward, String error_code) {
        if (!TextUtils.isEmpty(error_code) && !ResponseCode.isRepeatForwardCode(error_code) && !ResponseCode.isRepeatUnForwardCode(error_code)) {
            if (ResponseCode.isInValidToken(error_code)) {
                SessionHelper.tokenExpired(this, null);
            } else if (ResponseCode.isIllegalWork(error_code)) {
                EventBus.getDefault().post(new RefreshDetailEvent(posts));
                title.setText(R.string.picture_detail_violation_not_work);
                violationDialog.show();
            } else {
                PixbeToastUtils.showToastByCode(this, error_code);
            }
        } else {
            data.setTransmit(isForward);
            data.setTransmitNum(data.getTransmitNum() + (isForward ? 1 : -1));
            EventBus.getDefault().post(new RefreshDetailEvent(data));
            notifiDataChanged();
            if (isForward) {
                PixbeToastUtils.showShort(getString(R.string.transmit_success));
            } else {
                PixbeToastUtils.showShort(getString(R.string.repeal_transmit_success));
            }
        }
    }

    /**
     * On success the collection flag is set and RefreshCollectionEvent lets other lists update.
     * Error codes are checked in order: token, illegal work, then a generic toast.
     */
    @Override
    public void onCollectDone(DiscoverHotspot data, int position, boolean isCollection, String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            showMessage(getString(isCollection ? R.string.string_collection_succeed : R.string.string_cancel_collection_succeed));
            data.setCollection(isCollection);
            EventBus.getDefault().post(new RefreshCollectionEvent(data));
            notifiDataChanged();
        } else if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else if (ResponseCode.isIllegalWork(errorCode)) {
            EventBus.getDefault().post(new RefreshDetailEvent(posts));
            title.setText(R.string.picture_detail_violation_not_work);
            violationDialog.show();
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    /**
     * Shows the blocking progress dialog while forwarding and stores the flag on the post so the
     * header can render the in-progress state.
     */
    @Override
    public void onPostForwardUIStatusChanged(DiscoverHotspot data, int position, boolean isForwarding) {
        if (isForwarding)
            mLoadingDialog.show();
        else
            mLoadingDialog.dismiss();
        data.setClickTransmit(isForwarding);
        notifiDataChanged();
    }

    /**
     * The money total is updated only when the server returns one. The like flag and count are set
     * locally, and the event carries the post's author and permlink so other screens can match the
     * comment.
     */
    @Override
    public void likeCommentSuccess(Comment data, HomeFollowLikeBean homeFollowLikeBean,  int position) {
        if (homeFollowLikeBean != null) {
            data.setTotalMoney(homeFollowLikeBean.getTotalMoney());
        }
        data.setLike(true);
        data.setLikeNum(data.getLikeNum() + 1);
        //sync repost post comment
        CommentEvent event = new CommentEvent(null, data, CommentEvent.TYPE_LIKE, this);
        if (posts != null) {
            event.setPostAuthor(posts.getAuthor());
            event.setPostPermlink(posts.getPermlink());
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Calls restoreUserPower with the same value, 4, that onPhotoClick checked before asking for
     * the like.
     */
    @Override
    public void likeCommentFailed(String errorCode) {
        UserPowerManager.getInstance(this).restoreUserPower(4);
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    @Override
    public void onReportDone(DiscoverHotspot data, int position, ReportPicture reportPicture, String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            PixbeToastUtils.showShort(getString(R.string.follow_report_success));
        } else if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    /**
     * Appends only comments whose permlink is not already in posts' replies. Example: loaded a,b
     * and page a,c leaves a,b,c. An empty or null page ends paging with loadMoreEnd.
     */
    @Override
    public void pictureCommentsSuccess(ArrayList<Comment> models, boolean isRefresh, boolean isHasNext) {
        if (models != null && models.size() > 0) {
            for (Comment model : models) {
                boolean isFind = false;
                if (posts.getReplies() != null && posts.getReplies().size() > 0) {
                    for (Comment childComments : posts.getReplies()) {
                        if (TextUtils.equals(model.getPermlink(), childComments.getPermlink())) {
                            isFind = true;
                            break;
                        }
                    }
                }
                if (!isFind) {
                    posts.getReplies().add(model);
                }
            }
            // Local comments are merged after every page, so they stay attached to the right
            // parent as more comments load.
            mergeLocalDatas();
            notifiDataChanged();
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }


    /**
     * Merges the comments CommentManager holds locally, first into the post's replies and then
     * into each top-level comment's replies. The size of the list reDuplicatedMerge returns is
     * added to repliesNum for the top level only.
     */
    private void mergeLocalDatas() {
        ArrayList<Comment> source = posts.getReplies();
        ArrayList<Comment> targets = CommentManager.getInstance().getLocalChilds(posts.getAuthor(), posts.getPermlink());
        if (targets != null && targets.size() > 0) {
            ArrayList<Comment> result = CommentManager.getInstance().reDuplicatedMerge(source, targets);
            posts.setRepliesNum(posts.getRepliesNum() + result.size());
        }

        if (source.size() > 0) {
            for (Comment data : posts.getReplies()) {
                ArrayList<Comment> childSource = data.getReplies();
                ArrayList<Comment> childTargets = CommentManager.getInstance().getLocalChilds(data.getAuthor(), data.getPermlink());
                if (childTargets != null && childTargets.size() > 0) {
                    // A child reply list is created only when there are local children to merge
                    // into it.
                    if (childSource == null) {
                        childSource = new ArrayList<>();
                        data.setReplies(childSource);
                    }
                    CommentManager.getInstance().reDuplicatedMerge(childSource, childTargets);
                }
            }
        }
    }

    /**
     * An invalid token ends paging. A failed first page puts in a fresh empty view whose button
     * opens the keyboard for a post comment, keeping the draft. A failed later page marks the
     * load-more as failed.
     */
    @Override
    public void pictureCommentsFailed(String errorCode, boolean isStart) {
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
            mAdapter.loadMoreEnd();
        } else {
            if (isStart) {
                ViewGroup parentView = (ViewGroup) recyclerView.getParent();
                View no_follow_discover = getLayoutInflater().inflate(R.layout.empty_user_comment, parentView, false);
                no_follow_discover.findViewById(R.id.no_follow_discover).setOnClickListener(v -> {
                    commentSelectHeight = 0;
                    commentPosition = -1;
                    keyboardInputView.updateHint(getString(R.string.home_picture_reply_hint));
                    keyboardInputView.showKeyboard(false);
                });
                mAdapter.setEmptyView(no_follow_discover);
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Only acts when the comment is not yet liked. Own comments get a toast; others need a session
     * and a passing power check with value 4 before the presenter sends the like.
     */
    @Override
    public void onPhotoClick(Comment data, int position) {
        if (!data.isLike()) {
            if (data.getAuthor().equals(Session.tryToGetAccount())) {
                PixbeToastUtils.showShort(getString(R.string.general_error_favorite));
            } else {
                SessionHelper.isSessionOpened(this, () -> {
                    if (VerifyPowerUtils.verifyUserPower(this, 4).isValid(this)) {
                        mPresenter.likeComment(data, position);
                    }
                });
            }
        }

    }

    /**
     * Replying to a child reply: the top-level comment becomes parentComment and the child becomes
     * clickComment. commentSelectHeight keeps whatever value it had.
     */
    @Override
    public void onReplyCommentClick(Comment data, Comment childData, int position) {
        SessionHelper.isSessionOpened(this, () -> {
            parentComment = data;
            clickComment = childData;
            commentPosition = position;
            keyboardInputView.updateHint(getString(R.string.home_picture_reply_other, childData.getNickName()));
            keyboardInputView.showKeyboard(false);
        });
    }

    /**
     * Menu indexes: 0 copies the body, 1 deletes the user's own comment or reports anyone else's,
     * and 2 reports only when the self-post array is used. Example: another user's comment on the
     * user's own post uses that array, and both 1 and 2 open the report dialog.
     */
    @Override
    public void onLongReplyClick(Comment comment, int position) {
        boolean isSelfComment = PixgramUtils.isSelfComment(comment);
        boolean isSelfPostNotSelfComment = PixgramUtils.isSelfPostNotSelfComment(comment);
        String[] comments = getResources().getStringArray(isSelfComment ? R.array.picture_detail_comment_self : R.array.picture_detail_comment_other);
        String[] commentString = isSelfPostNotSelfComment ? getResources().getStringArray(R.array.picture_detail_comment_self_post) : comments;
        new AlertDialog.Builder(this)
                .setCancelable(true)
                .setSingleChoiceItems(new HomeDialogAdapter(this, commentString, false), -1, (dialog, which) -> {
                    dialog.cancel();
                    if (which == 0) {
                        // Uses the clipboard service fetched in initData.
                        ClipData clipData = ClipData.newPlainText("picture_detail_comment", comment.getBody());
                        clipboard.setPrimaryClip(clipData);
                        PixbeToastUtils.showShort(getString(R.string.product_block_chain_copy));
                    } else if (which == 1) {
                        if (isSelfComment) {
                            SessionHelper.isSessionOpened(this, () ->
                                    showDeleteCommentDialog(comment));
                        } else {
                            //其他
                            CommonViewUtil.INSTANCE.showReportDialog(comment, this);
                        }
                    } else {
                        if (isSelfPostNotSelfComment) {
                            if (which == 2) {
                                CommonViewUtil.INSTANCE.showReportDialog(comment, this);
                            }
                        }
                    }
                }).show();
    }

    /**
     * Same menu logic as onLongReplyClick, for child replies, with its own clip label.
     */
    @Override
    public void onLongReplyCommentClick(Comment comment, int position) {
        boolean isSelfComment = PixgramUtils.isSelfComment(comment);
        boolean isSelfPostNotSelfComment = PixgramUtils.isSelfPostNotSelfComment(comment);
        String[] comments = getResources().getStringArray(isSelfComment ? R.array.picture_detail_comment_self : R.array.picture_detail_comment_other);
        String[] commentString = isSelfPostNotSelfComment ? getResources().getStringArray(R.array.picture_detail_comment_self_post) : comments;
        new AlertDialog.Builder(this)
                .setCancelable(true)
                .setSingleChoiceItems(new HomeDialogAdapter(this, commentString, false), -1, (dialog, which) -> {
                    dialog.cancel();
                    if (which == 0) {
                        ClipData clipData = ClipData.newPlainText("picture_detail_reply", comment.getBody());
                        clipboard.setPrimaryClip(clipData);
                        PixbeToastUtils.showShort(getString(R.string.product_block_chain_copy));
                    } else if (which == 1) {
                        if (isSelfComment) {
                            SessionHelper.isSessionOpened(this, () -> {
                                showDeleteCommentDialog(comment);
                            });
                        } else {
                            //其他
                            CommonViewUtil.INSTANCE.showReportDialog(comment, this);
                        }
                    } else {
                        if (isSelfPostNotSelfComment) {
                            if (which == 2) {
                                CommonViewUtil.INSTANCE.showReportDialog(comment, this);
                            }
                        }
                    }
                }).show();
    }

    @Override
    public void onMoneyClick(Comment comment) {
        // Opens the earnings screen for this comment, passing whether its work status is settled.
        WorkRewardActivity.startWorkEarningsActivity(this, comment.getAuthor(), comment.getPermlink(), comment.workStatusIsSettled());
    }

    @Override
    public void onUpvoteClick(Comment comment) {
        // Opens the likes list for the comment, passing permlink, author and current like count as
        // extras.
        SessionHelper.isSessionOpened(this, () -> {
            Intent intent = new Intent(this, ProductionLikesActivity.class);
            intent.putExtra("photon", comment.getPermlink());
            intent.putExtra("account", comment.getAuthor());
            intent.putExtra("likeNumber", comment.getLikeNum());
            launchActivity(intent);
        });
    }

    /**
     * A second tap on the reply button of the comment already targeted keeps the hint and the
     * draft. Example: first tap on position 3 clears the text; a second tap on 3 keeps it. After a
     * send clickComment is null, so the next tap clears again.
     */
    @Override
    public void onReplyClick(Comment data, View headView, int position) {
        SessionHelper.isSessionOpened(this, () -> {
            boolean hasPoint = false;
            boolean clearText = true;
            if (commentPosition == position && clickComment != null) {
                clearText = false;
                hasPoint = true;
            }
            if (!hasPoint) {
                parentComment = null;
                clickComment = data;
                commentPosition = position;
                keyboardInputView.updateHint(getString(R.string.home_picture_reply_other, data.getNickName()));
            }
            // Recomputed on every tap, even a repeat tap, because the row's height may have
            // changed.
            commentSelectHeight = headView.getHeight() - mAdapter.getItemChildsHeight(headView);
            keyboardInputView.showKeyboard(clearText);
        });
    }

    @Override
    public void changeFavoriteStatus(Comment data, boolean isFavorite, int position) {
        // Type 0 comments store the pressed state in clickFavorite, all others in
        // clickChildFavorite. Only that row is redrawn.
        if (data.getType() == 0) {
            data.setClickFavorite(isFavorite);
        } else {
            data.setClickChildFavorite(isFavorite);
        }
        mAdapter.notifyItemChanged(position);
    }

    /**
     * A filtration value of 1 shows the empty state and the violation dialog, which closes the
     * screen. Otherwise the post is broadcast, replaces posts, and is set up with isRefresh true
     * so local comments are merged. A null post shows the empty state.
     */
    @Override
    public void obtainDiscoverHotspotSuccess(DiscoverHotspot post) {
        if (post != null) {
            if (post.getFiltration() == 1) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                violationDialog.show();
            } else {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                keyboardInputView.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new RefreshDetailEvent(post));
                posts = post;
                setupViews(posts, true);
            }
            // Runs whether or not the post was filtered, and only once because the flag is
            // cleared.
            if (autoBeginComment) {
                beginComment(true);
                autoBeginComment = false;
            }
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    /**
     * Sets the reply target back to the post itself and opens the keyboard; clearText decides
     * whether the draft is kept.
     */
    private void beginComment(boolean clearText) {
        parentComment = clickComment = null;
        commentPosition = -1;
        commentSelectHeight = 0;
        keyboardInputView.updateHint(getString(R.string.home_picture_reply_hint));
        keyboardInputView.showKeyboard(clearText);
    }

    /**
     * Shown when the fetched post was deleted. The wording depends on whether the signed-in
     * account is the post's author, and confirming closes the screen.
     */
    private void showDeleteDialog() {
        String name = Session.tryToGetAccount();
        boolean isSelf = TextUtils.equals(name, author);
        int contentId = isSelf ? R.string.string_deleted_picture_self : R.string.string_deleted_picture_other;
        MaterialDialog build = new MaterialDialog.Builder(this)
                .title(R.string.general_tips)
                .content(getString(contentId))
                .positiveText(R.string.general_confirm)
                .onPositive((dialog, which) -> {
                    dialog.cancel();
                    killMyself();
                }).build();
        PixgramUtils.setDialogAllCaps(build);
        build.setCanceledOnTouchOutside(false);
        build.show();
    }

    /**
     * A comment whose parent permlink equals the post's permlink is a top-level comment; anything
     * else is a reply, which changes only the wording. The permlink falls back to the extra when
     * the post never loaded.
     */
    private void showDeleteCommentDialog(Comment comment) {
        String copermlink = posts != null ? posts.getPermlink() : permlink;
        boolean isPostComment = TextUtils.equals(comment.getParentPermlink(), copermlink);
        int contentId = isPostComment ? R.string.string_delete_comment : R.string.string_delete_reply;
        MaterialDialog build = new MaterialDialog.Builder(this)
                .title(R.string.general_tips)
                .content(getString(contentId))
                .positiveText(R.string.user_change_withdraw_confirm)
                .onPositive((dialog, which) -> {
                    dialog.cancel();
                    mPresenter.deleteComment(comment);
                })
                .negativeText(R.string.user_change_withdraw_cancel)
                .onNegative((dialog, which) -> dialog.cancel())
                .build();
        build.setCanceledOnTouchOutside(false);
        PixgramUtils.setDialogAllCaps(build);
        build.show();
    }

    /**
     * A top-level match is removed and lowers repliesNum by one. A match inside a child list is
     * removed without changing the count. The deleted comment is flagged with status 1 before the
     * removal.
     */
    @Override
    public void deleteCommentSuccess(Comment comment) {
        comment.setCommentStatus(1);
        Iterator<Comment> it = posts.getReplies().iterator();
        boolean isFind = false;
        while (it.hasNext()) {
            Comment temp = it.next();
            if (TextUtils.equals(temp.getPermlink(), comment.getPermlink())) {
                it.remove();
                isFind = true;
                break;
            } else {
                if (temp.getReplies() != null && temp.getReplies().size() > 0) {
                    Iterator<Comment> childIt = temp.getReplies().iterator();
                    while (childIt.hasNext()) {
                        Comment childTemp = childIt.next();
                        if (TextUtils.equals(childTemp.getPermlink(), comment.getPermlink())) {
                            childIt.remove();
                            break;
                        }
                    }
                }
            }
        }
        // Moves the presenter's paging cursor to the last remaining top-level comment, so the next
        // page starts after it and does not skip or repeat comments.
        int pageSize = posts.getReplies().size();
        if (pageSize > 0) {
            Comment temp = posts.getReplies().get(posts.getReplies().size() - 1);
            mPresenter.setStart_author(temp.getAuthor());
            mPresenter.setStart_permlink(temp.getPermlink());
        }
        EventBus.getDefault().post(new RefreshDetailEvent(posts));
        if (isFind) {
            posts.setRepliesNum(posts.getRepliesNum() - 1);
        }
        EventBus.getDefault().post(CommentEvent.buildDelete(comment, this));
        notifiDataChanged();
    }

    @Override
    public void deleteCommentFailed(String errorCode) {
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    /**
     * On success the shared player stops, the screen switches to the empty state with no input
     * bar, and DeletePictureEvent tells other screens. The AI work id is included only when the
     * post has AI create info.
     */
    @Override
    public void onDeletePostDone(DiscoverHotspot post, int position, String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            PIxVideoPlayer.getInstance().stop();
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            keyboardInputView.setVisibility(View.GONE);
            String aiWorkId = null;
            if (post.getAiCreateWorkInfo() != null)
                aiWorkId = post.getAiCreateWorkInfo().getId();
            DeletePictureEvent event = new DeletePictureEvent(post.getAuthor(), post.getPermlink(), aiWorkId, post.getBlog());
            event.setPostType(post.getPostsType());
            EventBus.getDefault().post(event);
        } else if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else if (ResponseCode.postHasExpired(errorCode)) {
            PixbeToastUtils.showPostHasExpiredDialog(this);
        } else if (ResponseCode.isDeldeteNoPIXT(errorCode)) {
            PixgramUtils.showDeleteNoPIXT(this);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    /**
     * isRefresh is true only for fetched posts; those get locally held comments merged before the
     * list is shown.
     */
    private void setupViews(DiscoverHotspot post, boolean isRefresh) {
        ArrayList<Comment> comments = post.getReplies();
        // An empty list is put on the post so later code can add to and read posts.getReplies()
        // without a null check.
        if (comments == null) {
            comments = new ArrayList<>();
            post.setReplies(comments);
        }
        if (isRefresh) {
            mergeLocalDatas();
        }
        mAdapter.setNewData(comments);
        View headerView = LayoutInflater.from(this).inflate(R.layout.posts_list_item, null);

        // Video posts are picked by postsType 1. The digital check on view types 26 and 27 runs
        // first, so it wins over the video case.
        int viewType = post.getViewType();
        // digital collection posts use their own header layout
        if (viewType == 27
                || viewType == 26) {
            mHeaderViewHolder = new DigitalPostViewHolder(this, 5, headerView, 1);
        } else if (post.getPostsType() == 1) {
            mHeaderViewHolder = new ListPostsVideoViewHolder(this, 5, headerView, 1);
            ((ListPostsVideoViewHolder) mHeaderViewHolder).setVideoViewListener(new SimpleVideoViewActionListener(this));
        } else {
            mHeaderViewHolder = new ListPostsImageViewHolder(this, 5, headerView, 1);
        }

        mHeaderViewHolder.setItemListener(mPostsActionListener);
        mAdapter.setListPostsHolder(mHeaderViewHolder);
        stickyHeader = LayoutInflater.from(this).inflate(R.layout.item_posts_detail_sticky_header, null);
        mCommentNumber = stickyHeader.findViewById(R.id.posts_detail_comment_number);
        // Removing all headers first avoids stacking duplicates on a second setup. The post header
        // goes first and the sticky comment-count header second.
        mAdapter.removeAllHeaderView();
        mAdapter.addHeaderView(headerView);
        mAdapter.addHeaderView(stickyHeader);
        recyclerView.addItemDecoration(new HeaderStickyDecoration(stickyHeader));

        // Requires mCommentNumber, which is set a few lines above.
        notifiDataChanged();
        //jump to comment
        if (type == 1 && mAdapter.getItemCount() > mAdapter.getHeaderLayoutCount()) {
            // Reset first so later setups do not jump again; the first comment sits right after
            // the header rows.
            type = 0;
            layoutManager.scrollToPosition(mAdapter.getHeaderLayoutCount());
        }
    }

    /**
     * The video restarts unless the shared player's share flag is set.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(PIxVideoPlayer.getInstance().getWechatShare()==false)
            this.mVideoPresenter.videoRestart(null);

    }

    /**
     * With the share flag set, playback is stopped when the screen leaves view.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(PIxVideoPlayer.getInstance().getWechatShare()==true)
        {
           this.mVideoPresenter.stop();
        }
    }

    /**
     * When the share flag is still set on resume, it is cleared and onRestart is called, which now
     * sees the flag as false and restarts the video.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.mVideoPresenter.setVisible(true);
        if(PIxVideoPlayer.getInstance().getWechatShare()==true)
        {
            PIxVideoPlayer.getInstance().setWechatShare(false);
            //这里未播放，直接走正常流程播放
            onRestart();

        }
    }

    /**
     * The error state is set first. Deleted posts, deleted replies and violations then switch to
     * the loading state and show a dialog whose confirm closes the screen.
     */
    @Override
    public void obtainDiscoverHotspotFailed(String errorCode) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else if (ResponseCode.isWorkDeletedCode(errorCode)) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            showDeleteDialog();
        } else if (ResponseCode.replyDeleted(errorCode)) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            showCommentDelete();
        } else if (ResponseCode.isViolationWork(errorCode)) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            showViolationDialog();
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    /**
     * Cannot be cancelled; OK is the only way out and closes the screen.
     */
    private void showViolationDialog() {
        int msgId = R.string.work_violation_dialog_content;
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.general_tips)
                .setCancelable(false)
                .setMessage(msgId)
                .setPositiveButton(R.string.general_OK, (dialog1, which) -> {
                    dialog1.dismiss();
                    killMyself();
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Compares the signed-in account with objAuthor from the intent to choose the wording for the
     * deleted comment.
     */
    private void showCommentDelete() {
        String name = Session.tryToGetAccount();
        boolean isSelf = TextUtils.equals(name, objAuthor);
        int contentId = isSelf ? R.string.string_deleted_comment_self : R.string.string_deleted_comment_other;
        MaterialDialog build = new MaterialDialog.Builder(this)
                .title(R.string.general_tips)
                .content(getString(contentId))
                .positiveText(R.string.general_confirm)
                .onPositive((dialog, which) -> {
                    dialog.cancel();
                    killMyself();
                }).build();
        PixgramUtils.setDialogAllCaps(build);
        build.setCanceledOnTouchOutside(false);
        build.show();
    }

    /**
     * Failed sends report token or other errors. The violation dialog opens only when this screen
     * is the app's current activity; otherwise the counts are redrawn. Other event types go to
     * CommentManager with posts and a redraw callback.
     */
    @Subscriber
    public void onCommentChanged(CommentEvent event) {
        if (event.getType() == CommentEvent.TYPE_COMMENT_ERROR) {
            //publish comment
            if (ResponseCode.isInValidToken(event.getErrorCode())) {
                SessionHelper.tokenExpired(this, null);
            } else {
                PixbeToastUtils.showToastByCode(this, event.getErrorCode());
            }
            //here maybe in background
            if (ResponseCode.isIllegalWork(event.getErrorCode()) && mAppComponent.appManager().getCurrentActivity() == this) {
                violationDialog.show();
            } else {
                notifiDataChanged();
            }
        } else {
            CommentManager.getInstance().handleCommentChanged(event, posts, () -> notifiDataChanged());
        }
    }

    /**
     * Registered in initData and unregistered in onDestroy; the two calls must stay paired.
     */
    private AdapterDataChangeObserver mDataObserver = new AdapterDataChangeObserver() {
        @Override
        protected void listenerDataChanged() {
        }
    };

    /**
     * Mention-picker results go to the keyboard view. A sign-in result either refreshes the post
     * or, on cancel, clicks the empty view's button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        keyboardInputView.handleMentionResult(requestCode, resultCode, data);
        SessionHelper.handleSignInOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                RecordDetailActivity.this.onRefresh();
            }

            @Override
            public void onResultCancel() {
                findViewById(R.id.no_follow_discover).performClick();
            }
        });
    }

    /**
     * Returns false, so losing focus does not hide the keyboard here; onPause and the keyboard
     * view handle hiding.
     */
    @Override
    protected boolean hideKeyboardWhenLoseFocus() {
        return false;
    }

    /**
     * Releases the action listener, timer observers, adapter observer and video header resources,
     * then removes the sticky follow event so it is not delivered to a later screen.
     */
    @Override
    protected void onDestroy() {
        mPostsActionListener.dispose();
        TimerLiveData.get().removeObservers(this);
        mAdapter.unregisterAdapterDataObserver(mDataObserver);
        if (mHeaderViewHolder instanceof ListPostsVideoViewHolder) {
            ((ListPostsVideoViewHolder) mHeaderViewHolder).onViewRecycled();
        }
        EventBus.getDefault().removeStickyEvent(RefreshUserFollowEvent.class);
        super.onDestroy();
    }

    /**
     * Hides the keyboard at once, marks the video as not visible and pauses it, shows the cover on
     * the view holder bound to the player, and stops music for digital-collection posts.
     */
    @Override
    public void onPause() {
        super.onPause();
        keyboardInputView.hideImmediately();
        mVideoPresenter.setVisible(false);
        mVideoPresenter.videopause();
        if (PIxVideoPlayer.getInstance().getPlayViewHolder() != null)
            PIxVideoPlayer.getInstance().getPlayViewHolder().unbindAndShowCover();
        if (mHeaderViewHolder instanceof DigitalPostViewHolder) {
            MusicPlayer.getInstance().musicStop();
        }
    }

    @Override
    public void onBeginShowKeyboard(KeyboardInputView view) {

    }

    /**
     * Places the target row's bottom just above the input bar. Example: screen 2000 px, 56dp = 168
     * px, input 150, keyboard 800, commentSelectHeight 120 gives 1832 - 950 - 120 = 762, so the
     * row's top is put 762 px below the list top. Replies to the post use position 0 and the
     * header's height.
     */
    @Override
    public void onKeyboardOpened(KeyboardInputView view, int keyboardHeight) {
        if (mHeaderViewHolder == null || mHeaderViewHolder.itemView == null)
            return;
        int navigationHeight = SizeUtils.dp2px(56f);
        int recyclerViewHeight = ScreenUtils.getScreenHeight() - navigationHeight;
        int scrollHeight = 0;
        int position = 0;
        if (commentPosition != -1) {
            position = mAdapter.getHeaderLayoutCount() + commentPosition;
            scrollHeight = commentSelectHeight;
        } else {
            scrollHeight = mHeaderViewHolder.itemView.getHeight();
        }
        // This can be negative for a tall header; the row's top then sits above the viewport while
        // its bottom still lines up with the input.
        int height = recyclerViewHeight - (view.getInputHeight() + keyboardHeight) - scrollHeight;
        layoutManager.scrollToPositionWithOffset(position, height);
        if (fromType == 1) {
            AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "comment_" + posts.getGroup());
        }
    }

    @Override
    public void onKeyboardClosed(KeyboardInputView view) {
    }

    @Override
    public void onSendClick(KeyboardInputView view, String text, CharSequence tagCharSequence) {
        // Only spaces and line breaks are stripped before the empty check, so text made only of
        // them is not sent.
        if (TextUtils.isEmpty(text.replaceAll(" ", "").replaceAll("\n", "")))
            return;
        SessionHelper.isSessionOpened(this, this::commentPicture);
    }

    /**
     * Needs a passing power check with value 1. The comment is built from the input and the
     * current reply target, and CommentManager sends it with an event carrying the post's author,
     * permlink and blog; results return through onCommentChanged.
     */
    private void commentPicture() {
        if (!VerifyPowerUtils.verifyUserPower(this, 1).isValid(this)) {
            return;
        }
        Comment comment = keyboardInputView.getComment(posts, parentComment, clickComment);
        CommentEvent commentEvent = new CommentEvent(posts.getAuthor(), posts.getPermlink(), posts.getBlog(), comment, null, 0, this);
        CommentManager.getInstance().comment(comment, commentEvent);

        keyboardInputView.updateHint(getString(R.string.home_picture_reply_hint));
        // Resets the reply target, so the resting field sends onto the post.
        commentPosition = -1;
        parentComment = clickComment = null;
        keyboardInputView.hideAndClear();
        // Ends the load-more footer after the local comment is handed off.
        mAdapter.loadMoreEnd();
    }

    /**
     * Shown total = replies count + commentNum, where the replies count is raised to the loaded
     * list's size when that is larger. Example: 3 loaded, repliesNum 2, commentNum 4 gives 7. With
     * no loaded replies only commentNum is shown. posts and mCommentNumber must already be set.
     */
    private void notifiDataChanged() {
        int replyNum = 0;
        if (posts.getReplies().size() > 0) {
            if (posts.getReplies().size() > posts.getRepliesNum()) {
                posts.setRepliesNum(posts.getReplies().size());
            }
            replyNum = posts.getRepliesNum();
        }
        int total = replyNum + posts.getCommentNum();
        mCommentNumber.setText(mAppComponent.application().getString(R.string.home_picture_reply_comment, NumberFormatUtil.INSTANCE.quantityAbbreviation(this, total)));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Updates the remark on the post when its author matches, and on every loaded comment and
     * child reply by that account. A reply's parent remark is updated only when the reply's own
     * author does not match.
     */
    @Subscriber
    public void updateRemakeName(RemakeNameEvent event) {
        if (mHeaderViewHolder != null && posts != null) {
            if (TextUtils.equals(posts.getAuthor(), event.getAccountName())) {
                posts.setFollowingRemark(event.getRemakeName());
            }
        }


        List<Comment> comments = mAdapter.getData();
        for (Comment singleRecord : comments) {
            if (singleRecord.getAuthor().equals(event.getAccountName())) {
                singleRecord.setFollowingRemark(event.getRemakeName());
            }
            ArrayList<Comment> replies = singleRecord.getReplies();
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
        if (posts != null)
            notifiDataChanged();

    }

    /**
     * Skipped until both the header and the post exist. Calls after the first one record whether
     * the shared video view is playing before rebinding, so the video presenter can restore that
     * state in loadOrRefresh.
     */
    @Override
    public void bindView() {
        if (mHeaderViewHolder == null)
            return;
        if (posts == null)
            return;
        if (!this.firstLoad)
            mVideoPresenter.setIsplaying(PIxVideoPlayer.getInstance().getMPixVideoView().isPlaying());
        firstLoad = false;
        mHeaderViewHolder.bindData(posts);
        mVideoPresenter.setVh(mHeaderViewHolder);
        mVideoPresenter.loadOrRefresh(null);
    }


    /**
     * Shield and mark-change events for the same blog and permlink replace posts with the event's
     * object and rebind. The instanceof check also fails when posts is null.
     */
    @Subscriber
    public void syncShieldPost(RefreshTabEvent event) {
        if (event.post == null) return;
        if (event.type == RefreshTabEvent.TYPE_SHIELD) {
            DiscoverHotspot entity = event.post;
            if (posts instanceof DiscoverHotspot) {
                if (TextUtils.equals(posts.getBlog(), entity.getBlog()) && TextUtils.equals(posts.getPermlink(), entity.getPermlink())) {
                    posts = entity;
                    bindView();
                }
            }
        } else if (event.type == RefreshTabEvent.TYPE_MARK_CHANGE) {
            DiscoverHotspot entity = event.post;
            if (posts instanceof DiscoverHotspot) {
                if (TextUtils.equals(posts.getBlog(), entity.getBlog()) && TextUtils.equals(posts.getPermlink(), entity.getPermlink())) {
                    posts = entity;
                    bindView();
                }
            }
        }

    }

    /**
     * Routes header actions to the base listener and the presenter, then updates the post header
     * and list.
     */
    class PostsActionListener extends SimplePostsListActionsListener {

        public PostsActionListener(FragmentActivity activity, PostActionBasePresenter presenter, RecyclerView.Adapter adapter) {
            // Hands the activity's recycler view to the base listener along with the presenter and
            // adapter.
            super(presenter, activity, adapter, recyclerView);
        }

        /**
         * Updates the header's like UI, then redraws the list.
         */
        @Override
        public void likePhotoSuccess(String videoUrl) {
            if (mHeaderViewHolder != null) {

                mHeaderViewHolder.updateLikeSuccess();
                mAdapter.notifyDataSetChanged();
            }

        }

        /**
         * The error toast is shown even when the header has not been built.
         */
        @Override
        public void likePhotoFailure(String videoUrl, String errorCode) {
            showLikePhotoErrorToast(errorCode);
            if (mHeaderViewHolder != null) {
                mHeaderViewHolder.updateLikeFailure(errorCode);
            }
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onGroupTagClick(DiscoverHotspot data, int position) {
            data.setExpand(true);
            // Sets the expand flag and redraws only that position, with true as the change
            // payload.
            mAdapter.notifyItemChanged(position,true);
        }

        /**
         * The cast callbacks pass the activity's permlink to the header and ignore their own
         * arguments.
         */
        @Override
        public void onProcessing(String id,String txHash,String txTime,String info) {
            if (mHeaderViewHolder != null) {
                mHeaderViewHolder.progressCast(permlink);
                mAdapter.notifyDataSetChanged();
            }
        }
        @Override
        public void onSuccess(String Hash) {
            if (mHeaderViewHolder != null) {
                mHeaderViewHolder.nftCastSuccess(permlink);
                mAdapter.notifyDataSetChanged();
            }
        }
        @Override
        public void onFailed(String error) {
            if (mHeaderViewHolder != null) {
                mHeaderViewHolder.nftCastFailed(permlink);
                mAdapter.notifyDataSetChanged();
            }
        }
        @Override
        public void preLikePhoto(String videoUrl) {

            // Posted through mHandler, so the header's progress UI changes on the handler's thread
            // rather than the caller's.
            mHandler.post(() -> {
                if (mHeaderViewHolder != null) {
                    mHeaderViewHolder.updateProgressUI();
                }
            });
        }

        @Override
        public void onCommentClick(DiscoverHotspot data, int position) {
            // Opens the keyboard for a post comment with the draft cleared, after a session check.
            SessionHelper.isSessionOpened(mActivity, () -> {
                beginComment(true);
            });
        }

        @Override
        public void onFavoriteBtnClick(DiscoverHotspot data, int position) {
            // The base handling runs first; the analytics event is logged only when fromType is 1.
            super.onFavoriteBtnClick(data, position);
            if (fromType == 1) {
                AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "like_" + posts.getGroup());
            }
        }

        @Override
        protected void transmitClick(DiscoverHotspot data, int position) {
            // Same pattern as onFavoriteBtnClick, with a transmit event.
            super.transmitClick(data, position);
            if (fromType == 1) {
                AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "transmit_" + posts.getGroup());
            }
        }


    }

    /**
     * Created in initLoadDialog and shown by onPostForwardUIStatusChanged.
     */
    private MaterialDialog mLoadingDialog;

    /**
     * Created in initData before any lifecycle callback that uses it.
     */
    private RecordDetailVideoPresenter mVideoPresenter;

    boolean isfirstin = true;

    boolean isplaying = true;

    /**
     * Cleared by the first bindView, so only later binds read the player's state.
     */
    boolean firstLoad = true;

    /**
     * Runs before every exit, including killMyself, so the shared video view's play-button flag is
     * set before the screen finishes.
     */
    @Override
    public void onBackPressed() {
        PIxVideoPlayer.getInstance().getMPixVideoView().setNeedshowPlayBtn(!isplaying);
        super.onBackPressed();
    }
}
