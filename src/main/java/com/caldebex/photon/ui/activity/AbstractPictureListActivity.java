/*
 * Base activity for a pull-to-refresh list of posts with inline video, an in-place comment
 * keyboard and per-post actions. initData wires the adapter, the scroll-to-play helper and the
 * video presenter to the RecyclerView. Subclasses supply the layout, the list type and setupViews,
 * and fill in the refresh, load-more, like and forward hooks. The injected presenter reports each
 * action through the contract callbacks, which patch the affected DiscoverHotspot in place, notify
 * the adapter and often post an EventBus event. The @Subscriber methods take those same events
 * from any screen and apply them to matching rows.
 */
package com.caldebex.photon.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.contract.AbstractPictureListContract;
import com.caldebex.photon.di.component.DaggerAbstractPictureListComponent;
import com.caldebex.photon.di.module.AbstractPictureListModule;
import com.caldebex.photon.event.CommentEvent;
import com.caldebex.photon.event.DeletePictureEvent;
import com.caldebex.photon.event.MedalUpdataEvent;
import com.caldebex.photon.event.RefreshCollectionEvent;
import com.caldebex.photon.event.RefreshDetailEvent;
import com.caldebex.photon.event.RefreshTabEvent;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.event.VipChangedEvent;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.ReportPicture;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.AbstractPictureListPresenter;
import com.caldebex.photon.presenter.PostActionBasePresenter;
import com.caldebex.photon.ui.account.CommentManager;
import com.caldebex.photon.ui.account.power.VerifyPowerUtils;
import com.caldebex.photon.ui.adapter.posts.BasePostsListAdapter;
import com.caldebex.photon.ui.adapter.posts.ListPostsViewHolder;
import com.caldebex.photon.ui.adapter.posts.PostsListAdapter;
import com.caldebex.photon.ui.adapter.posts.SimplePostsListActionsListener;
import com.caldebex.photon.ui.fragment.post.PostListItemDecoration;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.tips.TipsManager;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;
import com.caldebex.photon.widget.video.AdapterDataChangeObserver;
import com.caldebex.photon.widget.video.PIxVideoPlayer;
import com.caldebex.photon.widget.video.PixVideoManager;
import com.caldebex.photon.widget.video.ScrollToPlayHelper;
import com.caldebex.photon.widget.video.VideoPresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements the presenter's view contract plus the refresh, keyboard, item-click and
 * tips-language callbacks, so initData registers this one instance with each of those sources.
 */
