/*
 * Shows one paged leaderboard list. initData reads a FilterType from the arguments, wires
 * pull-to-refresh, the retry button and load-more to loadLeaderBoardList, and then starts the
 * first load. Each load asks AccountService for one page of PAGE_SIZE entries. Subclasses supply
 * the adapter through genAdapter and turn each response into rows through parseRespData. All three
 * triggers share mPageableData and mIsRequesting, so only one request runs at a time and paging
 * continues from the last loaded page. The view fields must be bound before initData runs, since
 * it uses them directly.
 */
package com.caldebex.photon.ui.account.leaderboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.LeaderBoardPageInfo;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.PageableData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

abstract class BasePIXTRankFragment extends BaseFragment {
    static final String PARAMS_FILTER_TYPE = "params_filter_type";

    /**
     * Built by genAdapter in initData and null until then.
     */
    private BaseQuickAdapter mAdapter;
    private final int PAGE_SIZE = 10;

    /**
     * Set from the fragment arguments. loadLeaderBoardList dereferences it, so the fragment needs
     * a FilterType stored under PARAMS_FILTER_TYPE.
     */
    FilterType mFilterType;
    int mLeaderBoardIndex;
    private AccountService mAccountService;
    Gson mGson;
    private PageableData mPageableData;
    /**
     * Guards against overlapping requests and is cleared in both the success and the failure
     * callback.
     */
    private boolean mIsRequesting = false;
    /**
     * Analytics value sent when the page becomes visible. It stays "WorksRank" when the argument
     * is missing or matches no case below.
     */
    private String mEventValue = "WorksRank";

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    MultiStateView mStateView;
    Button mRetryBtn;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_leader_board, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        mFilterType = (FilterType) args.getSerializable(PARAMS_FILTER_TYPE);
        if (mFilterType != null) {
            switch (mFilterType) {
                case FILTER_WORKS:
                    mEventValue = "WorksRank";
                    break;
                case FILTER_TYPE_YESTERDAY:
                    mEventValue = "UsersRank";
                    break;
                case FILTER_TYPE_ALL:
                    mEventValue = "CurrentRank";
                    break;
                default:
                    break;
            }
        }
        mGson = new GsonBuilder().create();
        mIsRequesting = false;
        // Starts at page 1, and every refresh resets it to page 1 before the request is sent.
        mPageableData = new PageableData(1);
        EmptyContentHandler emptyContentHandler = new EmptyContentHandler(getContext());
        emptyContentHandler.setText(R.string.string_empty_data);
        emptyContentHandler.setIconVisible(View.GONE);
        View emptyView = emptyContentHandler.getContentView();
        // 2 = empty state
        mStateView.setViewForState(emptyView, 2);

        mRetryBtn.setOnClickListener(v -> {
            mSwipeRefreshLayout.setRefreshing(true);
            loadLeaderBoardList(true);
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadLeaderBoardList(true));
        mAdapter = genAdapter();
        // Load-more fires when the list scrolls to its end and requests the page after the current
        // one.
        mAdapter.setOnLoadMoreListener(() -> loadLeaderBoardList(false), mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(null);
        mSwipeRefreshLayout.setRefreshing(true);
        loadLeaderBoardList(true);
    }

    abstract BaseQuickAdapter genAdapter();

    @Override
    public void setData(final Object data) {

    }

    protected void loadLeaderBoardList(final boolean isRefresh) {
        // A trigger that arrives while a request is in flight is dropped, not queued.
        if (mIsRequesting) {
            return;
        }
        // Once the last page has loaded, load-more only tells the adapter that there is no more
        // data.
        if (!isRefresh && mPageableData.isLastPage()) {
            mAdapter.loadMoreEnd();
            return;
        }
        mIsRequesting = true;
        // Saved so that onFailure can restore the paging state as it was before this call.
        final int prevPage = mPageableData.getCurrentPage();
        final boolean prevLastPage = mPageableData.isLastPage();
        if (isRefresh) {
            mPageableData.setCurrentPage(1);
            mPageableData.setLastPage(false);
        } else {
            // The page number goes up before the request is sent and is rolled back on
            // failure. After a failed page 2 the next load-more asks for page 2 again.
            mPageableData.setCurrentPage(mPageableData.getCurrentPage() + 1);
        }

        mAccountService.getLeaderBoardList(mFilterType.getFilterType(), mPageableData.getCurrentPage(), PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<LeaderBoardPageInfo>() {
                    @Override
                    public void onSuccess(LeaderBoardPageInfo data) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mIsRequesting = false;
                        List<IItem> items = new ArrayList<>();
                        // A null response adds no rows and leaves the last-page flag unchanged; on
                        // a refresh this empties the list.
                        if (data != null) {
                            int totalPage = data.getTotalPage();
                            // Marks the end when the requested page reaches the server's total,
                            // for example page 3 with totalPage 3. A totalPage of 0 also ends
                            // paging after page 1.
                            if (mPageableData.getCurrentPage() >= totalPage) {
                                mPageableData.setLastPage(true);
                            }
                            parseRespData(isRefresh, items, data);
                        }

                        // A refresh replaces the whole list with page 1's rows, while load-more
                        // appends after the existing ones.
                        if (isRefresh) {
                            mAdapter.replaceData(items);
                        } else {
                            mAdapter.addData(items);
                        }
                        List<IItem> adapterData = mAdapter.getData();
                        // 0 = content, 2 = empty
                        if (adapterData != null && adapterData.size() > 0) {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        } else {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }

                        if (mPageableData.isLastPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mIsRequesting = false;
                        mPageableData.setCurrentPage(prevPage);
                        mPageableData.setLastPage(prevLastPage);
                        List<IItem> adapterData = mAdapter.getData();
                        // 0 = content, 1 = error
                        if (adapterData != null && adapterData.size() > 0) {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            mAdapter.loadMoreFail();
                        } else {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }
                });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs an analytics event each time the page becomes visible to the user, repeat visits
        // included.
        if (isVisibleToUser && !TextUtils.isEmpty(mEventValue)) {
            AnalyticsUtils.getInstance().logEvent("APP_Ranking", "Click", mEventValue);
            LogUtils.e("排行榜统计 value = " + mEventValue);
        }
    }

    /**
     * Subclasses add the rows for this page to items; isRefresh tells them whether those rows will
     * replace the list or extend it.
     */
    abstract void parseRespData(boolean isRefresh, List items, LeaderBoardPageInfo data);
}
