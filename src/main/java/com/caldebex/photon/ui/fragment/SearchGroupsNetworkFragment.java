/*
 * Shows network search results for interest groups as a paged list, driven by a sticky
 * StartSearchEvent that carries the keyword. searchGroupsList requests one page from
 * CircleService. Its subscriber routes the reply to searchInterestGroupsSuccess or
 * searchInterestGroupsFailed, which update PageableData, the adapter rows, the loading, empty or
 * error view, and the load-more state. On the final page, if no loaded group's nickname equals the
 * keyword and a session is active, a footer offers to open GroupExplainActivity for that keyword.
 * Joining a group from a row posts RefreshUserCircleEvent, which refreshUserCircle also consumes
 * to sync membership and member count.
 */
package com.caldebex.photon.ui.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.event.SearchLocalEvent;
import com.caldebex.photon.event.StartSearchEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.GroupPageInfo;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.ui.activity.SearchActivity;
import com.caldebex.photon.ui.adapter.SearchInterestGroupsAdapter;
import com.caldebex.photon.ui.groups.DisCoverGroupsActivity;
import com.caldebex.photon.ui.groups.GroupExplainActivity;
import com.caldebex.photon.ui.groups.GroupsListener;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchGroupsNetworkFragment extends BaseFragment implements FollowListener<InterestGroups>, GroupsListener {
    /**
     * Bound in initView and used by initData, so initView must run first.
     */
    RecyclerView recyclerView;
    private String mKeyWord;
    private MaterialDialog mDialog;

    private SearchInterestGroupsAdapter mAdapter;

    private View mEmptyView;

    private View mFooterView;
    private TextView mNoticeView;
    private View mErrorView;
    private View mLoadingView;

    private CircleService mCircleService;

    /**
     * Holds the next page to request (starting at 1) and whether the most recent page came back
     * empty.
     */
    private PageableData mPageableData;

    /**
     * The search request in flight, kept so a refresh or an empty keyword can dispose it; both
     * callbacks reset it to null when they finish.
     */
    private ModelSubscriber<GroupPageInfo> modelSubscriber;
    /**
     * Stops load-more from starting a second request while one is pending; a refresh ignores this
     * flag and disposes the old request instead.
     */
    private boolean mIsRequesting = false;

    public SearchGroupsNetworkFragment() {
    }

    public static SearchGroupsNetworkFragment newInstance() {
        return new SearchGroupsNetworkFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        mCircleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_local, container, false);
        recyclerView = view.findViewById(R.id.search_result);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paging restarts at page 1 for each new fragment view.
        mPageableData = new PageableData(1);
        // Inside DisCoverGroupsActivity, touching a list that has no rows and no footer ends the
        // search there; returning false lets the touch still reach scrolling.
        recyclerView.setOnTouchListener((v, event) -> {
            if (getActivity() instanceof DisCoverGroupsActivity) {
                if ((mAdapter.getData() == null || mAdapter.getData().size() == 0) && mAdapter.getFooterLayoutCount() == 0) {
                    ((DisCoverGroupsActivity) getActivity()).endSearch();
                }
            }
            return false;
        });

        initStatusView();
        // Indeterminate progress dialog that neither the back key nor an outside touch can
        // dismiss.
        mDialog = new MaterialDialog.Builder(getContext()).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        mAdapter = new SearchInterestGroupsAdapter();
        mAdapter.setFollowListener(this);
        mAdapter.setGroupsListener(this);
        // Load-more runs a non-refresh search, which continues from mPageableData's current page.
        mAdapter.setOnLoadMoreListener(() -> {
            searchGroupsList(false);
        }, recyclerView);
        mAdapter.setHeaderAndEmpty(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        // Registered last so that a StartSearchEvent posted before this fragment existed is
        // delivered only after the adapter and status views are built.
        EventBus.getDefault().registerSticky(this);
    }


    private void initStatusView() {
        // Status views are inflated once with no parent and swapped in and out as the adapter's
        // empty view.
        mLoadingView = getLayoutInflater().inflate(R.layout.common_loading_view, null);
        mErrorView = getLayoutInflater().inflate(R.layout.error_home_follow, null);
        mErrorView.setBackgroundColor(getResources().getColor(R.color.white_color));
        // The error view's button retries with a full refresh from page 1.
        mErrorView.findViewById(com.valvarel.pixbe.R.id.no_follow_discover).setOnClickListener((v) -> {
            searchGroupsList(true);
        });

        mFooterView = getLayoutInflater().inflate(R.layout.footer_interest_groups_network, null);
        mNoticeView = mFooterView.findViewById(R.id.tv_update_notice);

        mEmptyView = getLayoutInflater().inflate(R.layout.empty_user_search, null);
        ((TextView) mEmptyView.findViewById(com.valvarel.pixbe.R.id.empty_content)).setText(R.string.empty_user_search);
        ((ImageView) mEmptyView.findViewById(R.id.empty_image)).setImageResource(R.drawable.icon_search_group_no_result);
    }

    /**
     * Returns true only when the apply footer was added, and removes existing footers first so
     * repeated calls never stack them. For example, with keyword "cats" and rows named "cats club"
     * and "catsy", nothing matches exactly and the footer is added; a row named exactly "cats"
     * makes it return false.
     */
    private boolean addFooterViewIfNeed(GroupPageInfo pageInfo) {
        mAdapter.removeAllFooterView();
        if (pageInfo == null) {
            return false;
        }
        if (pageInfo.getStatus() == 0 && mPageableData.isLastPage()) {
            boolean isExist = false;
            for (InterestGroups item : mAdapter.getData()) {

                // TextUtils.equals gives an exact, case-sensitive comparison that also accepts
                // null on either side.
                if (TextUtils.equals(item.getGroupNickname(), mKeyWord)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                if (Session.getActiveSession() != null) {
                    mAdapter.addFooterView(mFooterView);
                    mFooterView.setOnClickListener((v) -> {
                        startExplain();
                    });
                    String groupText = getString(R.string.search_group_footer_apply_title, mKeyWord);
                    SpannableStringBuilder style = new SpannableStringBuilder(groupText);
                    // Finds where the keyword falls inside the formatted footer text; if it is not
                    // found (-1), no spans are set, but the plain text is still shown.
                    int startIndex = groupText.indexOf(mKeyWord);
                    int endIndex = startIndex + mKeyWord.length();
                    if (startIndex != -1) {
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                startExplain();
                            }
                        };
                        style.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //设置高亮样式
                        style.setSpan(new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(ContextCompat.getColor(getContext(), R.color.mention_color));
                                ds.setUnderlineText(false);
                            }
                        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // LinkMovementMethod is what lets the ClickableSpan receive taps; the notice
                    // and the whole footer also open the explain screen.
                    mNoticeView.setMovementMethod(LinkMovementMethod.getInstance());
                    mNoticeView.setText(style);
                    mNoticeView.setOnClickListener((v) -> {
                        startExplain();
                    });
                    return true;
                }
            }
        }
        return false;
    }

    private void startExplain() {
        // Passes the current keyword, so the explain screen reflects the latest search.
        startActivity(GroupExplainActivity.getIntent(getContext(), mKeyWord));
    }

    @Subscriber
    public void updateSearchResult(StartSearchEvent event) {
        mKeyWord = event.getResult();
        if (!TextUtils.isEmpty(mKeyWord)) {
            searchGroupsList(true);
        } else {
            mAdapter.setNewData(null);
            mAdapter.removeAllHeaderView();
            mAdapter.setEmptyView(mEmptyView);
            if (modelSubscriber != null) {
                modelSubscriber.dispose();
            }
        }
    }

    /**
     * For example, a refresh fetches page 1; 12 results move the counter to page 2. Load-more then
     * asks for page 2, and an empty reply marks the last page, so later load-more calls only end
     * loading.
     */
    private void searchGroupsList(final boolean isRefresh) {
        if (!isRefresh && mIsRequesting) return;
        if (!isRefresh && mPageableData.isLastPage()) {
            mAdapter.loadMoreEnd();
            return;
        }
        if (isRefresh) {
            // A refresh resets paging, clears the rows and shows the loading view before
            // requesting.
            mPageableData.setCurrentPage(1);
            mPageableData.setLastPage(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mLoadingView);
            // Disposing the previous request keeps an older reply from landing after the newer
            // search.
            if (modelSubscriber != null && !modelSubscriber.isDisposed()) {
                modelSubscriber.dispose();
            }
        }
        mIsRequesting = true;
        modelSubscriber = new ModelSubscriber<GroupPageInfo>() {
            @Override
            public void onSuccess(GroupPageInfo data) {
                mIsRequesting = false;
                modelSubscriber = null;
                searchInterestGroupsSuccess(data, isRefresh);
            }

            @Override
            public void onFailure(String errorCode) {
                mIsRequesting = false;
                modelSubscriber = null;
                searchInterestGroupsFailed(errorCode);
            }
        };
        // Requests 12 groups per page for the current keyword. Results arrive on the main thread
        // because the callbacks change the adapter, and the request is tied to DESTROY_VIEW.
        mCircleService.getGroupsByTerms(mKeyWord, mPageableData.getCurrentPage(), 12, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(SearchGroupsNetworkFragment.this, FragmentEvent.DESTROY_VIEW))
                .subscribe(modelSubscriber);
    }

    @Override
    public void onGroupsItemClick(boolean isRecommend, InterestGroups item) {
        String searchText = item.getGroupNickname();
        UserInfoDetail user = Session.tryToGetUserInfo();
        if (user != null) {
            addSearch(user.getNickname(), searchText);
        }
        EventBus.getDefault().post(new SearchLocalEvent(searchText, 3));
        startActivity(CircleDetailActivity.generateIntent(getContext(), item, "Search"));

        AnalyticsUtils.getInstance().logEvent("Search_Conversion", "ResultAction", mKeyWord + "_" + "32");
        SearchActivity.keyWordType = "32";
    }

    @Override
    public void onFollowUserClick(final InterestGroups interestGroups, final int position) {
        // The join runs inside the callback given to SessionHelper.isSessionOpened, while the
        // FocusAdd_Circle analytics event below runs on every tap outside that callback.
        SessionHelper.isSessionOpened(getActivity(), () -> {
            // The row shows a loading state before the request, and both outcomes clear it.
            interestGroups.setFollowLoading(true);
            mAdapter.notifyItemChanged(position);
            AnalyticsUtils.getInstance().logEvent("Search_Conversion", "ResultAction", mKeyWord + "_" + "31");
            SearchActivity.keyWordType = "31";
            mCircleService.joinInterestGroups(interestGroups.getGroupName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(SearchGroupsNetworkFragment.this, FragmentEvent.DESTROY_VIEW))
                    .subscribe(new ModelSubscriber<AccountInfo>() {
                        @Override
                        public void onSuccess(AccountInfo data) {
                            interestGroups.setFollowLoading(false);
                            mAdapter.notifyItemChanged(position);
                            joinInterestGroupsSuccess(interestGroups, position);
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            interestGroups.setFollowLoading(false);
                            mAdapter.notifyItemChanged(position);
                            joinInterestGroupsFailed(errorCode);
                        }
                    });

        });
        AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "Action",
                "Search_Circle");
    }

    /**
     * Marks the group joined and adds one member locally. The posted event lets other screens
     * sync, and refreshUserCircle here receives it too.
     */
    private void joinInterestGroupsSuccess(InterestGroups interestGroups, int position) {
        interestGroups.setMember(true);
        interestGroups.setAccountCount(interestGroups.getAccountCount() + 1);
        mAdapter.notifyItemChanged(position);
        EventBus.getDefault().post(new RefreshUserCircleEvent(interestGroups));
    }

    private void joinInterestGroupsFailed(String errorCode) {
        // For an invalid token, handling passes to SessionHelper.tokenExpired with an empty
        // callback and no toast is shown; other codes show a toast.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), () -> {

            });
            return;
        }
        PixbeToastUtils.showToastByCode(getContext(), errorCode);
    }

    /**
     * A non-empty page advances the page counter; a null or empty reply marks the last page. For
     * example, a refresh that returns null replaces the rows with an empty list, gets false from
     * addFooterViewIfNeed, shows mEmptyView and ends load-more.
     */
    private void searchInterestGroupsSuccess(GroupPageInfo data, boolean isRefresh) {
        List<InterestGroups> interestGroupsList = new ArrayList<>();
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            interestGroupsList.addAll(data.getList());
            mPageableData.setCurrentPage(mPageableData.getCurrentPage() + 1);
            mPageableData.setLastPage(false);
        } else {
            mPageableData.setLastPage(true);
        }
        mAdapter.setKeyWord(mKeyWord);
        if (isRefresh) {
            mAdapter.replaceData(interestGroupsList);
        } else {
            mAdapter.addData(interestGroupsList);
        }
        List<InterestGroups> resultData = mAdapter.getData();
        // The footer check runs after the rows are updated, so it sees every loaded group, not
        // just this page.
        boolean isAddedFooter = addFooterViewIfNeed(data);
        if (isAddedFooter || (resultData != null && resultData.size() > 0)) {
            ((ViewGroup) mAdapter.getEmptyView()).removeAllViews();
        } else {
            mAdapter.setEmptyView(mEmptyView);
        }
        if (mPageableData.isLastPage()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void searchInterestGroupsFailed(String errorCode) {
        // For an invalid token, the tokenExpired callback retries with a full refresh. The code
        // then still falls through to the error-state handling below.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), () -> {
                searchGroupsList(true);
            });
        }
        List<InterestGroups> resultData = mAdapter.getData();
        // Rows that are already loaded stay visible after a failed load-more; the error view
        // appears only when the list is empty.
        if (resultData != null && resultData.size() > 0) {
            ((ViewGroup) mAdapter.getEmptyView()).removeAllViews();
        } else {
            mAdapter.setEmptyView(mErrorView);
        }
        // Marking load-more as failed lets the adapter offer a retry of the same page, since the
        // page counter was not advanced.
        mAdapter.loadMoreFail();
    }


    @Override
    public void setData(Object data) {

    }

    @Subscriber
    public void refreshUserCircle(RefreshUserCircleEvent event) {
        InterestGroups groups = event.getDetail();
        if (groups != null) {
            mAdapter.removeAllHeaderView();
            for (InterestGroups item : mAdapter.getData()) {
                if (TextUtils.equals(groups.getGroupName(), item.getGroupName())) {
                    item.setMember(groups.isMember());
                    item.setAccountCount(groups.getAccountCount());
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onChangePopularBtnClick() {

    }

    @Override
    public void onGroupsWorkItemClick(DiscoverHotspot work) {

    }


    @Override
    public void onRecommendMoreBtnClick() {

    }

    /**
     * Moves the keyword to the front of the user's stored list and removes any earlier copy, so
     * there are no duplicates: ["a","b"] with "b" becomes ["b","a"].
     */
    private void addSearch(String userName, String keyWord) {
        List<String> result = PixgramUtils.getDataList(userName);
        if (result.contains(keyWord)) {
            result.remove(keyWord);
        }
        result.add(0, keyWord);
        PixgramUtils.setDataList(userName, result);
    }

    /**
     * Empties the rows and drops the apply footer without touching paging state or any pending
     * request.
     */
    public void clearData() {
        mAdapter.setNewData(null);
        mAdapter.removeAllFooterView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the sticky StartSearchEvent stops a later instance that registers sticky from
        // replaying this keyword.
        EventBus.getDefault().removeStickyEvent(StartSearchEvent.class);
    }
}
