/*
 * Shows the home tab of interest groups. For a signed-in user it loads a paged feed of posts from
 * joined groups and then a block of recommended groups; for a guest it loads only recommended
 * groups. preload starts every load, and on refresh the posts response chains into the recommend
 * request, whose response rebuilds the adapter's item list from mPostGroupList and the recommended
 * groups. One mIsRequesting flag keeps at most one request in flight. Reusable status views (no
 * interests, network error, no posts) are attached as the adapter's empty view or footer, and
 * joining a group updates that item in place.
 */
package com.caldebex.photon.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.event.HomeRefreshEvent;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.recommend.groups.GroupRankActivity;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.ui.groups.GroupExplainActivity;
import com.caldebex.photon.ui.groups.GroupLayoutManager;
import com.caldebex.photon.ui.groups.GroupsListener;
import com.caldebex.photon.ui.groups.adapter.GroupsAdapter;
import com.caldebex.photon.ui.groups.item.GroupsJoinedItem;
import com.caldebex.photon.ui.groups.item.GroupsPostHeaderItem;
import com.caldebex.photon.ui.groups.item.GroupsPostItem;
import com.caldebex.photon.ui.groups.item.PopularGroupsTitleItem;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class InterestGroupsFragment extends BaseHomeFragment implements FollowListener<InterestGroups>, GroupsListener {

    /**
     * Assigned by InterestGroupsFragment_ViewBinding from the inflated layout, so it is left
     * non-private; it is null again after unbind.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;

    RecyclerView mRecyclerView;

    private LinearLayoutManager mLinearLayoutManager;
    private View mNoInterestGroupsView; // 没有兴趣的空布局
    private View mNetworkErrorView; // 网络异常布局
    private View mNoGroupPostView; // 没有动态的布局，推荐更多群组
    /**
     * Set before each posts or recommend request and cleared in each callback. While it is true,
     * getGroupsPostInfo and getRecommendGroupInfo return at once, so a pull or load-more during a
     * request is dropped.
     */
    private boolean mIsRequesting = false;

    /**
     * Post items accumulated across pages; cleared only on refresh, so load-more pages are
     * appended behind earlier ones.
     */
    private List<GroupsPostItem> mPostGroupList;

    private CircleService mCircleService;

    private GroupsAdapter mGroupsPostsAdapter;
    /**
     * Page counter for the posts feed, starting at 1 and advanced by one after each non-empty
     * page.
     */
    private PageableData mGroupsPostPageableData;
    /**
     * Cursor sent with each recommend request; set to the group name of the last recommended group
     * received and never reset, so each reload asks for the batch after the previous one.
     */
    private PageableData mRecommendPageableData;
    /**
     * True when the last posts response reported a group count above zero, and forced false for
     * guests. It picks the recommend page size and which of two layouts the recommend response
     * builds.
     */
    private boolean mUserHasCreateOrJoinGroup;
    /**
     * Blocking progress dialog shown while a join request runs; back and outside touches do not
     * dismiss it.
     */
    private MaterialDialog mDialog;

    public static InterestGroupsFragment newInstance() {
        InterestGroupsFragment fragment = new InterestGroupsFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        mCircleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_groups, container, false);
        return view;
    }

    /**
     * Scrolls to the top and reloads when the session change code is 5 or 1; other codes are
     * ignored. Registered in initData and unregistered in onDestroy.
     */
    private SessionChangedReceiver mSessionReceiver = new SessionChangedReceiver() {
        @Override
        public void onSessionChanged(Session oldSession, int change) {
            if (change == 5 || change == 1) {
                mRecyclerView.scrollToPosition(0);
                mSwipeRefreshLayout.setRefreshing(true);
                preload();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSessionReceiver.unRegisterReceiver(getContext());
    }

    /**
     * Builds the dialog and inflates each status view once so the same instances can be reattached
     * as empty view or footer on every load. The two buttons start their activity only through the
     * callback given to SessionHelper.isSessionOpened.
     */
    private void initView() {
        mDialog = new MaterialDialog.Builder(getContext())
                .progress(true, 0)
                .build();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mNoInterestGroupsView = getLayoutInflater().inflate(R.layout.empty_interest_groups_footer, null);
        ((TextView) mNoInterestGroupsView.findViewById(com.valvarel.pixbe.R.id.empty_content)).setText(R.string.interest_groups_home_empty);
        ((ImageView) mNoInterestGroupsView.findViewById(R.id.empty_image)).setImageResource(R.drawable.interest_group_dynamic_no_content);
        Button creatButton = (Button) mNoInterestGroupsView.findViewById(R.id.empty_add_group);
        creatButton.setText(R.string.interest_groups_create_now);
        creatButton.setOnClickListener(v -> SessionHelper.isSessionOpened(getActivity(), () -> startActivity(new Intent(getContext(), GroupExplainActivity.class))));
        mNetworkErrorView = getLayoutInflater().inflate(R.layout.error_net_work, null);
        View neterror = mNetworkErrorView.findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
        // Tapping the network error view retries the whole load from preload.
        neterror.setOnClickListener(v -> {
            mSwipeRefreshLayout.setRefreshing(true);
            preload();
        });
        mNoGroupPostView = getLayoutInflater().inflate(R.layout.empty_interest_groups_footer, null);
        ((TextView) mNoGroupPostView.findViewById(com.valvarel.pixbe.R.id.empty_content)).setText(R.string.interest_groups_no_post_text);
        ((ImageView) mNoGroupPostView.findViewById(R.id.empty_image)).setImageResource(R.drawable.icon_search_group_no_result);
        Button recommendButton = (Button) mNoGroupPostView.findViewById(R.id.empty_add_group);
        recommendButton.setText(R.string.interest_groups_recommended);
        recommendButton.setOnClickListener(v -> SessionHelper.isSessionOpened(getActivity(), () -> startActivity(new Intent(getContext(), GroupRankActivity.class))));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSessionReceiver.registerReceiver(getContext());
        mPostGroupList = new ArrayList<>();
        mRecommendPageableData = new PageableData("");
        // Post pages are numbered from 1.
        mGroupsPostPageableData = new PageableData(1);
        initView();

        // userScrolled reads the first visible item from this manager, so it must be the one set
        // on the recycler view.
        mLinearLayoutManager = new GroupLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mGroupsPostsAdapter = new GroupsAdapter();
        mGroupsPostsAdapter.setGroupsListener(this);
        mGroupsPostsAdapter.setFollowListener(this);
        // Reaching the end of the list asks for the next posts page, never a refresh.
        mGroupsPostsAdapter.setOnLoadMoreListener(() -> getGroupsPostsInfo(false), mRecyclerView);
        mRecyclerView.setAdapter(mGroupsPostsAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(() -> preload());

        // 请求数据
        preload();
    }

    /**
     * Signed in: posts are requested first, and their success handler then requests
     * recommendations, 6 when the user has groups or 10 otherwise. Guest: the flag is cleared so
     * the recommend response builds the popular-groups layout.
     */
    private void preload() {
        mSwipeRefreshLayout.setRefreshing(true);
        if (Session.isSessionOpend()) {
            // 用户登录后先加载动态数据，再加载推荐数据
            getGroupsPostsInfo(true);
        } else {
            mUserHasCreateOrJoinGroup = false;
            // 没登陆时直接获取推荐数据
            getRecommendGroupInfo(true, 10);
        }
    }

    private void getGroupsPostsInfo(final boolean isRefresh) {
        if (mIsRequesting) {
            return;
        }
        // A load-more after the last page just ends load-more without a request.
        if (!isRefresh && mGroupsPostPageableData.isLastPage()) {
            mGroupsPostsAdapter.loadMoreEnd();
            return;
        }
        // Refresh restarts paging so the response replaces the list instead of extending it.
        if (isRefresh) {
            mGroupsPostPageableData.setCurrentPage(1);
            mGroupsPostPageableData.setLastPage(false);
        }
        //加动态,请求推荐数据
        mIsRequesting = true;
        mCircleService.getGroupsPostInfo(mGroupsPostPageableData.getCurrentPage(), 12, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<PageInfo<InterestGroups>>() {
                    @Override
                    public void onSuccess(PageInfo<InterestGroups> data) {
                        mIsRequesting = false;
                        // The flag is cleared before handling, which matters because a refresh
                        // goes straight on to getRecommendGroupInfo, which would otherwise return
                        // without requesting.
                        getGroupInfoSuccess(data, isRefresh);
                    }

                    @Override
                    public void onFailure(String errCode) {
                        mIsRequesting = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        getGroupInfoFailure();
                        // After the error state is shown, an invalid token is also passed on to
                        // SessionHelper.tokenExpired.
                        if (ResponseCode.isInValidToken(errCode)) {
                            SessionHelper.tokenExpired(getActivity(), null);
                        }
                    }
                });
    }

    /**
     * Empties the current footer and empty view, shows the network error view only when the
     * adapter has no items, and marks load-more failed. Items already on screen are kept.
     */
    private void getGroupInfoFailure() {
        clearViewGroup(mGroupsPostsAdapter.getFooterLayout());
        clearViewGroup(mGroupsPostsAdapter.getEmptyView());
        List<MultiItemEntity> data = mGroupsPostsAdapter.getData();
        if (data == null || data.size() <= 0) {
            mGroupsPostsAdapter.setEmptyView(mNetworkErrorView);
        }
        mGroupsPostsAdapter.loadMoreFail();
    }

    /**
     * Example: a refresh whose page 1 holds 3 groups with a group count of 2 gives 3 post items,
     * moves the page to 2, sets the flag true and requests 6 recommendations. A null or empty list
     * marks the last page and leaves the page number unchanged.
     */
    private void getGroupInfoSuccess(PageInfo<InterestGroups> groupsPageInfo, boolean isRefresh) {
        List<GroupsPostItem> list = new ArrayList<>();
        if (groupsPageInfo == null || groupsPageInfo.getList() == null || groupsPageInfo.getList().size() <= 0) {
            mGroupsPostPageableData.setLastPage(true);
        } else {
            for (InterestGroups groups : groupsPageInfo.getList()) {
                list.add(new GroupsPostItem(groups));
            }
            mGroupsPostPageableData.setCurrentPage(mGroupsPostPageableData.getCurrentPage() + 1);
            mGroupsPostPageableData.setLastPage(false);
        }
        if (isRefresh) {
            mPostGroupList.clear();
            mPostGroupList.addAll(list);
        } else {
            mPostGroupList.addAll(list);
        }
        // A null response leaves the flag false, which moves the recommend response to the guest
        // layout.
        mUserHasCreateOrJoinGroup = false;
        if (groupsPageInfo != null) {
            mUserHasCreateOrJoinGroup = groupsPageInfo.getGroupCount() > 0;
        }
        // On refresh the adapter is not touched here; the recommend callbacks build the whole list
        // or show the error state.
        if (isRefresh) {
            getRecommendGroupInfo(true, mUserHasCreateOrJoinGroup ? 6 : 10);
        } else {
            // Load-more rebuilds the full list: the existing recommend header is kept, then the
            // joined title and every accumulated post.
            List<MultiItemEntity> getItems = new ArrayList<>();
            GroupsPostHeaderItem postHeaderItem = mGroupsPostsAdapter.findPostHeaderItem();
            if (postHeaderItem != null) {
                getItems.add(postHeaderItem);
            }
            if (mPostGroupList.size() > 0) {
                //已经加入的组的标题
                getItems.add(new GroupsJoinedItem());
                getItems.addAll(mPostGroupList);
            }
            mGroupsPostsAdapter.setNewData(getItems);
            if (mGroupsPostPageableData.isLastPage()) {
                mGroupsPostsAdapter.loadMoreEnd();
            } else {
                mGroupsPostsAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Sends the current cursor, the given page size and "loop", and stops the refresh spinner
     * whichever way the request ends.
     */
    private void getRecommendGroupInfo(boolean isRefresh, int pageSize) {
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        mCircleService.getRecommendGroupInfo(mRecommendPageableData.getCurrentCursor(), pageSize, "loop")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<List<InterestGroups>>() {
                    @Override
                    public void onSuccess(List<InterestGroups> data) {
                        mIsRequesting = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        getRecommendGroupInfoSuccess(data);
                    }

                    @Override
                    public void onFailure(String errCode) {
                        mIsRequesting = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        getRecommendGroupInfoFailure(errCode);
                    }
                });
    }

    /**
     * Same handling as a posts failure: the network error view shows only over an empty list, and
     * load-more is marked failed.
     */
    private void getRecommendGroupInfoFailure(String errCode) {
        clearViewGroup(mGroupsPostsAdapter.getFooterLayout());
        clearViewGroup(mGroupsPostsAdapter.getEmptyView());
        List<MultiItemEntity> data = mGroupsPostsAdapter.getData();
        if (data == null || data.size() <= 0) {
            mGroupsPostsAdapter.setEmptyView(mNetworkErrorView);
        }
        mGroupsPostsAdapter.loadMoreFail();
    }

    /**
     * Member layout: a header holding the recommended groups if any came back, a joined title if
     * posts exist, then the posts. Example: 6 recommended and no posts gives just the header, with
     * mNoGroupPostView as footer. If there are no items at all, that view becomes the empty view.
     * Guest layout: a popular title and the groups, with mNoInterestGroupsView as empty view or
     * footer, and load-more always ended.
     */
    private void getRecommendGroupInfoSuccess(List<InterestGroups> groupsPageInfo) {
        clearViewGroup(mGroupsPostsAdapter.getFooterLayout());
        clearViewGroup(mGroupsPostsAdapter.getEmptyView());
        List<MultiItemEntity> getItems = new ArrayList<>();
        if (mUserHasCreateOrJoinGroup) {
            if (groupsPageInfo != null && groupsPageInfo.size() > 0) {
                getItems.add(new GroupsPostHeaderItem(groupsPageInfo));
                mRecommendPageableData.setCurrentCursor(groupsPageInfo.get(groupsPageInfo.size() - 1).getGroupName());
            }
            if (mPostGroupList.size() > 0) {
                //已经加入的组的标题
                getItems.add(new GroupsJoinedItem());
            }
            getItems.addAll(mPostGroupList);
            mGroupsPostsAdapter.setNewData(getItems);
            List<MultiItemEntity> data = mGroupsPostsAdapter.getData();
            if (data == null || data.size() <= 0) {
                // 已经创建或加入过，但是没有相应的数据
                mGroupsPostsAdapter.setEmptyView(mNoGroupPostView);
            } else if (mPostGroupList.size() <= 0) {
                // 正常访问到页面，但是没有组数据
                mGroupsPostsAdapter.setFooterView(mNoGroupPostView);
            }
            // Load-more continues only while posts have pages left; at the end true is passed when
            // there are no posts.
            if (mGroupsPostPageableData.isLastPage()) {
                mGroupsPostsAdapter.loadMoreEnd(!(mPostGroupList.size() > 0));
            } else {
                mGroupsPostsAdapter.loadMoreComplete();
            }
        } else {
            if (groupsPageInfo != null && groupsPageInfo.size() > 0) {
                getItems.add(new PopularGroupsTitleItem());
                getItems.addAll(groupsPageInfo);
                // The cursor advances only when groups came back; an empty result keeps it.
                mRecommendPageableData.setCurrentCursor(groupsPageInfo.get(groupsPageInfo.size() - 1).getGroupName());
            }
            mGroupsPostsAdapter.setNewData(getItems);
            List<MultiItemEntity> data = mGroupsPostsAdapter.getData();
            if (data == null || data.size() <= 0) {
                mGroupsPostsAdapter.setEmptyView(mNoInterestGroupsView);
            } else {
                mGroupsPostsAdapter.setFooterView(mNoInterestGroupsView);
            }
            mGroupsPostsAdapter.loadMoreEnd(true);
        }
    }

    /**
     * Removes the children of the footer or empty container, detaching any status view placed
     * there earlier, because these views are reused and an Android view can have only one parent.
     */
    private void clearViewGroup(View view) {
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * Joins by group name behind the blocking dialog, which is dismissed on success and failure
     * alike.
     */
    private void onJoinGroup(final InterestGroups detail) {
        mDialog.show();
        mCircleService.joinInterestGroups(detail.getGroupName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo data) {
                        mDialog.dismiss();
                        joinInterestGroupsSuccess(detail);
                    }

                    @Override
                    public void onFailure(String errCode) {
                        mDialog.dismiss();
                        joinInterestGroupsFailed(detail, errCode);
                    }
                });
    }

    /**
     * Marks the shared object as a member, adds one to its member count, and has the adapter
     * redraw the matching item.
     */
    private void joinInterestGroupsSuccess(InterestGroups detail) {
        detail.setMember(true);
        detail.setAccountCount(detail.getAccountCount() + 1);
        mGroupsPostsAdapter.replaceGroupInfo(detail);
    }

    /**
     * A repeat-join error is treated as already joined: membership is set but the count is not
     * changed. An invalid token goes to tokenExpired with an empty callback, and any other code is
     * shown as a toast.
     */
    private void joinInterestGroupsFailed(InterestGroups detail, String errCode) {
        if (ResponseCode.isInValidToken(errCode)) {
            SessionHelper.tokenExpired(getActivity(), () -> {
            });
        } else if (ResponseCode.isRepeatJoinGroups(errCode)) {
            detail.setMember(true);
            mGroupsPostsAdapter.replaceGroupInfo(detail);
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errCode);
        }
    }

    @Override
    public void onGroupsWorkItemClick(DiscoverHotspot workEntity) {

    }

    @Override
    public void onGroupsItemClick(boolean isRecommend, InterestGroups interestGroups) {
        // The source tag passed to the detail screen depends on whether the tapped item came from
        // recommendations or from posts.
        startActivity(CircleDetailActivity.generateIntent(getContext(), interestGroups, isRecommend ? "CircleDynamicRecommend" : "CircleDynamic"));
    }

    @Override
    public void onRecommendMoreBtnClick() {
        startActivity(new Intent(getContext(), GroupRankActivity.class));
        AnalyticsUtils.getInstance().logEvent("Circle_ClickAction", "Action", "More");
    }

    @Override
    public void onChangePopularBtnClick() {
        // A full reload; the recommend cursor is not reset, so this brings a different batch of
        // popular groups.
        mSwipeRefreshLayout.setRefreshing(true);
        preload();
    }

    @Override
    public void onFollowUserClick(final InterestGroups data, int position) {
        // The join runs only through the isSessionOpened callback, while the analytics event is
        // logged on every tap.
        SessionHelper.isSessionOpened(getActivity(), () -> onJoinGroup(data));
        AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "From", "CircleDynamic");
    }

    @Override
    public void setData(Object obj) {

    }

    @Subscriber
    public void refreshUserCircle(RefreshUserCircleEvent event) {
        preload();
    }

    @Subscriber
    public void refreshResult(HomeRefreshEvent event) {
        // Reacts only to position 1, and only while this fragment is not hidden.
        if (event.getPosition() == 1 && !isHidden()) {
            mRecyclerView.scrollToPosition(0);
            mSwipeRefreshLayout.setRefreshing(true);
            preload();
        }
    }

    @Override
    public void triggerAutoRefresh() {
        // Skipped until the view exists, since the refresh calls need the bound views.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
            mSwipeRefreshLayout.setRefreshing(true);
            preload();
        }
    }

    @Override
    public boolean userScrolled() {
        int position = mLinearLayoutManager.findFirstVisibleItemPosition();
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        // Counts as scrolled when any item but the first is at the top, or when the first item's
        // top edge has moved up by more than SCROLL_OFFSET pixels.
        return position > 0 || (itemView != null && -itemView.getTop() > SCROLL_OFFSET);
    }

    @Override
    public int getNavIconResId() {
        return R.drawable.home_tab_circle_selector;
    }

    @Override
    public int getNavTextResId() {
        return R.string.home_tab_nav_group;
    }

    @Override
    public void onFragmentOpened(int openPosition) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
