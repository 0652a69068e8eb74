/*
 * Shows a home feed tab of posts from the interest groups the signed-in user belongs to, and falls
 * back to a list of recommended groups when the server reports no active groups.
 * getFollowGroupsPostInfo asks the presenter for a page, and results come back through the
 * contract's view callbacks: getFirstGroupsPost, loadMoreGroupsSuccess, getGroupsRecommendInfo or
 * getGroupsPostFailure. preLoading and afterLoaded set and clear isRequesting, which blocks
 * overlapping requests, and mPostPageableData holds the author and permlink of the last post as
 * the paging key. Each successful response is written to the cache table, and readDataBase replays
 * those rows at startup so content can appear before the network answers. Session broadcasts,
 * event bus events and tab visibility changes all end in onRefresh or scrollTop, which reload from
 * the first page.
 */
package com.caldebex.photon.ui.fragment.post;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.contract.GroupsFollowContract;
import com.caldebex.photon.contract.HomeBaseContract;
import com.caldebex.photon.db.entity.CacheDataBean;
import com.caldebex.photon.di.component.DaggerGroupsFollowComponent;
import com.caldebex.photon.di.module.GroupsFollowModule;
import com.caldebex.photon.event.HomeRefreshEvent;
import com.caldebex.photon.event.NewGroupPostReadedEvent;
import com.caldebex.photon.event.RefreshTabEvent;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.GroupOrder;
import com.caldebex.photon.model.bean.GroupPostResp;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.GroupsFollowPresenter;
import com.caldebex.photon.ui.account.recommend.groups.GroupRankActivity;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.ui.activity.UserInterestGroupsActivity;
import com.caldebex.photon.ui.adapter.posts.BasePostsListAdapter;
import com.caldebex.photon.ui.adapter.posts.ListPostsViewHolder;
import com.caldebex.photon.ui.fragment.BaseHomeFragment;
import com.caldebex.photon.ui.fragment.post.recommend.DynamicGroupRecommend;
import com.caldebex.photon.ui.fragment.post.recommend.OnGroupActionsClickListener;
import com.caldebex.photon.ui.groups.DisCoverGroupsActivity;
import com.caldebex.photon.ui.groups.GroupExplainActivity;
import com.caldebex.photon.ui.groups.GroupsListener;
import com.caldebex.photon.ui.groups.item.PopularGroupsTitleItem;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.DataBaseUtils;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.GroupNewPostHelper;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.widget.video.PIxVideoPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.kennyc.view.MultiStateView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GroupsPostFragment extends BaseHomePostFragment<GroupsFollowPresenter> implements GroupsFollowContract.View, FollowListener<InterestGroups>, OnGroupActionsClickListener, HomeBaseContract {
    /**
     * Switches between content, empty and error layouts; initData installs a custom empty view and
     * failures pick content or error depending on whether the adapter already holds rows.
     */
    MultiStateView mStateView;
    Button mRetryBtn;
    private PhotonApplication mApp;
    /**
     * Only its cursor is used: handleGroupsRecommendUI stores the name of the last recommended
     * group in it, and both feed requests and the "change" button send it back.
     */
    private PageableData mRecommendPageData;
    /**
     * Paging key for the post feed; reset on every refresh and advanced from the last post of each
     * page.
     */
    private PageableData mPostPageableData;
    /**
     * Name of the last group inside the most recent DynamicGroupRecommend item parsed from a
     * response; sent with every feed request and kept across refreshes.
     */
    private String lastRecommendGroup;
    /**
     * Typed reference saved by createAdapter so subscribers can call GroupsPostAdapter methods
     * such as replaceUserActiveGroupInfo without casting.
     */
    private GroupsPostAdapter postAdapter;
    /**
     * Guard against concurrent loads; getFollowGroupsPostInfo returns at once while it is true, so
     * a refresh requested mid-load is dropped.
     */
    private boolean isRequesting = false;
    /**
     * Timestamps in milliseconds used by onHiddenChanged; hiddenTime starts at 0, so the first
     * un-hide always exceeds the five minute gap and refreshes.
     */
    private long showTime, hiddenTime;
    private Gson mGson = new Gson();
    /**
     * These four caches are filled only by readDataBase from stored JSON and are never cleared, so
     * each cached row is appended once per replay.
     */
    private List<IPhotoItem> postItemListCache = new ArrayList<>();
    private List<MultiItemEntity> itemListCache = new ArrayList<>();
    private List<InterestGroups> interestGroupsCache = new ArrayList<>();
    private UserActiveGroupInfo userActiveGroupInfoCache = new UserActiveGroupInfo();
    /**
     * Both flags must be true before cached posts are shown, so the user-active header and the
     * post list appear together whichever row is read first.
     */
    private boolean syncGroupCache = false;
    private boolean syncGroupUserActiveCache = false;
    /**
     * Private and never reassigned here, so the scroll-to-top branches depend only on their other
     * conditions.
     */
    private boolean scrollToTop = true;
    /**
     * Snapshot of the shared GroupOrder setting; onResume and the adapter's order listener compare
     * or re-read it so a change made elsewhere triggers a reload.
     */
    private boolean orderByTime = GroupOrder.newInstance().isOrderTypeByTime(1);
    /**
     * Routes group-related clicks from the adapter to screens, analytics and the recommend-cursor
     * request.
     */
    private class SimpleGroupsListener implements GroupsListener {

        @Override
        public void onGroupsItemClick(boolean isRecommend, InterestGroups interestGroups) {
            // A null group stands for the discover entry, which opens the discover screen instead
            // of a group detail page.
            if (interestGroups != null) {
                Intent intent = CircleDetailActivity.generateIntent(getContext(), interestGroups, "HomeCircleDynamic");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), DisCoverGroupsActivity.class);
                startActivity(intent);
                AnalyticsUtils.getInstance().logEvent("Circle_ClickAction", "Action", "DiscoverCircle");
            }

        }

        /**
         * Work item clicks are intentionally ignored in this tab.
         */
        @Override
        public void onGroupsWorkItemClick(DiscoverHotspot work) {

        }

        /**
         * Requests the next batch of recommended groups after the name stored in
         * mRecommendPageData.
         */
        @Override
        public void onChangePopularBtnClick() {
            GroupsPostFragment.this.changeRecommendBtnClick();
        }

        @Override
        public void onRecommendMoreBtnClick() {
            // Both events are logged before the session check, so they are recorded even when the
            // user is not signed in; the screen launch is handed to SessionHelper.isSessionOpened
            // as a callback.
            AnalyticsUtils.getInstance().logEvent("Circle_ClickAction", "Action", "MyCircle");
            AnalyticsUtils.getInstance().logEvent("Circle_ClickAction", "Action", "MoreCircle");
            SessionHelper.isSessionOpened(getActivity(),
                    () -> {
                        Intent intent = UserInterestGroupsActivity.genIntent(getContext(), false, Session.tryToGetAccount());
                        startActivity(intent);
                    });
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        // Injection must finish before isCircle is set, because mPresenter is only assigned by
        // inject(this).
        DaggerGroupsFollowComponent.builder()
                .appComponent(appComponent)
                .groupsFollowModule(new GroupsFollowModule(this))
                .build()
                .inject(this);
        mPresenter.isCircle = true;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_groups_post, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for checkNeedAutoRefresh, which reads the app-wide refresh flag.
        this.mApp = PhotonApplication.mInstance;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hide, the hide time is recorded and Glide's memory cache is cleared; on show, a gap
        // above 300000 ms (for example hidden at 10:00:00, shown at 10:06:00, 360000 ms) scrolls
        // to the top and reloads.
        if (hidden) {
            hiddenTime = System.currentTimeMillis();
            Glide.get(getContext()).clearMemory();
        } else {
            showTime = System.currentTimeMillis();
            if (showTime - hiddenTime > 1000 * 60 * 5) {
                triggerAutoRefresh();
            }
            // Waits for the next layout pass so the guide runs against laid-out rows.
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    showForwardGuideIfNeed();
                    // Removing itself makes the listener one-shot; otherwise every later layout
                    // would restart the guide.
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData; the receiver must be unregistered before the
        // fragment goes away.
        mSessionReceiver.unRegisterReceiver(getContext());
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers the session receiver and creates both pageable holders before the first
        // getFollowGroupsPostInfo call, which reads them.
        super.initData(savedInstanceState);
        mSessionReceiver.registerReceiver(getContext());
        mRecommendPageData = new PageableData("");
        mPostPageableData = new PageableData("");
        EmptyContentHandler emptyContentHandler = new EmptyContentHandler(getContext());
        emptyContentHandler.setText(R.string.interest_groups_home_empty);
        emptyContentHandler.setImageResId(R.drawable.interest_group_dynamic_no_content);
        // The empty view's button opens the group explanation screen only through
        // SessionHelper.isSessionOpened.
        emptyContentHandler.enableBtn(getString(R.string.interest_groups_create_now), v -> SessionHelper.isSessionOpened(getActivity(), () -> {
            Intent intent = new Intent(getContext(), GroupExplainActivity.class);
            startActivity(intent);
        }));
        mStateView.setViewForState(emptyContentHandler.getContentView(), MultiStateView.VIEW_STATE_EMPTY);
        mRetryBtn.setOnClickListener(v -> onRefresh());
        // The network load and the cache replay start together; whichever finishes later replaces
        // the adapter's data.
        getFollowGroupsPostInfo(true);
        readDataBase();
    }

    @Override
    BasePostsListAdapter createAdapter() {
        // Builds the adapter once and wires every listener this fragment needs; the listener
        // wiring is owned here, not by the caller.
        postAdapter = new GroupsPostAdapter(getActivity(), 2);
        postAdapter.setGroupsListener(new SimpleGroupsListener());
        // When the user changes the sort order in the list header, the snapshot is refreshed first
        // so onResume does not reload a second time.
        postAdapter.setOrderListener(() -> {
            GroupsPostFragment.this.orderByTime = GroupOrder.newInstance().isOrderTypeByTime(1);
            onRefresh();
        });
        postAdapter.setFollowListener(this);
        postAdapter.setJoinGroupListener(this);
        postAdapter.bindToRecyclerView(mRecyclerView);
        // Load-more asks for the next page keyed by the stored author and permlink.
        postAdapter.setOnLoadMoreListener(() -> {
            getFollowGroupsPostInfo(false);
        }, mRecyclerView);
        postAdapter.setOnItemClickListener(this);
        return postAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches an order change made while this fragment was in the background and reloads once.
        if (orderByTime != GroupOrder.newInstance().isOrderTypeByTime(1)) {
            orderByTime = GroupOrder.newInstance().isOrderTypeByTime(1);
            onRefresh();
        }
    }

    @Override
    public void onJoinGroup(InterestGroups data) {
        // The analytics label differs from onFollowUserClick, which handles the same join from
        // another control.
        mPresenter.joinGroup(data);
        AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "From", "CircleDynamic_Interested");
    }

    @Override
    public void showJoinLoading(InterestGroups groups, int position) {
        // Rows show a spinner from this flag; the whole list is redrawn because the group can
        // appear in more than one row.
        groups.setFollowLoading(true);
        mPostAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideJoinLoading(InterestGroups groups, int position) {
        groups.setFollowLoading(false);
        mPostAdapter.notifyDataSetChanged();
    }

    @Override
    public void preLoading(boolean isRefresh) {
        // Only a pull-to-refresh shows the swipe spinner; load-more uses the adapter footer.
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(true);
        }
        isRequesting = true;
    }

    @Override
    public void afterLoaded(boolean isRefresh) {
        // Null check because this may run after the view is gone.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        isRequesting = false;
    }

    @Override
    public void onRefresh() {
        getFollowGroupsPostInfo(true);
    }

    /**
     * Builds and sends the feed request; on refresh it resets the cursor to "0", clears author and
     * permlink and sets page 1, otherwise it increments the page number and logs it.
     */
    private void getFollowGroupsPostInfo(boolean isRefresh) {
        if (isRequesting) {
            return;
        }

        if (isRefresh) {
            if (mPostPageableData == null) {
                mPostPageableData = new PageableData("");
            }
            // After this reset the request carries empty author and permlink, which asks for the
            // first page.
            mPostPageableData.setCurrentCursor("0");
            mPostPageableData.setAuthor("");
            mPostPageableData.setPermLink("");
            mPostPageableData.setLastPage(false);
            mPostPageableData.setCurrentPage(1);
        } else {
            // The page number is only logged; the request itself is keyed by author and permlink,
            // not by page.
            mPostPageableData.setCurrentPage(mPostPageableData.getCurrentPage() + 1);
            AnalyticsUtils.getInstance().logEvent("WorkList_MaxPage", "Circle", mPostPageableData.getCurrentPage());
        }

        // Skips the call silently if the presenter or either holder is missing, leaving
        // isRequesting untouched.
        if (mPresenter != null && mRecommendPageData != null && mPostPageableData != null) {
            mPresenter.getFollowGroupPostList(isRefresh,
                    mRecommendPageData.getCurrentCursor(),
                    lastRecommendGroup,

                    mPostPageableData.getAuthor(),
                    mPostPageableData.getPermLink());
        }

    }


    @Override
    void scrollTop() {
        // Jumps to the top only when the list is idle so an active fling is not interrupted, but
        // the reload happens in every case.
        if (mRecyclerView != null && mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && scrollToTop) {
            mRecyclerView.scrollToPosition(0);
        }
        onRefresh();
    }

    @Override
    public void getFirstGroupsPost(List<InterestGroups> interestGroups, GroupPostResp postResp) {
        if (postResp == null || postResp.getActiveGroup() == null || postResp.getActiveGroup().size() <= 0) {
            handleGroupsRecommendUI(interestGroups);
            return;
        }

        List<JsonElement> items = postResp.getList();
        // The same cache key is written by loadMoreGroupsSuccess, so the stored row holds
        // whichever page arrived last.
        DataBaseUtils.saveDataBase(mCacheDataDao, FollowPostFragment.CacheDataType.groupPostId, FollowPostFragment.CacheDataType.groupPost, mGson.toJson(items));
        List<IPhotoItem> postItemList = new ArrayList<>();
        for (JsonElement element : items) {
            // Each raw JSON element becomes a typed feed item through DynamicFlow.Builder, so one
            // response can mix posts and recommendation cards.
            DynamicFlow.Builder builder = new DynamicFlow.Builder();
            builder.putJsonString(element.toString());
            IPhotoItem iPhotoItem = builder.bulid(mGson, 2);
            postItemList.add(iPhotoItem);
            //找最后一个推荐圈子的名称
            if (iPhotoItem instanceof DynamicGroupRecommend) {
                DynamicGroupRecommend recommend = (DynamicGroupRecommend) iPhotoItem;
                if (recommend.getInterestGroups() != null && recommend.getInterestGroups().size() > 0) {
                    lastRecommendGroup = recommend.getInterestGroups().get(recommend.getInterestGroups().size() - 1).getGroupName();
                }
            }
        }
        // Seeds the new-post dot state from the active groups before the header row is built.
        GroupNewPostHelper.INSTANCE.initGroupList(postResp.getActiveGroup(), mPostAdapter);

        List<MultiItemEntity> itemList = new ArrayList<>();
        //用户活跃圈子
        DataBaseUtils.saveDataBase(mCacheDataDao, FollowPostFragment.CacheDataType.groupUserActiveId, FollowPostFragment.CacheDataType.groupUserActive, mGson.toJson(postResp.getActiveGroup()));
        // The header row wraps the active groups; newPostReaded later finds it by type to clear
        // dots.
        itemList.add(new UserActiveGroupInfo(postResp.getActiveGroup()));
        //广告
        if (postResp.getAdInfo() != null) {
            itemList.add(postResp.getAdInfo());
        }
        //Order
        itemList.add(GroupOrder.newInstance());
        //用户帖子
        itemList.addAll(postItemList);

        // The paging key comes from the last item only when it is a post; if the last item is a
        // recommendation card, author and permlink stay as reset by refresh.
        if (postItemList.size() > 0) {
            IPhotoItem item = postItemList.get(postItemList.size() - 1);
            if (item instanceof DiscoverHotspot) {
                DiscoverHotspot discoverHotspot = (DiscoverHotspot) item;
                mPostPageableData.setCurrentCursor(discoverHotspot.getCreatedTime() + "");
                mPostPageableData.setAuthor(discoverHotspot.getAuthor());
                mPostPageableData.setPermLink(discoverHotspot.getPermlink());
            }
        }
        mPostPageableData.setLastPage(false);

        mPostAdapter.setNewData(itemList);
        mPostAdapter.loadMoreComplete();
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Lets the video presenter pick which visible row should play after the list content
        // changed.
        mVideoPresenter.loadOrRefresh(mRecyclerView);
        // A response with active groups but no posts marks the feed ended and then replaces the
        // whole list with recommended groups.
        if (postItemList.size() == 0) {
            mPostPageableData.setLastPage(true);
            mPostAdapter.loadMoreEnd();
            handleGroupsRecommendUI(interestGroups);
        } else {
            // The spacing decoration is added once; handleGroupsRecommendUI removes decorations
            // when it switches to the group list.
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new PostListItemDecoration((int) SizeUtils.dp2px(10)));
            }
        }
    }

    @Override
    public void loadMoreGroupsSuccess(GroupPostResp postResp) {
        List<IPhotoItem> cachePostItemList = new ArrayList<>();
        if (postResp == null || postResp.getList() == null || postResp.getList().size() <= 0) {
            mPostPageableData.setLastPage(true);
        } else {
            List<JsonElement> items = postResp.getList();
            DataBaseUtils.saveDataBase(mCacheDataDao, FollowPostFragment.CacheDataType.groupPostId, FollowPostFragment.CacheDataType.groupPost, mGson.toJson(items));
            List<IPhotoItem> postItemList = new ArrayList<>();
            for (JsonElement element : items) {
                DynamicFlow.Builder builder = new DynamicFlow.Builder();
                builder.putJsonString(element.toString());
                IPhotoItem iPhotoItem = builder.bulid(mGson, 2);

                postItemList.add(iPhotoItem);
                //找最后一个推荐圈子的名称
                if (iPhotoItem instanceof DynamicGroupRecommend) {
                    DynamicGroupRecommend recommend = (DynamicGroupRecommend) iPhotoItem;
                    if (recommend.getInterestGroups() != null && recommend.getInterestGroups().size() > 0) {
                        lastRecommendGroup = recommend.getInterestGroups().get(recommend.getInterestGroups().size() - 1).getGroupName();
                    }
                }
            }
            // Safe to index because this branch runs only when the response list had at least one
            // element.
            IPhotoItem lastItem = postItemList.get(postItemList.size() - 1);
            if (lastItem instanceof DiscoverHotspot) {
                DiscoverHotspot discoverHotspot = (DiscoverHotspot) lastItem;
                mPostPageableData.setCurrentCursor(discoverHotspot.getCreatedTime() + "");
                mPostPageableData.setAuthor(discoverHotspot.getAuthor());
                mPostPageableData.setPermLink(discoverHotspot.getPermlink());
            }
            mPostPageableData.setLastPage(false);
            cachePostItemList.addAll(postItemList);

        }
        // Called with an empty list on the last page so the state and footer updates below still
        // run.
        mPostAdapter.addData(cachePostItemList);
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        if (mPostPageableData.isLastPage()) {
            mPostAdapter.loadMoreEnd();
        } else {
            mPostAdapter.loadMoreComplete();
        }

    }

    @Override
    public void getGroupsPostFailure(String errorCode) {
        // An invalid token triggers the expiry flow with a no-op callback; the list is still
        // updated below.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), () -> {
            });
        }

        List<MultiItemEntity> data = mPostAdapter.getData();
        // Keeps already loaded content visible on failure and shows the error view (with its retry
        // button) only when nothing is displayed.
        if (data != null && data.size() > 0) {
            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        mPostAdapter.loadMoreFail();
    }

    @Override
    public void getGroupsRecommendInfo(List<InterestGroups> interestGroups) {
        handleGroupsRecommendUI(interestGroups);
    }

    /**
     * Replaces the whole list with a title row plus recommended groups, for example groups A, B, C
     * give [title, A, B, C] and set the recommend cursor to C's name; an empty or null list shows
     * the empty state.
     */
    private void handleGroupsRecommendUI(List<InterestGroups> interestGroupsList) {
        List<MultiItemEntity> itemList = new ArrayList<>();
        if (interestGroupsList != null && interestGroupsList.size() > 0) {
            itemList.add(new PopularGroupsTitleItem());
            itemList.addAll(interestGroupsList);
            DataBaseUtils.saveDataBase(mCacheDataDao, FollowPostFragment.CacheDataType.groupRecommendId, FollowPostFragment.CacheDataType.groupRecommend, mGson.toJson(interestGroupsList));
            mRecommendPageData.setCurrentCursor(interestGroupsList.get(interestGroupsList.size() - 1).getGroupName());
        }
        mPostAdapter.setNewData(itemList);
        List<MultiItemEntity> entities = mPostAdapter.getData();
        if (entities != null && entities.size() > 0) {
            // Drops the post spacing decoration so group rows are not spaced like posts.
            int count = mRecyclerView.getItemDecorationCount();
            for (int i = 0; i < count; i++) {
                mRecyclerView.removeItemDecorationAt(i);
            }
            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        } else {
            mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
        // Recommendations do not page through load-more; passing true hides the end-of-list
        // footer.
        mPostAdapter.loadMoreEnd(true);
    }

    private void changeRecommendBtnClick() {
        // Sends the last shown group name so the server returns the next batch after it.
        mPresenter.getRecommendGroupInfo(mRecommendPageData.getCurrentCursor());
    }


    @Override
    public void onFollowUserClick(InterestGroups data, int position) {
        // The "FROM_GROUPPOST_TAB" tag travels with the session change; the receiver below skips
        // its own refresh when it sees this tag.
        SessionHelper.isSessionOpened("FROM_GROUPPOST_TAB", getActivity(), () -> ((GroupsFollowPresenter) mPresenter).joinGroup(data),
                () -> {
                });
        AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "Action", "Circle");
    }

    @Override
    public void joinGroupSuccess(InterestGroups groups) {
        // Updates the model in place and redraws; the member count is bumped locally rather than
        // reloaded.
        groups.setMember(true);
        groups.setAccountCount(groups.getAccountCount() + 1);
        mPostAdapter.notifyDataSetChanged();
        //加入圈子成功，通知更新圈子数据
        EventBus.getDefault().post(new RefreshUserCircleEvent(groups));
    }

    @Override
    public void joinGroupFailure(InterestGroups groups, String errorCode) {
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), () -> {
            });
        } else if (ResponseCode.isRepeatJoinGroups(errorCode)) {
            groups.setMember(true);
            replaceGroupInfo(groups);
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errorCode);
        }
    }

    @Override
    void onFragmentShowed() {
        AnalyticsUtils.getInstance().logEvent("WorkList_EnterPoint", "From", "Circle");
        // Each time the tab is shown, the feed reloads from the first page.
        onRefresh();
    }

    private SessionChangedReceiver mSessionReceiver = new SessionChangedReceiver() {
        // Reacts to session broadcasts; the numeric change types are handled as received and no
        // meaning is assigned to them here.
        @Override
        public void onSessionChanged(Session session, int changeType, String fromtype) {
            switch (changeType) {
                case 1:
                case 5:
                    if (scrollToTop) {
                        mRecyclerView.scrollToPosition(0);
                    }

                    // Clears the guard so the reload below is not dropped by a load still in
                    // flight for the previous session.
                    isRequesting = false;
                    getFollowGroupsPostInfo(true);
                    PIxVideoPlayer.getInstance().stop();
                    break;
                case 0:
                    // Skips the refresh when the change came from a join started in this tab.
                    if (!"FROM_GROUPPOST_TAB".equals(fromtype)) {
                        onRefresh();
                    }
                    String lastAccount = SPUtils.getInstance().getString("last_account");
                    String currentAccount = Session.tryToGetAccount();
                    // For example last "a" and current "a" stop here after the refresh; an empty
                    // last account or a different account continues to scrollTop, which refreshes
                    // again.
                    if (!TextUtils.isEmpty(lastAccount) && TextUtils.equals(lastAccount, currentAccount)) {
                        return;
                    }
                    scrollTop();
                    break;

            }
        }
    };

    @Subscriber
    public void refreshUserCircle(RefreshUserCircleEvent event) {
        // Syncs membership into every recommendation card by group name; when the list has no such
        // card the feed is reloaded, and when the list is empty the adapter's own group rows are
        // updated.
        List<MultiItemEntity> data = mPostAdapter.getData();
        if (data != null && data.size() > 0) {
            boolean hasRecommendGroup = false;
            for (MultiItemEntity multiItemEntity : data) {
                if (multiItemEntity instanceof DynamicGroupRecommend) {
                    hasRecommendGroup = true;
                    DynamicGroupRecommend recommend = (DynamicGroupRecommend) multiItemEntity;
                    List<InterestGroups> interestGroupsList = recommend.getInterestGroups();
                    if (interestGroupsList != null && interestGroupsList.size() > 0) {
                        for (InterestGroups groups : interestGroupsList) {
                            if (groups.getGroupName().equals(event.getDetail().getGroupName())) {
                                groups.setMember(event.getDetail().isMember());
                            }
                        }

                    }
                    mPostAdapter.notifyDataSetChanged();
                }
            }
            if (!hasRecommendGroup) {
                scrollTop();
            }
        } else {
            replaceGroupInfo(event.getDetail());
        }
    }

    @Subscriber
    public void refreshResult(HomeRefreshEvent event) {
        // Only the request aimed at this tab's position, and only while visible, scrolls up and
        // reloads.
        if (event.getPosition() == 1 && !isHidden()) {
            scrollTop();
        }
    }

    @Subscriber
    public void syncShieldPost(RefreshTabEvent tabEvent) {
        if (tabEvent.post == null) {
            return;
        }
        if (tabEvent.type == RefreshTabEvent.TYPE_SHIELD) {
            DiscoverHotspot postShield = tabEvent.post;
            int size = mPostAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                MultiItemEntity discoverWork = (MultiItemEntity) mPostAdapter.getData().get(i);
                if (discoverWork instanceof DiscoverHotspot) {
                    DiscoverHotspot work = (DiscoverHotspot) discoverWork;
                    // A post is identified by its blog and permlink together.
                    if (TextUtils.equals(work.getBlog(), postShield.getBlog()) && TextUtils.equals(work.getPermlink(), postShield.getPermlink())) {
                        int index = mPostAdapter.getData().indexOf(work);
                        if (index > -1) {
                            mPostAdapter.setData(index, postShield);
                        }
                        mPostAdapter.remove(i);
                        // If the tab is visible the player drops the removed post now, otherwise
                        // needStop defers cleanup to onRestart.
                        if (mVideoPresenter.getFragmentVisible()) {
                            PIxVideoPlayer.getInstance().deletePost(mRecyclerView);
                        } else {
                            needStop = true;
                        }
                        break;
                    }
                }
            }
        } else if (tabEvent.type == RefreshTabEvent.TYPE_MARK_CHANGE) {
            DiscoverHotspot postShield = tabEvent.post;
            int size = mPostAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                MultiItemEntity discoverWork = (MultiItemEntity) mPostAdapter.getData().get(i);
                if (discoverWork instanceof DiscoverHotspot) {
                    DiscoverHotspot work = (DiscoverHotspot) discoverWork;
                    // A mark change swaps the matching entry for the event's post object in place
                    // and stops at the first match.
                    if (TextUtils.equals(work.getBlog(), postShield.getBlog()) && TextUtils.equals(work.getPermlink(), postShield.getPermlink())) {
                        int index = mPostAdapter.getData().indexOf(work);
                        if (index > -1) {
                            mPostAdapter.setData(index, postShield);
                        }
                        break;
                    }
                }
            }
        }

    }

    //替换数据
    private void replaceGroupInfo(InterestGroups info) {
        // The cast relies on createAdapter having installed a GroupsPostAdapter.
        GroupsPostAdapter postAdapter = (GroupsPostAdapter) this.mPostAdapter;
        postAdapter.replaceGroupInfo(info);
    }


    private void onClickSearchButton() {
        Intent intent = new Intent(getContext(), GroupRankActivity.class);
        startActivity(intent);
        AnalyticsUtils.getInstance().logEvent("Circle_ClickAction", "Action", "Ranking");
    }


    @Override
    public void checkNeedAutoRefresh() {
        // Auto refresh runs only when the application asks for it and the user is still at the
        // top, so reading position is not lost.
        if (mApp.isNeedRefreshHomeTab() && !userScrolled()) {
            triggerAutoRefresh();
        }
    }

    @Override
    public void onFragmentClosed() {
        setFragmentVisible(false);
    }

    @Override
    public void onFragmentOpened(int position) {
        setFragmentVisible(true);
    }

    @Override
    public void triggerAutoRefresh() {
        // Null check because this can be called before the view exists.
        if (mRecyclerView != null) {
            scrollTop();
        }
    }

    @Override
    public boolean userScrolled() {
        // Counts as scrolled when the first visible row is past position 0 (for example position 3
        // is always scrolled) or when row 0 is pushed up by more than SCROLL_OFFSET pixels.
        int firstVisibleItem = mPostLayoutManager.findFirstVisibleItemPosition();
        View topView = mPostLayoutManager.findViewByPosition(firstVisibleItem);
        return firstVisibleItem > 0 || (topView != null && -topView.getTop() > (BaseHomeFragment.SCROLL_OFFSET));
    }

    @Override
    protected void likeClick(DiscoverHotspot data, int position) {
        // These three overrides only record analytics with a tab-specific location.
        AnalyticsUtils.getInstance().logEvent("Interact_User", "Location", "Circle_like");
    }

    @Override
    protected void commentClick(DiscoverHotspot data, int position) {
        AnalyticsUtils.getInstance().logEvent("Interact_User", "Location", "Circle_comment");
    }

    @Override
    protected void onTransmitClicked(DiscoverHotspot data, int position) {
        AnalyticsUtils.getInstance().logEvent("Interact_User", "Location", "Circle_transmit");
    }

    @Override
    int getTabResId() {
        return R.string.post_home_groups_tab_title;
    }

    @Subscriber
    public void refresh(RefreshTabEvent refreshTabEvent) {
        // Replaces the active-groups header with the group data carried by the event.
        List<MultiItemEntity> data = postAdapter.getData();
        postAdapter.replaceUserActiveGroupInfo(refreshTabEvent.groupData);
        LogUtils.d("刷新数据");
    }

    @Override
    public int getNavIconResId() {
        return R.drawable.home_tab_circle_selector;
    }

    @Override
    public int getNavTextResId() {
        return R.string.home_tab_nav_group;
    }

    private void showForwardGuideIfNeed() {
        // After a 300 ms delay and one more layout pass, scrolls to the first visible post row
        // and, 300 ms later, asks for the double-like guide.
        mRecyclerView.postDelayed(() -> {
            if (mRecyclerView != null) {
                /*the view of this fragment is not recreated*/
                mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The guide needs a visible tab, the first-like preference set and an open
                        // session; otherwise the listener just removes itself.
                        if (isFragmentVisible && SharePreferenceUtils.getIsFirstLike() && Session.isSessionOpend()) {
                            int childCount = mPostLayoutManager.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View child = mPostLayoutManager.getChildAt(i);
                                if (child != null && mRecyclerView.getChildViewHolder(child) != null) {
                                    RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(child);
                                    int adapterPosition = mRecyclerView.getChildAdapterPosition(child);
                                    // Only post rows qualify; the loop stops at the first one so
                                    // the guide is shown once.
                                    if (viewHolder instanceof ListPostsViewHolder) {
                                        mPostLayoutManager.scrollToPosition(adapterPosition);
                                        new Handler().postDelayed(() -> PixgramUtils.checkFirstLoadDoubleLikeGuide(mRecyclerView, adapterPosition), 300);
                                        break;
                                    }
                                }
                            }
                        }
                        // Removed after one pass whether or not a guide was shown.
                        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }, 300);
    }

    private void readDataBase() {
        // Reads cached rows on an IO thread and emits them one by one to the main thread;
        // signed-in users get the active-groups row then the post row, others get the
        // recommended-groups row.
        Observable.create(new ObservableOnSubscribe<CacheDataBean>() {
            @Override
            public void subscribe(ObservableEmitter<CacheDataBean> emitter) throws Exception {
                if (Session.isSessionOpend()) {
                    CacheDataBean userActiveCacheBean = mCacheDataDao.selectCacheData(FollowPostFragment.CacheDataType.groupUserActive);
                    if (userActiveCacheBean != null) {
                        emitter.onNext(userActiveCacheBean);
                    }
                    CacheDataBean groupDataBean = mCacheDataDao.selectCacheData(FollowPostFragment.CacheDataType.groupPost);
                    if (groupDataBean != null) {
                        emitter.onNext(groupDataBean);
                    }
                } else {
                    CacheDataBean recommendCacheBean = mCacheDataDao.selectCacheData(FollowPostFragment.CacheDataType.groupRecommend);
                    if (recommendCacheBean != null) {
                        emitter.onNext(recommendCacheBean);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CacheDataBean>() {
            @Override
            public void accept(CacheDataBean cacheDataBean) throws Exception {
                if (cacheDataBean == null) {
                    return;
                }
                // Cached JSON is parsed with the same builder as live responses so cached items
                // render identically.
                if (StringUtils.equals(cacheDataBean.getType(), FollowPostFragment.CacheDataType.groupPost)) {
                    syncGroupCache = true;
                    List<JsonElement> items = mGson.fromJson(cacheDataBean.getJson(), new TypeToken<List<JsonElement>>() {
                    }.getType());
                    for (JsonElement element : items) {
                        DynamicFlow.Builder builder = new DynamicFlow.Builder();
                        builder.putJsonString(element.toString());
                        IPhotoItem iPhotoItem = builder.bulid(mGson, 2);
                        postItemListCache.add(iPhotoItem);
                    }
                    // Shows cached content only once both the header and the posts have been read;
                    // the same check in the other branch covers the reverse arrival order.
                    if (syncGroupUserActiveCache && syncGroupCache) {
                        itemListCache.add(userActiveGroupInfoCache);
                        itemListCache.addAll(postItemListCache);
                        mPostAdapter.replaceData(itemListCache);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }

                } else if (StringUtils.equals(cacheDataBean.getType(), FollowPostFragment.CacheDataType.groupUserActive)) {
                    syncGroupUserActiveCache = true;
                    List<InterestGroups> interestGroupsList = mGson.fromJson(cacheDataBean.getJson(), new TypeToken<List<InterestGroups>>() {
                    }.getType());
                    userActiveGroupInfoCache.setActiveGroupList(interestGroupsList);
                    if (syncGroupUserActiveCache && syncGroupCache) {
                        itemListCache.add(userActiveGroupInfoCache);
                        itemListCache.addAll(postItemListCache);
                        mPostAdapter.replaceData(itemListCache);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else if (StringUtils.equals(cacheDataBean.getType(), FollowPostFragment.CacheDataType.groupRecommend)) {
                    interestGroupsCache = mGson.fromJson(cacheDataBean.getJson(), new TypeToken<List<InterestGroups>>() {
                    }.getType());
                    itemListCache.add(new PopularGroupsTitleItem());
                    itemListCache.addAll(interestGroupsCache);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Read and parse errors are only logged; the network load started in initData
                // still fills the list.
                LogUtils.d("缓存为空" + throwable.toString());
            }
        });
    }

    @Override
    public void onRestart() {
        if (mVideoPresenter != null) {
            // Finishes the cleanup deferred by syncShieldPost: unbinds the remembered video
            // holder, shows its cover and clears playback state, then resets the flag.
            if (needStop) {
                if (mVideoPresenter.getContinueVH() != null) {
                    mVideoPresenter.getContinueVH().unbindAndShowCover();
                    mVideoPresenter.setContinueVH(null);
                    mVideoPresenter.setPlaying(false);
                    needStop = false;
                }
            }
            // Playback resumes on the current rows regardless of the deferred cleanup.
            if (mRecyclerView != null)
                mVideoPresenter.videoRestart(mRecyclerView);
        }
    }

    @Subscriber
    public void newPostReaded(NewGroupPostReadedEvent event) {
        // Finds the first active-groups header, clears the new-post dot of the named group and
        // redraws only that row; it stops after the first header whether or not a group matched.
        List<MultiItemEntity> data = postAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MultiItemEntity multiItemEntity = data.get(i);
            if (multiItemEntity instanceof UserActiveGroupInfo) {
                UserActiveGroupInfo activeGroupInfo = (UserActiveGroupInfo) multiItemEntity;
                if (activeGroupInfo == null || activeGroupInfo.getActiveGroupList() == null || activeGroupInfo.getActiveGroupList().isEmpty()) {
                    return;
                }
                for (int j = 0; j < activeGroupInfo.getActiveGroupList().size(); j++) {
                    InterestGroups groups = activeGroupInfo.getActiveGroupList().get(j);
                    if (groups.getGroupName().equals(event.getGroupName())) {
                        groups.setHasNewPost(false);
                        GroupNewPostHelper.INSTANCE.removeDot(groups.getGroupName());
                        mPostAdapter.notifyItemChanged(i);
                        return;
                    }
                }
                return;
            }
        }

    }

    /**
     * Set when a post is removed while the tab is hidden and consumed by onRestart.
     */
    boolean needStop = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is forwarded to keyboardInputView.handleMentionResult; other
        // results go only to the superclass.
        if (requestCode == 100) {
            keyboardInputView.handleMentionResult(requestCode, resultCode, data);
        }
    }
}