public abstract class AbstractPictureListActivity extends BaseActivity<AbstractPictureListPresenter> implements AbstractPictureListContract.View,
        SwipeRefreshLayout.OnRefreshListener, KeyboardInputView.IKeyboardCallback,
        BaseQuickAdapter.OnItemClickListener, TipsManager.TipsLanguageChangeListener {
    protected static final String PARAMS_POSITION = "position";
    protected static final String PARAMS_HAS_NEXT = "has_next";
    public static final String EXTRA_FROM = "From";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TOPSIZE = "topSize";
    public static final String EXTRA_LABSID = "labsid";
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView toolBack;

    @BindView(R.id.iv_publish)
    FloatingActionButton mIvPublish;
    @BindView(R.id.keyboardInputView)
    KeyboardInputView keyboardInputView;
    @BindView(R.id.interceptFrameLayout)
    InterceptFrameLayout interceptFrameLayout;

    /**
     * Mutable list state shared with subclasses; comment and commentPosition name the post that
     * the open comment keyboard writes to, with -1 meaning no target has been picked yet.
     */
    protected int position;
    protected boolean hasNext;
    protected int pageNumber;
    /**
     * In this class it is only touched by deletePicture, which removes at most one entry from it.
     */
    protected List<IPhotoItem> hotspotList = new ArrayList<>();
    protected DiscoverHotspot comment;
    protected int commentPosition = -1;

    protected int localPage = 1;
    protected AppComponent appComponent;
    protected PostListItemDecoration mItemDecoration;
    protected PostsListAdapter mAdapter;
    protected LinearLayoutManager layoutManager;

    protected MaterialDialog mPbDialog;
    protected MaterialDialog illegalWorkDialog;
    /**
     * Read once by the PostsListAdapter constructor in initData, so a subclass must set it before
     * initData runs for it to have any effect.
     */
    protected boolean isAiWorks = false;

    /**
     * Registered on the adapter in initData and unregistered in onDestroy; its change callback
     * does nothing in this class.
     */
    private AdapterDataChangeObserver mDataObserver = new AdapterDataChangeObserver() {
        @Override
        protected void listenerDataChanged() {
        }
    };
    private MaterialDialog mLoadingDialog;

    abstract int getViewLayoutId();

    /**
     * Passed once to the PostsListAdapter constructor in initData.
     */
    abstract int getType();

    /**
     * Keeps appComponent for later use by onDestroy, onItemClick and onCommentChanged, then builds
     * the Dagger component that injects mPresenter, which initData dereferences, so injection has
     * to happen first.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        DaggerAbstractPictureListComponent.builder().appComponent(appComponent)
                .abstractPictureListModule(new AbstractPictureListModule(this)).build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return getViewLayoutId();
    }

    /**
     * Setup order matters: the dialogs and the video presenter come first, the adapter is bound
     * before its observer and listeners are attached, and setupViews runs last so subclasses see a
     * fully wired list.
     */
    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initDialog();
        mVideoPresenter = new VideoPresenter(this);
        initLoadDialog();

        mVideoManager = new PixVideoManager();

        // ScrollToPlayHelper is built around mVideoPresenter, so it must follow the presenter's
        // creation above.
        mScrollToPlayHelper = new ScrollToPlayHelper(mVideoPresenter);
        // Touches on the wrapping frame are routed through the keyboard view, which can intercept
        // them while it is shown.
        interceptFrameLayout.setInterceptTouchEventDelegate(keyboardInputView);
        keyboardInputView.setKeyboardCallback(this);
        layoutManager = new LinearLayoutManager(this);
        mAdapter = new PostsListAdapter(this, getType(), isAiWorks);
        mAdapter.bindToRecyclerView(mRecyclerView);

        mAdapter.registerAdapterDataObserver(mDataObserver);

        mScrollToPlayHelper.addScrollListener(mRecyclerView);

        // BaseQuickAdapter calls loadMore once only four items are left below the visible area, so
        // the next page is requested before the user reaches the end.
        mAdapter.setPreLoadNumber(4);
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        // The cast requires the injected presenter to also be a PostActionBasePresenter; otherwise
        // this line throws ClassCastException.
        mAdapter.setActionsListener(new PostsActionListener(this,
                (PostActionBasePresenter) mPresenter, mAdapter));
        // Paired with unRegisterListener in onDestroy; language changes arrive in
        // notifyTipsChanged.
        TipsManager.getInstance(this).registerListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // With no item animator, the many notifyItemChanged calls below rebind rows in place
        // without change animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
        // Spacing between rows of 10dp, converted to pixels for the current screen density.
        mItemDecoration = new PostListItemDecoration(SizeUtils.dp2px(10));
        mRecyclerView.addItemDecoration(mItemDecoration);

        mToolbar.setTitle("");

        toolBack.setOnClickListener(v -> {
            killMyself();
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Moves the refresh spinner's resting position 24dp down from the top, converted from dp
        // to pixels.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        setupViews();
        // A restored instance state means the activity was recreated, so the list is reloaded
        // through onRefresh rather than starting empty.
        if (savedInstanceState != null) {
            onRefresh();
        }
    }

    /**
     * Builds two reusable dialogs: an indeterminate progress dialog and a non-cancelable notice
     * whose close button also redraws every row, which shows rows whose state changed while it was
     * open, such as the filtration flag set in onCommentChanged.
     */
    @SuppressLint("InflateParams")
    private void initDialog() {
        mPbDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mPbDialog.setCanceledOnTouchOutside(false);

        View inflate =
                LayoutInflater.from(this).inflate(R.layout.fragment_violation_picture, null, false);
        inflate.findViewById(R.id.close).setOnClickListener(v -> {
            illegalWorkDialog.dismiss();
            mAdapter.notifyDataSetChanged();
        });
        ((TextView) inflate.findViewById(R.id.title)).setText(R.string.picture_detail_violation_not_work);
        illegalWorkDialog =
                new MaterialDialog.Builder(this).cancelable(false).customView(inflate, false)
                        .build();
    }



    /**
     * Blocking progress dialog shown while a forward request runs; it cannot be dismissed by back
     * or by an outside touch.
     */
    private void initLoadDialog() {
        mLoadingDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);
    }
    /**
     * When the player's getWechatShare flag is set on leaving, playback is stopped; onResume
     * clears that flag again.
     */
    @Override
    protected void onStop() {
        if (PIxVideoPlayer.getInstance().getWechatShare()) {
            mVideoPresenter.stop();
        }
        super.onStop();
    }



    /**
     * Default offset of 0; subclasses may override it, and nothing in this class calls it.
     */
    protected int getKeyboardOffset() {
        return 0;
    }

    abstract void setupViews();

    /**
     * Called by the adapter's load-more listener; the base does nothing, so a subclass must
     * override it for paging to work.
     */
    protected void loadMore() {

    }

    /**
     * Called after the superclass favorite handling in PostsActionListener, for subclass-specific
     * like behaviour.
     */
    protected void likeClick(DiscoverHotspot posts, int position) {

    }

    /**
     * Called after the superclass forward handling in PostsActionListener.
     */
    protected void onTransmitClicked(DiscoverHotspot posts, int position) {

    }

    /**
     * Empty hook reached by a swipe, by recreation in initData and as the callback given to
     * SessionHelper.tokenExpired in onFollowDone; subclasses put the reload here.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Switching to the main thread lets the presenter call this from any thread; the null check
     * guards against a view that is no longer bound.
     */
    @Override
    public void showLoading() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                });
    }

    /**
     * Main-thread counterpart of showLoading that stops the refresh spinner.
     */
    @Override
    public void hideLoading() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void showMessage(@NonNull String message) {
        PixbeToastUtils.showShort(message);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Modal progress shown around presenter work; the null check covers calls made before
     * initDialog has run.
     */
    @Override
    public void onShowDialogLoading() {
        if (mPbDialog != null)
            mPbDialog.show();
    }

    @Override
    public void onHideDialogLoading() {
        if (mPbDialog != null)
            mPbDialog.dismiss();
    }

    /**
     * The row is found by permlink rather than by position, so the update lands on the right
     * holder even if rows have shifted; when the post is off screen no holder exists and nothing
     * is drawn.
     */
    @Override
    public void showFollowLoading(IPhotoItem itemData, int position) {
        if (mAdapter == null) {
            return;
        }
        if (itemData instanceof DiscoverHotspot) {
            ListPostsViewHolder holder =
                    mAdapter.findListPostViewHolder(((DiscoverHotspot) itemData).getPermlink());
            if (holder != null) {
                holder.updateFollowLoadingUI();
            }
        }
    }

    @Override
    public void hideFollowLoading(IPhotoItem itemData, int position) {
        if (mAdapter == null) {
            return;
        }
        if (itemData instanceof DiscoverHotspot) {
            ListPostsViewHolder holder =
                    mAdapter.findListPostViewHolder(((DiscoverHotspot) itemData).getPermlink());
            if (holder != null) {
                holder.hideFollowLoadingUI();
            }
        }
    }

    @Override
    public void resetFollowLoading(IPhotoItem itemData, int position) {
        if (mAdapter == null) {
            return;
        }
        if (itemData instanceof DiscoverHotspot) {
            ListPostsViewHolder holder =
                    mAdapter.findListPostViewHolder(((DiscoverHotspot) itemData).getPermlink());
            if (holder != null) {
                holder.resetFollowLoadingUI();
            }
        }
    }

    /**
     * On success, a post with a blog account that is not a remake updates the blog's follow flag
     * and announces the blog account; otherwise the author's flag is updated and the author is
     * announced. For example, isRemake true with blog "x" updates and announces the author and
     * leaves the followed flag unchanged.
     */
    @Override
    public void onFollowDone(IPhotoItem itemData, boolean isRemake, int position,
                             boolean isFollow, String errorCode) {
        if (itemData instanceof DiscoverHotspot) {
            DiscoverHotspot data = (DiscoverHotspot) itemData;
            if (TextUtils.isEmpty(errorCode)) {
                PixbeToastUtils.showShort(
                        getString(isFollow ? R.string.string_follow_success : R.string.string_follow_cancel));

                if (!TextUtils.isEmpty(data.getBlog()) && !isRemake) {
                    data.setBlog_follow(isFollow);
                    EventBus.getDefault().post(
                            new RefreshUserFollowEvent(data.getBlog(),
                                    data.getBlog_headerUrl(),
                                    data.getBlog_nickname(),
                                    isFollow));
                } else {
                    data.setFollow(isFollow);
                    EventBus.getDefault().post(
                            new RefreshUserFollowEvent(data.getAuthor(),
                                    data.getHeaderUrl(),
                                    data.getNickName(),
                                    isFollow));
                }

                // Only the remake-with-blog case skips setFollowed; every other success records
                // the new follow state.
                if (isRemake && !TextUtils.isEmpty(data.getBlog())) {
                } else {
                    data.setFollowed(isFollow);
                }

                //刷新
                mAdapter.notifyItemRangeChanged(position, 1, true);
            } else {
                PixbeToastUtils.showToastByCode(this, errorCode);
            }
        } else {
            // Non-post items only report errors here: an invalid token starts the session-expired
            // flow with onRefresh as its callback, and any other code shows a toast.
            if (ResponseCode.isInValidToken(errorCode)) {
                SessionHelper.tokenExpired(this,
                        this::onRefresh);
            } else {
                PixbeToastUtils.showToastByCode(this, errorCode);
            }
        }
    }

    /**
     * Picks the message by whether the current account wrote the post. On confirm, the position
     * has the header count subtracted before removal, and a DeletePictureEvent with a null blog is
     * posted, which deletePicture matches only against rows whose blog is also null.
     */
    private void showPostsWasBeDeletedError(DiscoverHotspot data, int position) {
        boolean isSelf = TextUtils.equals(Session.tryToGetAccount(), data.getAuthor());
        int messageId =
                isSelf ? R.string.string_deleted_picture_self : R.string.string_deleted_picture_other;

        MaterialDialog dialog =
                new MaterialDialog.Builder(this).title(R.string.general_tips)
                        .content(getString(messageId)).positiveText(R.string.general_confirm)
                        .onPositive((dialog1, which) -> {
                            dialog1.cancel();
                            mAdapter.remove(position - mAdapter.getHeaderLayoutCount());
                            String aiWorksId = null;
                            if (data.getAiCreateWorkInfo() != null) {
                                aiWorksId = data.getAiCreateWorkInfo().getId();
                            }
                            DeletePictureEvent event =
                                    new DeletePictureEvent(data.getAuthor(), data.getPermlink(),
                                            aiWorksId, null);
                            EventBus.getDefault().post(event);
                        }).build();
        PixgramUtils.setDialogAllCaps(dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Reports only need user feedback: a toast on success, or the session-expired flow or an error
     * toast on failure.
     */
    @Override
    public void onReportDone(DiscoverHotspot itemData, int position, ReportPicture reportPicture,
                             String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            showMessage(getString(R.string.follow_report_success));
        } else {
            if (ResponseCode.isInValidToken(errorCode)) {
                SessionHelper.tokenExpired(this, null);
            } else {
                PixbeToastUtils.showToastByCode(this, errorCode);
            }
        }
    }

    /**
     * Repeat-forward and repeat-unforward codes count as success because the server already holds
     * the requested state, so the local flag and count are synced anyway. For example, a count of
     * 5 becomes 6 on forward and 4 on undo.
     */
    @Override
    public void onForwardDone(DiscoverHotspot data, int position, boolean isFollow,
                              String errorCode) {
        if (TextUtils.isEmpty(errorCode)
                || ResponseCode.isRepeatForwardCode(errorCode)
                || ResponseCode.isRepeatUnForwardCode(errorCode)) {
            data.setTransmit(isFollow);
            data.setTransmitNum(data.getTransmitNum() + (isFollow ? 1 : -1));
            if (this.mAdapter != null) {
                mAdapter.notifyItemChanged(position);
            }
            EventBus.getDefault().post(new RefreshDetailEvent(data));
            if (isFollow) {
                PixbeToastUtils.showShort(getString(R.string.transmit_success));
            } else {
                PixbeToastUtils.showShort(getString(R.string.repeal_transmit_success));
            }

        } else {
            if (ResponseCode.isInValidToken(errorCode)) {
                SessionHelper.tokenExpired(this,
                        null);
            } else if (ResponseCode.isIllegalWork(errorCode)) {
                // Shared notice for content that is not allowed; the same dialog is used by
                // onCollectDone and onCommentChanged.
                illegalWorkDialog.show();
            } else {
                PixbeToastUtils.showToastByCode(this, errorCode);
            }
        }
    }


    /**
     * Blocks the screen while a forward is in flight; setClickTransmit is also what makes
     * onItemClick ignore taps on that row until the request finishes.
     */
    @Override
    public void onPostForwardUIStatusChanged(DiscoverHotspot post, int position,
                                             boolean isForwarding) {
        if (isForwarding)
            mLoadingDialog.show();
        else
            mLoadingDialog.dismiss();
        post.setClickTransmit(isForwarding);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * On success the row is removed, the list scrolls to the previous row clamped at 0 (position 3
     * goes to 2, position 0 stays at 0), and video stops because the removed row may have been
     * playing.
     */
    @Override
    public void onDeletePostDone(DiscoverHotspot data, int position, String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            mAdapter.remove(position);
            mRecyclerView.scrollToPosition(position - 1 < 0 ? 0 : position - 1);
            mVideoPresenter.stop();
            PIxVideoPlayer.getInstance().deletePost(mRecyclerView);
            String aiWorksId = null;
            if (data.getAiCreateWorkInfo() != null) {
                aiWorksId = data.getAiCreateWorkInfo().getId();
            }
            // The event carries the blog and the post type so other lists can match and remove the
            // same post.
            DeletePictureEvent event = new DeletePictureEvent(data.getAuthor(), data.getPermlink(),
                    aiWorksId, data.getBlog());
            event.setPostType(data.getPostsType());
            EventBus.getDefault().post(event);
        } else {
            // Failures fall through the specific codes in order: expired session, expired post,
            // the delete-specific code, then a generic toast.
            if (ResponseCode.isInValidToken(errorCode)) {
                SessionHelper.tokenExpired(this,
                        null);
            } else if (ResponseCode.postHasExpired(errorCode)) {
                PixbeToastUtils.showPostHasExpiredDialog(this);
            } else if (ResponseCode.isDeldeteNoPIXT(errorCode)) {
                PixgramUtils.showDeleteNoPIXT(this);
            } else {
                PixbeToastUtils.showToastByCode(this, errorCode);
            }
        }
    }

    /**
     * Both event types do the same work: the first row with matching blog and permlink is replaced
     * by the event's post object, and the loop ends after that single replacement.
     */
    @Subscriber
    public void syncShieldPost(RefreshTabEvent event) {
        if (event.post == null) {
            return;
        }

        if (event.type == RefreshTabEvent.TYPE_SHIELD) {
            DiscoverHotspot post = event.post;

            for (int i = 0, size = mAdapter.getData().size(); i < size; i++) {
                Object o = mAdapter.getData().get(i);
                if (o instanceof DiscoverHotspot) {
                    if (TextUtils.equals(((DiscoverHotspot) o).getBlog(), post.getBlog()) &&
                            TextUtils.equals(((DiscoverHotspot) o).getPermlink(),
                                    post.getPermlink())) {
                        // indexOf locates the row again by equality; the -1 guard skips the write
                        // when the object is not found.
                        int index = mAdapter.getData().indexOf(o);
                        if (index > -1) {
                            mAdapter.setData(index, post);
                        }
                        return;
                    }
                }
            }
        } else if (event.type == RefreshTabEvent.TYPE_MARK_CHANGE) {
            DiscoverHotspot post = event.post;

            for (int i = 0, size = mAdapter.getData().size(); i < size; i++) {
                Object o = mAdapter.getData().get(i);
                if (o instanceof DiscoverHotspot) {
                    if (TextUtils.equals(((DiscoverHotspot) o).getBlog(), post.getBlog()) &&
                            TextUtils.equals(((DiscoverHotspot) o).getPermlink(),
                                    post.getPermlink())) {
                        int index = mAdapter.getData().indexOf(o);
                        if (index > -1) {
                            mAdapter.setData(index, post);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Success only updates the collection flag and broadcasts RefreshCollectionEvent; no adapter
     * notify happens in this method.
     */
    @Override
    public void onCollectDone(DiscoverHotspot post, int position, boolean isCollect,
                              String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            showMessage(
                    getString(isCollect ? R.string.string_collection_succeed : R.string.string_cancel_collection_succeed));
            post.setCollection(isCollect);
            EventBus.getDefault().post(new RefreshCollectionEvent(post));
        } else {
            if (ResponseCode.isInValidToken(errorCode)) {
                SessionHelper.tokenExpired(this,
                        null);
            } else if (ResponseCode.isIllegalWork(errorCode)) {
                illegalWorkDialog.show();
            } else {
                PixbeToastUtils.showToastByCode(this, errorCode);
            }
        }
    }

    @Override
    public void obtainDetailsFalied(String errorCode, boolean isRefresh) {

    }

    /**
     * The base never puts listBean into the adapter; on a refresh it only rebuilds the tips and
     * lets the video presenter pick a row to play, so subclasses must add the data themselves.
     */
    @Override
    public void obtainDetailsSuccess(BasePageListBean<DiscoverHotspot> listBean, boolean isRefresh,
                                     boolean hasNext) {
        if (isRefresh) {
            mAdapter.notifyPrepareTips();
            mVideoPresenter.loadOrRefresh(mRecyclerView);
        }
    }

    @Override
    public void discoverHotspotFailed(String errorCode, boolean isRefresh) {

    }

    /**
     * Same refresh handling as obtainDetailsSuccess for the hotspot list result.
     */
    @Override
    public void discoverHotspotSuccess(ArrayList<DiscoverHotspot> listBean, boolean isRefresh,
                                       boolean hasNext) {
        if (isRefresh) {
            mAdapter.notifyPrepareTips();
            mVideoPresenter.loadOrRefresh(mRecyclerView);
        }
    }

    @Override
    public void joinInterestGroupsSuccess(InterestGroups interestGroups, boolean isJump) {

    }

    @Override
    public void joinInterestGroupsFailed(String errorCode) {

    }

    @Override
    public void exitInterestGroupsSuccess(InterestGroups interestGroups) {

    }

    @Override
    public void exitInterestGroupsFailed(String errorCode) {

    }

    /**
     * Called by TipsManager, which initData registered this activity with, to rebuild the
     * adapter's tips.
     */
    @Override
    public void notifyTipsChanged() {
        mAdapter.notifyPrepareTips();
    }

    /**
     * Inner class so its overrides can reach the activity's keyboard, adapter, video presenter and
     * hooks; the activity's RecyclerView is passed to the superclass.
     */
    class PostsActionListener extends SimplePostsListActionsListener {

        public PostsActionListener(FragmentActivity context, PostActionBasePresenter presenter,
                                   BasePostsListAdapter adapter) {
            super(presenter, context, adapter, AbstractPictureListActivity.this.mRecyclerView);
        }

        /**
         * Runs only once a session is open. Tapping the same post again while it is still the
         * target keeps the keyboard in place without scrolling; any other post becomes the new
         * target and the list scrolls to it, e.g. a target at row 3 and a tap on row 7 scrolls.
         */
        @Override
        public void onCommentClick(DiscoverHotspot data, int position) {
            SessionHelper.isSessionOpened(AbstractPictureListActivity.this, () -> {
                boolean shouldScrollToPosition;
                if (commentPosition == position && comment != null) {
                    shouldScrollToPosition = false;
                } else {
                    comment = data;
                    commentPosition = position;
                    shouldScrollToPosition = true;
                }
                keyboardInputView.showKeyboard(shouldScrollToPosition);
            }, new LoginHelper.CancelCallback[0]);
        }

        /**
         * Marks the post as expanded and rebinds only that row through a partial-update payload.
         */
        @Override
        public void onGroupTagClick(DiscoverHotspot posts, int position) {
            posts.setExpand(true);
            mAdapter.notifyItemChanged(position, true);
        }

        @Override
        public void onFavoriteBtnClick(DiscoverHotspot posts, int position) {
            super.onFavoriteBtnClick(posts, position);
            likeClick(posts, position);
        }

        @Override
        protected void transmitClick(DiscoverHotspot data, int position) {
            super.transmitClick(data, position);
            onTransmitClicked(data, position);

        }

        /**
         * The holder goes to the video presenter before the detail activity starts, together with
         * the "continue" extra, so playback can carry over to the detail screen.
         */
        @Override
        public void onDescribeClick(ListPostsViewHolder viewHolder) {

            mVideoPresenter.goDetail(viewHolder);
            Intent intent = new Intent(AbstractPictureListActivity.this, RecordDetailActivity.class);
            intent.putExtra("posts", viewHolder.mData);
            intent.putExtra("continue", true);
            startActivity(intent);
        }
    }

    /**
     * Does nothing without a target post or when the power check fails. Otherwise it builds the
     * comment from the keyboard text, hands it to CommentManager, and the result returns through
     * onCommentChanged.
     */
    private void commentPicture() {
        if (comment == null) {
            return;
        }

        if (!VerifyPowerUtils.verifyUserPower(this, 1)
                .isValid(this))
            return;
        Comment photonComment = keyboardInputView.getComment(comment);
        CommentEvent event = new CommentEvent(comment.getAuthor(),
                comment.getPermlink(), comment.getBlog(), photonComment, null, 0, this);
        CommentManager.getInstance()
                .comment(photonComment, event);

        // commentPosition becomes 0 here rather than -1; onCommentClick still re-targets because
        // it also requires comment to be non-null.
        comment = null;
        commentPosition = 0;
        keyboardInputView.hideAndClear();
    }

    /**
     * Asks for confirmation before calling the presenter's deletePost; the result comes back
     * through onDeletePostDone.
     */
    private void showDeleteDialog(DiscoverHotspot data, int postion) {
        MaterialDialog dialog =
                new MaterialDialog.Builder(this).title(R.string.general_tips)
                        .content(getString(R.string.string_delete_picture))
                        .positiveText(R.string.user_change_withdraw_confirm).onPositive((
                                dialog1,
                                which) -> {
                    dialog1.cancel();
                    mPresenter.deletePost(data, postion, this);
                }).negativeText(R.string.user_change_withdraw_cancel)
                        .onNegative((
                                dialog12,
                                which) -> dialog12.cancel()).build();
        dialog.setCanceledOnTouchOutside(false);
        PixgramUtils.setDialogAllCaps(dialog);
        dialog.show();
    }


    @Override
    public void onBeginShowKeyboard(KeyboardInputView keyboardInputView) {

    }

    /**
     * The floating publish button is hidden while the keyboard is up and shown again in
     * onKeyboardClosed.
     */
    @Override
    public void onKeyboardOpened(KeyboardInputView keyboardInputView, int keyboardHeight) {
        if (mIvPublish != null) {
            mIvPublish.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyboardClosed(KeyboardInputView keyboardInputView) {
        keyboardInputView.setVisibility(View.GONE);
        if (mIvPublish != null) {
            mIvPublish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Text made only of spaces and newlines is ignored, e.g. " \n " reduces to nothing and
     * returns; tabs are not stripped, so "\t" still goes on to the session check.
     */
    @Override
    public void onSendClick(KeyboardInputView keyboardInputView, String editTextString,
                            CharSequence sendString) {
        if (TextUtils.isEmpty(editTextString.replaceAll(" ", "").replaceAll("\n", ""))) {
            return;
        }
        SessionHelper.isSessionOpened(AbstractPictureListActivity.this, () -> commentPicture(),
                new LoginHelper.CancelCallback[0]);
    }


    /**
     * Mention picks go to the keyboard view and sign-in results to SessionHelper; both success and
     * cancel callbacks are no-ops here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        keyboardInputView.handleMentionResult(requestCode, resultCode, data);
        SessionHelper.handleSignInOnActivityResult(this, requestCode, resultCode, data,
                new SessionHelper.LoginResultCallback() {
                    @Override
                    public void onResultOk() {
                    }

                    @Override
                    public void onResultCancel() {
                    }
                });
    }

    /**
     * If getWechatShare is set, the flag is cleared and onRestart is called, which restarts video.
     * The flag is then false, so the second check always passes and videoRestart also runs on
     * every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mVideoPresenter.setFragmentVisible(true);
        mVideoPresenter.registerListener();
        if (PIxVideoPlayer.getInstance().getWechatShare()) {
            PIxVideoPlayer.getInstance().setWechatShare(false);
            onRestart();
        }
        if (!PIxVideoPlayer.getInstance().getWechatShare()) {
            mVideoPresenter.videoRestart(mRecyclerView);
        }
    }

    /**
     * Hides the keyboard at once and pauses video so nothing plays or stays open while the
     * activity is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        keyboardInputView.hideImmediately();
        mVideoPresenter.videopause();
        mVideoPresenter.setFragmentVisible(false);
    }

    /**
     * Undoes the registrations made in initData, clears Glide's memory cache and stops video.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        mAdapter.unregisterAdapterDataObserver(mDataObserver);
        Glide.get(appComponent.application()).clearMemory();
        TipsManager.getInstance(this).unRegisterListener(this);
        mVideoPresenter.stop();

    }

    /**
     * Finds the first row whose author and permlink match the event and whose blog is either null
     * on both sides or equal; the result is then applied to that row.
     */
    @Subscriber
    public void onCommentChanged(CommentEvent event) {
        if (TextUtils.isEmpty(event.getPostAuthor()) ||
                TextUtils.isEmpty(event.getPostPermlink())) {
            return;
        }

        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            return;
        }

        DiscoverHotspot hotspot = null;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            IPhotoItem item = mAdapter.getItem(i);
            if (item instanceof DiscoverHotspot) {
                DiscoverHotspot hotspotTmp = (DiscoverHotspot) item;
                if (event.getPostAuthor().equals(hotspotTmp.getAuthor()) &&
                        event.getPostPermlink().equals(hotspotTmp.getPermlink())
                        && ((event.getBlog() == null && hotspotTmp.getBlog() == null) ||
                        (event.getBlog() != null && hotspotTmp.getBlog() != null &&
                                event.getBlog().equals(hotspotTmp.getBlog())))) {

                    hotspot = hotspotTmp;
                    break;
                }
            }
        }

        if (hotspot != null) {
            // type 4: the comment request came back with an error
            if (event.getType() == CommentEvent.TYPE_COMMENT_ERROR) {
                // An invalid token starts the session-expired flow; any other code shows a toast,
                // so an illegal-work code gets both the toast and the dialog below.
                if (ResponseCode.isInValidToken(event.getErrorCode())) {
                    SessionHelper.tokenExpired(this, null);
                } else {
                    PixbeToastUtils.showToastByCode(this, event.getErrorCode());
                }
                // The dialog appears only while this activity is the app's current one; otherwise
                // the list is redrawn and video reselected.
                if (ResponseCode.isIllegalWork(event.getErrorCode()) &&
                        appComponent.appManager().getCurrentActivity() == this) {
                    hotspot.setFiltration(1);
                    illegalWorkDialog.show();
                } else {
                    mAdapter.notifyDataSetChanged();
                    mVideoPresenter.loadOrRefresh(mRecyclerView);
                }
                return;
            }

            // Non-error events are applied to the matched post by CommentManager, which runs the
            // callback to redraw the list.
            CommentManager.getInstance().handleCommentChanged(event, hotspot, new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // Normal when the commented post is not in this list.
            LogUtils.iTag(TAG, "we can't found the post with current comment change:" +
                    event.getPostPermlink());
        }
    }

    /**
     * Every row is cast to DiscoverHotspot, so this list must hold only that type. Author,
     * permlink and blog are compared with TextUtils.equals, which treats two nulls as equal.
     */
    @Subscriber
    public void deletePicture(DeletePictureEvent event) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            DiscoverHotspot data = (DiscoverHotspot) mAdapter.getData().get(i);
            if (TextUtils.equals(data.getAuthor(), event.getAuthor())
                    && TextUtils.equals(data.getPermlink(), event.getPermlink()) &&
                    TextUtils.equals(data.getBlog(), event.getBlog())) {
                mAdapter.remove(i);
            }
        }
        // also remove the first matching post from hotspotList
        if (hotspotList == null || hotspotList.size() <= 0) {
            return;
        }
        // Unlike the adapter match above, the blog is not compared here; author and permlink alone
        // decide.
        Iterator<IPhotoItem> iterator = hotspotList.iterator();
        while (iterator.hasNext()) {
            DiscoverHotspot next = (DiscoverHotspot) iterator.next();
            if (TextUtils.equals(next.getPermlink(), event.getPermlink()) && TextUtils.equals(
                    next.getAuthor(), event.getAuthor())) {
                iterator.remove();
                break;
            }
        }
    }


    /**
     * A row can match twice, as the blog account and as the author, and each match sets its own
     * flag; the whole list is redrawn only if something changed.
     */
    @Subscriber
    public void refreshUserFollow(RefreshUserFollowEvent event) {
        boolean isRefresh = false;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            DiscoverHotspot data = (DiscoverHotspot) mAdapter.getData().get(i);
            if (!TextUtils.isEmpty(data.getBlog()) && data.getBlog()
                    .equals(event.getAccount())) {
                data.setBlog_follow(event.isStatus());
                isRefresh = true;
            }
            if (data.getAuthor().equals(event.getAccount())) {
                data.setFollow(event.isStatus());
                isRefresh = true;
            }
        }
        if (isRefresh) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A row by the same author and with the same permlink is replaced by the event's object; other
     * posts by that author only have their follow flag synced, e.g. following an author in detail
     * view updates all their other visible posts.
     */
    @Subscriber
    public void refreshDetailResult(RefreshDetailEvent event) {
        DiscoverHotspot hotspot = event.getDiscoverHotspot();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            DiscoverHotspot data = (DiscoverHotspot) mAdapter.getData().get(i);
            if (data.getAuthor().equals(hotspot.getAuthor())) {
                if (data.getPermlink().equals(hotspot.getPermlink())) {
                    mAdapter.setData(i, hotspot);
                    mAdapter.notifyItemRangeChanged(i, 1, true);
                } else {
                    if (data.isFollow() != hotspot.isFollow()) {
                        data.setFollow(hotspot.isFollow());
                        mAdapter.notifyItemRangeChanged(i, 1, true);
                    }
                }
            }
        }
    }

    /**
     * Applies the new remark to every post and reply by that account, redraws once, then calls the
     * subclass hook.
     */
    @Subscriber
    public void updateRemakeName(RemakeNameEvent event) {
        for (IPhotoItem item : mAdapter.getData()) {
            DiscoverHotspot data = (DiscoverHotspot) item;
            if (data.getAuthor().equals(event.getAccountName())) {
                data.setFollowingRemark(event.getRemakeName());
            }
            if (data.getReplies() != null && data.getReplies().size() > 0) {
                for (Comment comment : data.getReplies()) {
                    if (comment.getAuthor().equals(event.getAccountName())) {
                        comment.setFollowingRemark(event.getRemakeName());
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        updateFollowingName(event);

    }

    /**
     * Empty hook for subclasses, called after the remark has been applied to the list.
     */
    public void updateFollowingName(RemakeNameEvent event) {

    }

    /**
     * Only posts whose author or blog is the signed-in account receive the new badges; when no
     * account is signed in, nothing changes but the list is still redrawn.
     */
    @Subscriber
    public void updateBadgesEvent(MedalUpdataEvent event) {
        Log.d(TAG, "updateBadgesEvent() called with: event = [" + event + "]");
        for (IPhotoItem item : mAdapter.getData()) {
            if (!(item instanceof DiscoverHotspot)) {
                continue;
            }
            DiscoverHotspot data = (DiscoverHotspot) item;
            if (Session.tryToGetAccount() != null) {
                if (Session.tryToGetAccount().equals(data.getAuthor()) ||
                        Session.tryToGetAccount().equals(data.getBlog())) {
                    data.setBadges(event.getBadges());
                    Log.d(TAG, "updateBadgesEvent() called with: event = [" + data + "]");
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Taps are ignored while the row is forwarding or is marked illegal. leavePos subtracts the
     * header count while the holder lookup adds it, e.g. with one header and position 5, leavePos
     * is 4 and the holder is looked up at 6.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IPhotoItem itemData = mAdapter.getItem(position);
        if (itemData instanceof DiscoverHotspot) {
            DiscoverHotspot data = (DiscoverHotspot) itemData;
            if (data.isClickTransmit() || data.isIllegal()) {
                return;
            }
            leavePos = position - mAdapter.getHeaderLayoutCount();
            Intent intent = new Intent(appComponent.application(),
                    RecordDetailActivity.class);
            // The current playback time is stored in the post so the detail screen can resume from
            // it.
            data.setPlayProgress(mVideoManager.getCurTime());

            intent.putExtra("posts", data);
            intent.putExtra("continue", true);
            RecyclerView.ViewHolder viewByPosition =
                    mRecyclerView.findViewHolderForAdapterPosition(
                            position + adapter.getHeaderLayoutCount());
            mVideoPresenter.goDetail(viewByPosition);
            launchActivity(intent);
        }
    }

    boolean isfirstIn = true;
    /**
     * Set in onItemClick when a row is opened; -1 until then.
     */
    int leavePos = -1;


    /**
     * Marks the view visible before super.onRestart, then restarts video unless the getWechatShare
     * flag is set.
     */
    @Override
    protected void onRestart() {
        mVideoPresenter.setFragmentVisible(true);
        super.onRestart();
        if (!PIxVideoPlayer.getInstance().getWechatShare()) {
            mVideoPresenter.videoRestart(mRecyclerView);
        }


    }

    /**
     * Refreshes the VIP state shown by the adapter's rows.
     */
    @Subscriber
    public void vipChanged(VipChangedEvent event) {
        PixgramUtils.updateAdapterVipStatus(this, mAdapter);
    }

    /**
     * Source of the current playback time copied into a post before the detail screen opens.
     */
    private PixVideoManager mVideoManager;
    /**
     * Created in initData; every lifecycle override here dereferences it, so it must exist before
     * the first resume.
     */
    protected VideoPresenter mVideoPresenter;
    /**
     * 列表滑动播放视频帮助类
     */
    private ScrollToPlayHelper mScrollToPlayHelper;

}
