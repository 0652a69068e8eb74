/*
 * Abstract base for a home-feed fragment that lists posts and recommendation cards in a
 * RecyclerView. It also plays videos in that list as it scrolls and lets the user comment through
 * a bottom-sheet keyboard view. initData must run first: it builds the subclass's adapter, the
 * video presenter, scroll-to-play helper, dialogs and an action listener, and later callbacks rely
 * on those fields. Presenter callbacks (follow, forward, report, delete, collect) update the
 * tapped item, show toasts or dialogs and post EventBus events. @Subscriber methods match incoming
 * events to list items by author and permlink and refresh the adapter. Visibility arrives through
 * setUserVisibleHint, setFragmentVisible and onResume, and onFragmentShowed fires once, the first
 * time the fragment is both resumed or shown and visible.
 */
package com.caldebex.photon.ui.fragment.post;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.R;
import com.caldebex.photon.contract.PostActionContract;
import com.caldebex.photon.db.dao.CacheDatatDao;
import com.caldebex.photon.db.database.CommonDatabase;
import com.caldebex.photon.event.CommentEvent;
import com.caldebex.photon.event.DeletePictureEvent;
import com.caldebex.photon.event.HomeFollowKeyboardEvent;
import com.caldebex.photon.event.MedalUpdataEvent;
import com.caldebex.photon.event.RefreshCollectionEvent;
import com.caldebex.photon.event.RefreshDetailEvent;
import com.caldebex.photon.event.RefreshTransmitEvent;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.event.VipChangedEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ReportPicture;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.UserInfoDetailBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.PostActionBasePresenter;
import com.caldebex.photon.ui.account.CommentManager;
import com.caldebex.photon.ui.account.power.VerifyPowerUtils;
import com.caldebex.photon.ui.account.recommend.groups.GroupRankActivity;
import com.caldebex.photon.ui.activity.RecordDetailActivity;
import com.caldebex.photon.ui.adapter.posts.BasePostsListAdapter;
import com.caldebex.photon.ui.adapter.posts.ListPostsViewHolder;
import com.caldebex.photon.ui.adapter.posts.SimplePostsListActionsListener;
import com.caldebex.photon.ui.fragment.BaseHomeFragment;
import com.caldebex.photon.ui.fragment.post.recommend.DynamicGroupRecommend;
import com.caldebex.photon.ui.fragment.post.recommend.DynamicUserRecommend;
import com.caldebex.photon.ui.fragment.post.recommend.RecommendActionListener;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import butterknife.BindView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Subclasses supply the adapter, the scroll-to-top action, the first-show hook and a tab resource
 * id. This class implements the view contract, refresh, keyboard, tips and item-click callbacks.
 */
public abstract class BaseHomePostFragment<T extends PostActionBasePresenter> extends BaseFragment<T> implements PostActionContract.View, SwipeRefreshLayout.OnRefreshListener, KeyboardInputView.IKeyboardCallback, TipsManager.TipsLanguageChangeListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Wraps keyboardInputView as a bottom sheet: expanded when the keyboard starts to show,
     * collapsed when it closes.
     */
    BottomSheetBehavior mBehavior;
    @BindView(R.id.view_keyboard_input)
    KeyboardInputView keyboardInputView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_post)
    RecyclerView mRecyclerView;
    @BindView(R.id.interceptFrameLayout)
    InterceptFrameLayout interceptFrameLayout;

    protected BasePostsListAdapter mPostAdapter;

    protected LinearLayoutManager mPostLayoutManager;

    /**
     * Together with mCommentPost, holds the target of the comment being typed; -1 means no post
     * has been picked yet.
     */
    private int mCommentPosition = -1;
    private DiscoverHotspot mCommentPost;

    /**
     * Created in initData as an anonymous subclass and handed to the adapter; disposed in
     * onDestroy.
     */
    protected PostsActionListener mPostsActionListener;

    //videoplayer
    private PixVideoManager mVideoManager;
    /**
     * Built around mVideoPresenter and attached to the RecyclerView in setPostLayoutManger, so it
     * must exist before that call.
     */
    private ScrollToPlayHelper mScrollToPlayHelper;

    //videoplayer
    protected VideoPresenter mVideoPresenter;

    /**
     * Progress dialog driven by onShowDialogLoading and onHideDialogLoading.
     */
    private MaterialDialog mDialog;

    /**
     * Used by onFollowDone to parse a recommended user's json_metadata.
     */
    private Gson mGson;

    /**
     * Kept so onCommentChanged can check whether this fragment's activity is the app's current
     * activity.
     */
    private AppComponent mAappComponent;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        this.mAappComponent = appComponent;
    }


    /**
     * Obtained at the end of initData; subclasses read it, nothing in this class does.
     */
    protected CacheDatatDao mCacheDataDao;

    /**
     * Blocking spinner shown while a forward request runs; it cannot be dismissed by touch or
     * back.
     */
    private MaterialDialog mLoadingDialog;

    /**
     * Built once in initData; onPostForwardUIStatusChanged shows and dismisses it.
     */
    private void initLoadDialog() {
        mLoadingDialog = new MaterialDialog.Builder(getContext())
                .progress(true, 0).build();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);
    }

    /**
     * Shown for illegal-work error codes from handleError and onCommentChanged. Its close button
     * dismisses it and refreshes the whole adapter.
     */
    private MaterialDialog illegalWorkDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        initDialog();

        if (mVideoPresenter == null) {
            mVideoPresenter = new VideoPresenter(getActivity());
            // Copies whatever visibility was recorded before initialisation into the new
            // presenter.
            mVideoPresenter.setFragmentVisible(isFragmentVisible);
        }
        //转发 等待框
        initLoadDialog();

        swipeRefreshLayout.setOnRefreshListener(this);

        mGson = new Gson();

        // BottomSheetBehavior.from throws unless keyboardInputView's parent is a
        // CoordinatorLayout; starting collapsed keeps the input hidden until a comment is started.
        mBehavior = BottomSheetBehavior.from(keyboardInputView);
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        keyboardInputView.setKeyboardCallback(this);
        // Lets the keyboard view decide touch interception for the frame around the list.
        interceptFrameLayout.setInterceptTouchEventDelegate(keyboardInputView);
        mVideoManager = new PixVideoManager();

        mScrollToPlayHelper = new ScrollToPlayHelper(mVideoPresenter);

        TipsManager.getInstance(getContext()).registerListener(this);

        mPostAdapter = createAdapter();
        mRecyclerView.addItemDecoration(new PostListItemDecoration(SizeUtils.dp2px(10)));
        mPostsActionListener = new PostsActionListener(getActivity(), mPresenter, mPostAdapter) {
            // Copy is ignored unless the list is idle, so a long press while dragging or settling
            // does nothing.
            @Override
            public void onCopyContent(DiscoverHotspot data) {
                if (null != BaseHomePostFragment.this.mRecyclerView && BaseHomePostFragment.this.mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    super.onCopyContent(data);
                }
            }
        };
        mPostAdapter.setActionsListener(mPostsActionListener);
        mPostAdapter.setRecommendActionListener(new RecommendActionListener(mPresenter, getActivity(), mPostAdapter));

        // Paired with the unregister in onDestroy.
        mPostAdapter.registerAdapterDataObserver(mDataObserver);

        // Asks the quick adapter to start its load-more when four items remain before the end.
        mPostAdapter.setPreLoadNumber(4);
        setPostLayoutManger();

        mCacheDataDao = CommonDatabase.getDatabase(getContext()).cacheDataDao();
    }

    /**
     * Builds both dialogs; the violation view is inflated without a parent and its close and title
     * views are looked up through another package's R class.
     */
    private void initDialog() {
        mDialog = new MaterialDialog.Builder(getContext()).progress(true, 0).build();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_violation_picture, null, false);
        view.findViewById(com.valvarel.pixbe.R.id.close).setOnClickListener((v) -> {
            illegalWorkDialog.dismiss();
            mPostAdapter.notifyDataSetChanged();
        });
        TextView titleTV = (TextView) view.findViewById(com.valvarel.pixbe.R.id.title);
        titleTV.setText(R.string.picture_detail_violation_not_work);
        illegalWorkDialog = new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .customView(view, false)
                .build();
    }

    /**
     * Called once in initData; the returned adapter becomes mPostAdapter and must be able to find
     * holders by permlink.
     */
    abstract BasePostsListAdapter createAdapter();


    //视频播放
    private AdapterDataChangeObserver mDataObserver = new AdapterDataChangeObserver() {
        @Override
        protected void listenerDataChanged() {
        }
    };

    /**
     * Disabling the item animator means partial updates such as notifyItemChanged(position, true)
     * redraw in place without animation.
     */
    private void setPostLayoutManger() {
        mPostLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mPostLayoutManager);
        mRecyclerView.setItemAnimator(null);
        mScrollToPlayHelper.addScrollListener(mRecyclerView);
    }

    /**
     * Set once onFragmentShowed has run; never reset, so the hook fires at most once per instance.
     */
    private boolean isInitialed;


    /**
     * 列表是否已被滑动
     *
     * @return 首个可见项不是第一项，或第一项滑出超过 SCROLL_OFFSET 时返回 true
     */
    public boolean isUserScrolled() {
        int mCount = mPostLayoutManager.findFirstVisibleItemPosition();
        View view = mPostLayoutManager.findViewByPosition(mCount);
        return mCount > 0 || (null != view && -view.getTop() > BaseHomeFragment.SCROLL_OFFSET);
    }

    boolean isfirstIn = true;

    @Override
    public void onResume() {
        super.onResume();
        if(isfirstIn){
            isfirstIn = false;
        }
        Log.d("lifechange", getClass().getSimpleName() + "onResume() called isFragmentVisible:" + isFragmentVisible);
        resume();
    }

    /**
     * Reached from onResume, setUserVisibleHint and setFragmentVisible; whichever first finds the
     * fragment visible triggers onFragmentShowed.
     */
    private void resume() {
        if (!isFragmentVisible) {
            return;
        }

        if (!isInitialed) {
            onFragmentShowed();
            isInitialed = true;
        }
    }

    /**
     * When false, keyboard open and close events are not broadcast on EventBus, though the sheet
     * still collapses.
     */
    public void setFragmentIsShow(boolean fragmentIsShow) {
        this.mFragmentIsShow = fragmentIsShow;
    }

    private boolean mFragmentIsShow = true;

    @Override
    public void onPause() {
        super.onPause();
        if (isFragmentVisible) {
            if (mVideoPresenter != null) {
                mVideoPresenter.videopause();
                mVideoPresenter.setFragmentVisible(false);
            }
        }
    }

    /**
     * Written by setUserVisibleHint and setFragmentVisible; read by resume, onPause and initData.
     */
    protected boolean isFragmentVisible = false;

    private void pause() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.d("lifechange", BaseHomePostFragment.this + "setUserVisibleHint() called with: isVisibleToUser = [" + isVisibleToUser + "]");
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
        if (isFragmentVisible) {
            resume();
            //回到fragment，要进行播放
            if (mVideoPresenter != null) {
                mVideoPresenter.setFragmentVisible(true);
            }
        } else {
            if (mVideoPresenter != null) {
                mVideoPresenter.setFragmentVisible(false);
            }
            pause();
        }
    }

    /**
     * Parent-driven visibility: unlike setUserVisibleHint, it asks the presenter to resume
     * playback in the list, but only while mRecyclerView is shown, and calls inVisible when
     * hidden.
     */
    public void setFragmentVisible(boolean visible) {
        Log.d("lifechange", BaseHomePostFragment.this + "setFragmentVisible() called with: visible = [" + visible + "]");
        isFragmentVisible = visible;
        if (isFragmentVisible) {
            resume();
            if (mVideoPresenter != null) {
                if (mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE) {
                    mVideoPresenter.visible(mRecyclerView);
                }
            }
        } else {
            if (mVideoPresenter != null) {
                mVideoPresenter.inVisible();
            }
            pause();
        }
    }

    @Override
    public void onDestroy() {
        if (mPostsActionListener != null) {
            mPostsActionListener.dispose();
        }
        if (mPostAdapter != null) {
            mPostAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        if (mVideoPresenter != null) {
            mVideoPresenter.stop();
        }
        TipsManager.getInstance(getContext()).unRegisterListener(this);
        super.onDestroy();
    }

    @Override
    public void notifyTipsChanged() {
        mPostAdapter.notifyPrepareTips();
    }

    @Override
    public void onBeginShowKeyboard(KeyboardInputView keyboardInputView) {
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onKeyboardOpened(KeyboardInputView keyboardInputView, int keyboardHeight) {
        if(!mFragmentIsShow){
            return;
        }
        EventBus.getDefault().post(new HomeFollowKeyboardEvent(true));
    }

    @Override
    public void onKeyboardClosed(KeyboardInputView keyboardInputView) {
        keyboardInputView.setVisibility(View.GONE);
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if(!mFragmentIsShow){
            return;
        }
        EventBus.getDefault().post(new HomeFollowKeyboardEvent(false));
    }

    @Override
    public void onSendClick(KeyboardInputView keyboardInputView, String originalText, CharSequence text) {
        // Spaces and newlines are stripped only to test emptiness: " \n " becomes "" and nothing
        // is sent. The comment itself is read later from the view.
        String trimmed = originalText.replaceAll(" ", "").replaceAll("\n", "");
        if (TextUtils.isEmpty(trimmed)) return;
        // commentPicture runs only once SessionHelper confirms an open session.
        SessionHelper.isSessionOpened(getActivity(), this::commentPicture);
    }


    /**
     * Relies on mCommentPost set by onCommentClick; with none it logs and returns. The permission
     * check can also stop the send, and then the input is left as it is.
     */
    private void commentPicture() {
        if (mCommentPost == null) {
            LogUtils.eTag(TAG, "You don't selected the post, but you are commenting the post");
            return;
        }
        //校验评论权限
        if (!VerifyPowerUtils.verifyUserPower(getContext(), 1).isValid(getActivity())) {
            return;
        }
        Comment comment = keyboardInputView.getComment(mCommentPost);
        // The fragment itself is passed into the event along with the post's author, permlink and
        // blog.
        CommentEvent commentEvent = new CommentEvent(mCommentPost.getAuthor(), mCommentPost.getPermlink(),mCommentPost.getBlog(), comment, null, 0, this);
        CommentManager.getInstance().comment(comment, commentEvent);
        // Clearing mCommentPost makes the next onCommentClick treat any position as a new target.
        mCommentPosition = 0;
        mCommentPost = null;

        keyboardInputView.hideAndClear();
    }

    @Override
    public void showMessage(String message) {
        PixbeToastUtils.showShort(message);
    }

    @Override
    public void onShowDialogLoading() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void onHideDialogLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void showFollowLoading(IPhotoItem data, int position) {
        if (mPostAdapter != null) {
            if (data instanceof DiscoverHotspot) {
                DiscoverHotspot item = (DiscoverHotspot) data;

                ListPostsViewHolder holder = mPostAdapter.findListPostViewHolder(item.getPermlink());
                if (holder != null) {
                    holder.updateFollowLoadingUI();
                }
            } else if (data instanceof DynamicUserRecommend) {
                if (position > ((DynamicUserRecommend) data).getUserInfos().size() - 1) {
                    return;
                }
                ((DynamicUserRecommend) data).getUserInfos().get(position).setFollowLoading(true);
                this.mPostAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void hideFollowLoading(IPhotoItem data, int position) {
        if (mPostAdapter != null) {
            if (data instanceof DiscoverHotspot) {
                DiscoverHotspot item = (DiscoverHotspot) data;

                ListPostsViewHolder holder = mPostAdapter.findListPostViewHolder(item.getPermlink());
                if (holder != null) {
                    holder.hideFollowLoadingUI();
                }
            } else if (data instanceof DynamicUserRecommend) {
                if (position > ((DynamicUserRecommend) data).getUserInfos().size() - 1) {
                    return;
                }
                ((DynamicUserRecommend) data).getUserInfos().get(position).setFollowLoading(false);
                this.mPostAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void resetFollowLoading(IPhotoItem data, int position) {
        if (mPostAdapter != null) {
            if (data instanceof DiscoverHotspot) {
                DiscoverHotspot item = (DiscoverHotspot) data;

                ListPostsViewHolder holder = mPostAdapter.findListPostViewHolder(item.getPermlink());
                if (holder != null) {
                    holder.resetFollowLoadingUI();
                }
            } else if (data instanceof DynamicUserRecommend) {
                if (position > ((DynamicUserRecommend) data).getUserInfos().size() - 1) {
                    return;
                }
                ((DynamicUserRecommend) data).getUserInfos().get(position).setFollowLoading(false);
                this.mPostAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPostForwardUIStatusChanged(DiscoverHotspot item, int position, boolean forward) {
        if (forward) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
        item.setClickTransmit(forward);
        mPostAdapter.notifyItemChanged(position, true);
    }


    @Override
    public void onFollowDone(IPhotoItem item, boolean isSelf, int position, boolean newValue, String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            if (item instanceof DiscoverHotspot) {
                DiscoverHotspot data = (DiscoverHotspot) item;
                if (!TextUtils.isEmpty(data.getBlog()) && !isSelf) {
                    data.setBlog_follow(newValue);
                    EventBus.getDefault().post(new RefreshUserFollowEvent(data.getBlog(), data.getBlog_headerUrl(), data.getBlog_nickname(), newValue));
                } else {
                    data.setFollow(newValue);
                    EventBus.getDefault().post(new RefreshUserFollowEvent(data.getAuthor(), data.getHeaderUrl(), data.getNickName(), newValue));
                }
                String msg = newValue ? getString(R.string.string_follow_success) : getString(R.string.string_follow_cancel);
                PixbeToastUtils.showShort(msg);

            } else if (item instanceof DynamicUserRecommend) {
                if (position > ((DynamicUserRecommend) item).getUserInfos().size() - 1) {
                    return;
                }
                UserInfo userInfo = ((DynamicUserRecommend) item).getUserInfos().get(position);
                // The local flag is set before parsing, so if json_metadata fails to parse the
                // exception is swallowed and no RefreshUserFollowEvent is posted.
                userInfo.setIs_follow(newValue);
                try {
                    String json_metadata = userInfo.getJson_metadata();
                    UserInfoDetail detail = ((UserInfoDetailBean) mGson.fromJson(json_metadata, new TypeToken<UserInfoDetailBean>() {
                    }.getType())).getProFile();
                    EventBus.getDefault().post(new RefreshUserFollowEvent(detail.getName(), detail.getHeaderUrl(), detail.getNickname(), newValue));
                } catch (Exception e) {
                }
            }
        } else if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), null);
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errorCode);
        }
    }

    @Override
    public void onForwardDone(DiscoverHotspot data, int position, boolean forwardStatus, String errorCode) {
        // Repeat-forward and repeat-unforward codes count as success, so the UI still moves to the
        // requested state.
        if (TextUtils.isEmpty(errorCode) || ResponseCode.isRepeatForwardCode(errorCode) || ResponseCode.isRepeatUnForwardCode(errorCode)) {
            data.setTransmit(forwardStatus);
            // Adjusts the count by one: 5 becomes 6 on forward, or 4 on undo.
            data.setTransmitNum(data.getTransmitNum() + (forwardStatus ? 1 : -1));
            mPostAdapter.notifyItemChanged(position, true);
            if (forwardStatus) {
                PixbeToastUtils.showShort(getString(R.string.transmit_success));
            } else {
                PixbeToastUtils.showShort(getString(R.string.repeal_transmit_success));
            }

            //通知首页刷新数据
            EventBus.getDefault().post(new RefreshTransmitEvent(data));
        } else {
            handleError(errorCode, data, position);
        }
    }

    @Override
    public void onReportDone(DiscoverHotspot data, int position, ReportPicture report, String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            PixbeToastUtils.showShort(getString(R.string.follow_report_success));
        } else {
            handleError(errorCode, data, position);
        }
    }


    @Override
    public void onDeletePostDone(DiscoverHotspot data, int position, String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            int pos = position - mPostAdapter.getHeaderLayoutCount();
            if (pos != -1) {
                mPostAdapter.remove(pos);
                mVideoPresenter.stop();
                //删除动态的时候，如果删除的是正在自动播放的动态，将被清除
                PIxVideoPlayer.getInstance().deletePost(mRecyclerView);
            }
            // The work id is sent only when the post carries AI-create info; the event also
            // carries the post type for subscribers.
            String workId = (data.getAiCreateWorkInfo() != null) ? data.getAiCreateWorkInfo().getId() : null;
            DeletePictureEvent deletePictureEvent = new DeletePictureEvent(data.getAuthor(), data.getPermlink(), workId, data.getBlog());
            deletePictureEvent.setPostType(data.getPostsType());
            EventBus.getDefault().post(deletePictureEvent);
        } else if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), null);
        } else if (ResponseCode.postHasExpired(errorCode)) {
            PixbeToastUtils.showPostHasExpiredDialog(getContext());
        } else if (ResponseCode.isDeldeteNoPIXT(errorCode)) {
            PixgramUtils.showDeleteNoPIXT(getActivity());
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errorCode);
        }
    }


    @Override
    public void onCollectDone(DiscoverHotspot data, int position, boolean newValue, String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            int strResId = newValue ? R.string.string_collection_succeed : R.string.string_cancel_collection_succeed;
            String message = getString(strResId);
            PixbeToastUtils.showShort(message);
            data.setCollection(newValue);
            EventBus.getDefault().post(new RefreshCollectionEvent(data));
        } else {
            handleError(errorCode, data, position);
        }
    }

    /**
     * Shared by the forward, report and collect callbacks. Order matters: token expiry is checked
     * first, then deleted work, then illegal work, and anything else becomes a toast by code.
     */
    private void handleError(String errorCode, DiscoverHotspot data, int position) {
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), null);
        } else if (ResponseCode.isWorkDeletedCode(errorCode)) {
            showPostsWasBeDeletedError(data, position);
        } else if (ResponseCode.isIllegalWork(errorCode)) {
            illegalWorkDialog.show();
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errorCode);
        }
    }

    /**
     * Bridges adapter actions to the presenter through the superclass and to the overridable hooks
     * commentClick, likeClick and onTransmitClicked.
     */
    class PostsActionListener extends SimplePostsListActionsListener {

        public PostsActionListener(FragmentActivity activity, PostActionBasePresenter presenter, BasePostsListAdapter postsListAdapter) {
            super(presenter, activity, postsListAdapter, BaseHomePostFragment.this.mRecyclerView);
        }

        @Override
        public void onCommentClick(final DiscoverHotspot data, final int position) {
            SessionHelper.isSessionOpened(getActivity(), () -> {
                boolean isShowText = (mCommentPosition != position) || (mCommentPost == null);
                if (isShowText) {
                    mCommentPost = data;
                    mCommentPosition = position;
                }
                keyboardInputView.showKeyboard(isShowText);
                BaseHomePostFragment.this.commentClick(data, position);
            });
        }

        @Override
        public void onFavoriteBtnClick(DiscoverHotspot item, int position) {
            // The superclass handles the like first, then the subclass hook runs.
            super.onFavoriteBtnClick(item, position);
            BaseHomePostFragment.this.likeClick(item, position);
        }

        @Override
        protected void transmitClick(DiscoverHotspot item, int position) {
            BaseHomePostFragment.this.onTransmitClicked(item, position);
        }

        @Override
        public void onGroupTagClick(DiscoverHotspot item, int position) {
            // Expands the group tag and redraws only that row with a payload.
            item.setExpand(true);
            mPostAdapter.notifyItemChanged(position, true);
        }

        @Override
        public void onDescribeClick(ListPostsViewHolder holder) {
            // The holder goes to the video presenter first, so playback can carry into the detail
            // screen opened with "continue" set.
            mVideoPresenter.goDetail(holder);

            Intent intent = new Intent(getActivity(), RecordDetailActivity.class);
            intent.putExtra("posts", holder.mData);
            //进入详情是否能继续播放
            intent.putExtra("continue", true);
            getActivity().startActivity(intent);
        }

    }

    /**
     * Hook after a comment tap; empty by default.
     */
    protected void commentClick(DiscoverHotspot data, int position) {
    }

    /**
     * Hook after the like handled by the listener's superclass; empty by default.
     */
    protected void likeClick(DiscoverHotspot item, int position) {
    }

    /**
     * Receives the forward action in place of the listener's own handling; empty by default.
     */
    protected void onTransmitClicked(DiscoverHotspot data, int position) {
    }

    /**
     * The message depends on whether the current account wrote the post. Confirming removes the
     * row, adjusting for headers. The event is posted with a null blog, so deleteData, which
     * compares blogs with TextUtils.equals, only removes matching posts whose blog is also null.
     */
    private void showPostsWasBeDeletedError(final DiscoverHotspot data, final int position) {
        // 如果是自己的作品给出删除的提示，否则显示本身不可用的提示
        String content;
        if (TextUtils.equals(Session.tryToGetAccount(), data.getAuthor())) {
            content = getString(R.string.string_deleted_picture_self);
        } else {
            content = getString(R.string.string_deleted_picture_other);
        }
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.general_tips)
                .content(content)
                .positiveText(R.string.general_confirm)
                .onPositive((dialog, which) -> {
                    dialog.cancel();
                    mPostAdapter.remove(position - mPostAdapter.getHeaderLayoutCount());
                    String workId = (data.getAiCreateWorkInfo() != null) ? data.getAiCreateWorkInfo().getId() : null;
                    EventBus.getDefault().post(new DeletePictureEvent(data.getAuthor(), data.getPermlink(), workId, null));
                })
                .build();
        PixgramUtils.setDialogAllCaps(materialDialog);
        materialDialog.setCanceledOnTouchOutside(false);
        materialDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getItem(position) instanceof IPhotoItem) {
            IPhotoItem data = (IPhotoItem) adapter.getItem(position);
            if (3 != data.getViewType()) {
                if (data instanceof DynamicGroupRecommend) {
                    //跳到群组排行榜
                    startActivity(GroupRankActivity.genIntent(getActivity(), ""));
                } else if (data instanceof DiscoverHotspot) {
                    DiscoverHotspot hotspot = (DiscoverHotspot) data;
                    if (!hotspot.isClickTransmit() && !hotspot.isIllegal()) {
                        Intent intent = new Intent(getContext(), RecordDetailActivity.class);


                        //更新播放进度到PIX中
                        hotspot.setPlayProgress(mVideoManager.getCurTime());

                        intent.putExtra("posts", hotspot);
                        //添加进入详情是否能继续播放
                        intent.putExtra("continue", true);
                        LogUtils.e("videoplayer", "item click  item = " + data.hashCode());
                        //adapter 和 RecyclerView 中的位置不一致
                        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position + adapter.getHeaderLayoutCount());

                        mVideoPresenter.goDetail(viewHolder);

                        startActivity(intent);
                    }
                }
            }
        }
    }

    @Subscriber
    public void onCommentChanged(CommentEvent changeComment) {
        LogUtils.e("BaseHomePostFragment  收到评论事件。 TYPE = " + changeComment.getType());
        if (TextUtils.isEmpty(changeComment.getPostAuthor()) || TextUtils.isEmpty(changeComment.getPostPermlink())) {
            LogUtils.e("未做评论，return了");
            return;
        }

        // Nothing to match against an empty list.
        if (mPostAdapter.getData() == null || mPostAdapter.getData().size() == 0) {
            LogUtils.e("data 是 null return 了");
            return;
        }

        int index = -1;
        DiscoverHotspot changedData = null;
        for (int i = 0; i < mPostAdapter.getData().size(); i++) {
            Object _item = mPostAdapter.getItem(i);
            if (!(_item instanceof DiscoverHotspot)) continue;
            DiscoverHotspot _temp = (DiscoverHotspot) _item;
            if (TextUtils.equals(changeComment.getPostAuthor(), _temp.getAuthor())
                    && TextUtils.equals(changeComment.getPostPermlink(), _temp.getPermlink())) {
                changedData = _temp;
                index = i;
                break;
            }
        }

        LogUtils.e("change index = " + index);

        if (changedData != null) {
            if (changeComment.getType() == 4) {
                if (ResponseCode.isInValidToken(changeComment.getErrorCode())) {
                    SessionHelper.tokenExpired(getActivity(), null);
                } else {
                    PixbeToastUtils.showToastByCode(getActivity(), changeComment.getErrorCode());
                }

                // The illegal-work dialog appears only when this fragment's activity is the
                // foreground one, so background copies of the list just mark the post and skip the
                // dialog.
                if (ResponseCode.isIllegalWork(changeComment.getErrorCode()) && mAappComponent.appManager().getCurrentActivity() == getActivity()) {
                    changedData.setFiltration(1);
                    illegalWorkDialog.show();
                } else {
                    mPostAdapter.notifyDataSetChanged();
                }
            } else {
                CommentManager.getInstance().handleCommentChanged(changeComment, changedData, () -> mPostAdapter.notifyDataSetChanged());
            }
        } else {
            LogUtils.iTag(TAG, "we can't found the post with current comment change:" + changeComment.getPostPermlink());
        }
    }

    @Subscriber
    public void refreshDetailResult(RefreshDetailEvent event) {
        DiscoverHotspot refreshDetail = event.getDiscoverHotspot();
        for (int j = 0; j < mPostAdapter.getData().size(); j++) {
            Object data = mPostAdapter.getData().get(j);
            if (data instanceof DiscoverHotspot) {
                DiscoverHotspot hotspot = (DiscoverHotspot) data;
                if (hotspot.getAuthor().equals(refreshDetail.getAuthor()) && hotspot.getPermlink().equals(refreshDetail.getPermlink())) {
                    mPostAdapter.setData(j, refreshDetail);
                    mPostAdapter.notifyItemChanged(j);
                }
            }
        }
    }

    @Subscriber
    public void refreshCollectionResult(RefreshCollectionEvent event) {
        DiscoverHotspot refreshCollection = event.getDiscoverHotspot();
        for (int i = 0; i < mPostAdapter.getData().size(); i++) {
            Object data = mPostAdapter.getData().get(i);
            if (data instanceof DiscoverHotspot) {
                DiscoverHotspot hotspot = (DiscoverHotspot) data;
                if (TextUtils.equals(hotspot.getAuthor(), refreshCollection.getAuthor())
                        && TextUtils.equals(hotspot.getPermlink(), refreshCollection.getPermlink())) {
                    hotspot.setCollection(refreshCollection.isCollection());
                    break;
                }
            }
        }
        mPostAdapter.notifyDataSetChanged();
    }

    @Subscriber
    public void deletePicture(DeletePictureEvent deletePictureEvent) {
        deleteData(deletePictureEvent);
    }

    /**
     * A post is removed only when author, permlink and blog all match. Autoplay is re-evaluated
     * after each removal so a deleted playing post does not keep playing.
     */
    protected void deleteData(DeletePictureEvent deletePictureEvent) {
        for (int i = 0; i < mPostAdapter.getData().size(); i++) {
            Object data = mPostAdapter.getData().get(i);
            if (data instanceof DiscoverHotspot) {
                DiscoverHotspot hotspot = (DiscoverHotspot) data;
                if (TextUtils.equals(hotspot.getAuthor(), deletePictureEvent.getAuthor())
                        && TextUtils.equals(hotspot.getPermlink(), deletePictureEvent.getPermlink())
                        && TextUtils.equals(hotspot.getBlog(), deletePictureEvent.getBlog())) {
                    mPostAdapter.remove(i);
                    //刷新列表，并刷新自动播放
                    mVideoPresenter.loadOrRefresh(mRecyclerView);
                }
            }
        }
    }

    @Subscriber
    public void refreshUserFollow(RefreshUserFollowEvent event) {
        for (int i = 0; i < mPostAdapter.getData().size(); i++) {
            Object data = mPostAdapter.getData().get(i);
            if (data instanceof DiscoverHotspot) {
                DiscoverHotspot hotspot = (DiscoverHotspot) data;
                if (!TextUtils.isEmpty(hotspot.getBlog()) && (hotspot.getBlog().equals(event.getAccount()))) {
                    hotspot.setBlog_follow(event.isStatus());
                }
                if (hotspot.getAuthor().equals(event.getAccount())) {
                    hotspot.setFollow(event.isStatus());
                }
            } else if (data instanceof DynamicUserRecommend) {
                DynamicUserRecommend userRecommend = (DynamicUserRecommend) data;
                List<UserInfo> userInfos = userRecommend.getUserInfos();
                if (userInfos != null && userInfos.size() > 0) {
                    for (UserInfo userInfo : userInfos) {
                        if (userInfo.getName().equals(event.getAccount())) {
                            userInfo.setIs_follow(event.isStatus());
                            userRecommend.setFlag(true);
                        }
                    }
                }
            }
        }
        mPostAdapter.notifyDataSetChanged();
    }

    @Subscriber
    public void updateRemakeName(RemakeNameEvent remakeNameEvent) {
        for (Object data : mPostAdapter.getData()) {
            if (!(data instanceof DiscoverHotspot)) continue;
            DiscoverHotspot discoverHotspot = (DiscoverHotspot) data;
            if (discoverHotspot.getAuthor().equals(remakeNameEvent.getAccountName())) {
                if (!TextUtils.isEmpty(discoverHotspot.getBlog())) {
                    discoverHotspot.setFollowingRemark(remakeNameEvent.getRemakeName());
                } else {
                    discoverHotspot.setBlogFollowingRemark(remakeNameEvent.getRemakeName());
                }
            }
        }
        mPostAdapter.notifyDataSetChanged();
    }

    @Subscriber
    public void updateBadgesEvent(MedalUpdataEvent medalUpdataEvent) {
        for (Object data : mPostAdapter.getData()) {
            if (!(data instanceof DiscoverHotspot)) continue;
            DiscoverHotspot item = (DiscoverHotspot) data;
            if (Session.tryToGetAccount() != null && (Session.tryToGetAccount().equals(item.getAuthor())
                    || Session.tryToGetAccount().equals(item.getBlog()))) {
                item.setBadges(medalUpdataEvent.getBadges());
            }
        }
        mPostAdapter.notifyDataSetChanged();
    }


    /**
     * Restarts playback only while the list is shown, matching setFragmentVisible.
     */
    public void restart() {
        if (mVideoPresenter != null) {
            if (mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE)
                mVideoPresenter.videoRestart(mRecyclerView);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (PIxVideoPlayer.getInstance().getWechatShare()) {
            mVideoPresenter.stop();
        }
    }

    @Subscriber
    public void vipChanged(VipChangedEvent event) {
        //vip会员改变
        PixgramUtils.updateAdapterVipStatus(getActivity(), mPostAdapter);
    }

    /**
     * Subclasses scroll their own list back to the top.
     */
    abstract void scrollTop();

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Called at most once, the first time resume finds the fragment visible.
     */
    abstract void onFragmentShowed();

    /**
     * Subclasses return the resource id of their tab.
     */
    abstract int getTabResId();
}
