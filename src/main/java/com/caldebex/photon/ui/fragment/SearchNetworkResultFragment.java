/*
 * Shows paged network search results for either tags or user nicknames, chosen by the type
 * argument: 1 searches tags, and any other value, including no argument, searches nicknames. A
 * StartSearchEvent received through the sticky event bus sets the keyword and starts a refresh.
 * searchDataList builds the request through getObservable, then searchSuccess or searchFailure
 * update the adapter, the page counter in mPageableData and the loading, empty or error status
 * view. The adapter's load-more callback calls searchDataList(false) for the next page, while
 * mIsRequesting and modelSubscriber keep only the newest tracked request alive. Follow taps go
 * through onFollowUserClick, and RefreshUserFollowEvent keeps follow state and fan counts in step
 * with follows made elsewhere.
 */
package com.caldebex.photon.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.SearchLocalEvent;
import com.caldebex.photon.event.StartSearchEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.SearchResult;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.activity.SearchActivity;
import com.caldebex.photon.ui.adapter.SearchAdapter;
import com.caldebex.photon.ui.tags.TagGalleryActivity;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Passed to SearchAdapter as its FollowListener; onUserClick and onTagItemClick are also called
 * from this fragment's own item click handler.
 */
public class SearchNetworkResultFragment extends BaseFragment implements FollowListener<SearchResult> {
    private static final String PARAMS_TYPE = "type";
    RecyclerView recyclerView;
    /**
     * Set while a page request is in flight. Only load-more requests respect it; a refresh always
     * proceeds and disposes the older request.
     */
    private boolean mIsRequesting = false;

    private SearchAdapter mAdapter;
    private HomeService mHomeService;

    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    /**
     * Holds the next page number to request, starting at 1, and whether an empty page has marked
     * the end of the results.
     */
    private PageableData mPageableData;
    /**
     * Subscriber of the request in flight, or null once it has succeeded or failed. A refresh or
     * an empty keyword disposes it so a stale response cannot reach the adapter.
     */
    private ModelSubscriber<PageInfo<SearchResult>> modelSubscriber;
    /**
     * Query from the last StartSearchEvent; it is also passed to the adapter and prefixed to
     * analytics values.
     */
    private String mKeyWord;
    private MaterialDialog mDialog;
    /**
     * Search kind read from the arguments: 1 searches tags, any other value searches nicknames.
     */
    private int mType;

    public static SearchNetworkResultFragment newInstance() {
        return new SearchNetworkResultFragment();
    }

    /**
     * Stores the type in the arguments so initData can read it back; the no-argument newInstance
     * leaves arguments null, which initData turns into type 0.
     */
    public static SearchNetworkResultFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(PARAMS_TYPE, type);
        SearchNetworkResultFragment fragment = new SearchNetworkResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Every search and follow request in this fragment goes through this Retrofit service.
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the result RecyclerView is looked up from the inflated layout.
        View view = inflater.inflate(R.layout.fragment_search_local, container, false);
        recyclerView = view.findViewById(R.id.search_result);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 获取传递过来的type，1表示Tag搜索，其余为用户搜索。
        mType = getArguments() != null ? getArguments().getInt(PARAMS_TYPE) : 0;
        mAdapter = new SearchAdapter(this);
        // Reaching the end of the list requests the next page without resetting paging.
        mAdapter.setOnLoadMoreListener(() -> searchDataList(false), recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchResult result = ((SearchAdapter) adapter).getItem(position);
            // Item type 1 is a tag row and opens the tag gallery; every other row is a user and
            // opens that user's home page. Both paths first post a SearchLocalEvent with the row's
            // tag and this fragment's type.
            if (result.getItemType() == 1) {
                EventBus.getDefault().post(new SearchLocalEvent(result.getTag(), mType));
                TagGalleryActivity.startTagGallery(getContext(), result.getTag());
                onTagItemClick();
            } else {
                EventBus.getDefault().post(new SearchLocalEvent(result.getTag(), mType));
                // The signed-in user's own row opens their own home page instead of the guest
                // view.
                if (Session.isOwnerUser(result.getAuthor())) {
                    ActivityHelper.launchHomePage(getActivity());
                } else {
                    ActivityHelper.launchGuestHomePage(getActivity(), result.getAuthor(), result.getHeaderUrl(), result.getHeaderDcSn(), result.getNickName());
                }
                onUserClick();
            }
        });
        // Sticky registration delivers a StartSearchEvent posted before this fragment existed to
        // updateSearchResult; onDestroy removes that sticky event.
        EventBus.getDefault().registerSticky(this);

        mPageableData = new PageableData(1);
        initStatusView();

        // Indeterminate progress dialog that cannot be dismissed by touching outside it or by the
        // back key.
        mDialog = new MaterialDialog.Builder(getContext())
                .progress(true, 0)
                .build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the three status views shown through the adapter's empty view: loading, no results,
     * and an error view with a retry button. They are inflated without a parent so the adapter can
     * host them.
     */
    private void initStatusView() {
        mLoadingView = getLayoutInflater().inflate(R.layout.common_loading_view, null);
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_user_search, null);
        TextView textView = mEmptyView.findViewById(com.valvarel.pixbe.R.id.empty_content);
        textView.setText(R.string.empty_user_search);
        ((ImageView) mEmptyView.findViewById(R.id.empty_image)).setImageResource(R.drawable.circle_detail_no_content);

        mErrorView = getLayoutInflater().inflate(R.layout.error_home_follow, null);
        mErrorView.setBackgroundColor(getResources().getColor(R.color.white_color));
        Button button = mErrorView.findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
        // Retry restarts from page 1 rather than repeating the failed page.
        button.setOnClickListener((v) -> searchDataList(true));
    }

    @Subscriber
    public void updateSearchResult(StartSearchEvent event) {
        mKeyWord = event.getResult();
        // An empty keyword does not query: it clears the list, shows the no-results view and
        // disposes any pending request.
        if (!TextUtils.isEmpty(mKeyWord)) {
            searchDataList(true);
        } else {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mEmptyView);
            if (modelSubscriber != null) {
                modelSubscriber.dispose();
            }
        }
    }

    /**
     * 当关注或取消关注事件传递过来，刷新搜索结果列表
     */
    @Subscriber
    public void updateFollowResult(RefreshUserFollowEvent event) {
        // An event without an account cannot match any row.
        if (TextUtils.isEmpty(event.getAccount())) {
            return;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            SearchResult result = mAdapter.getData().get(i);
            // Only the first row whose author matches and whose follow state differs is changed,
            // so an event for a state already shown leaves the list alone. Example: a followed row
            // with 10 fans receiving status false becomes unfollowed with 9 fans.
            if (TextUtils.equals(result.getAuthor(), event.getAccount()) && result.isFollow() != event.isStatus()) {
                result.setFollow(event.isStatus());
                result.setFollowLoading(false);
                result.setFansCount(result.getFansCount() + (event.isStatus() ? 1 : -1));
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * 请求搜索数据列表
     */
    private void searchDataList(final boolean isRefresh) {
        // A load-more is dropped while another request runs, and once the last page is known it
        // just closes the load-more footer.
        if (!isRefresh && mIsRequesting) {
            return;
        }
        if (!isRefresh && mPageableData.isLastPage()) {
            mAdapter.loadMoreEnd();
            return;
        }
        // A refresh resets paging to page 1, clears the rows, shows the loading view and disposes
        // the previous request so its late response is not mixed into the new results.
        if (isRefresh) {
            mPageableData.setCurrentPage(1);
            mPageableData.setLastPage(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mLoadingView);

            if (modelSubscriber != null && !modelSubscriber.isDisposed()) {
                modelSubscriber.dispose();
            }
        }
        mIsRequesting = true;
        // Both callbacks clear the in-flight flag and the subscriber reference before updating the
        // list, which lets the next load-more through.
        modelSubscriber = new ModelSubscriber<PageInfo<SearchResult>>() {
            @Override
            public void onSuccess(PageInfo<SearchResult> data) {
                mIsRequesting = false;
                modelSubscriber = null;
                searchSuccess(data, isRefresh);
            }

            @Override
            public void onFailure(String errorCode) {
                mIsRequesting = false;
                modelSubscriber = null;
                searchFailure(errorCode);
            }
        };

        // The request runs on the IO scheduler, delivers on the main thread and is cut off when
        // the fragment's view is destroyed.
        getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(modelSubscriber);
    }

    /**
     * Asks for the page held in mPageableData with 12 results per page, from the tag search when
     * mType is 1 and from the nickname search otherwise.
     */
    private Observable<BaseResponseBean<PageInfo<SearchResult>>> getObservable() {
        if (mType == 1) {
            return mHomeService.searchTag(mKeyWord, mPageableData.getCurrentPage(), 12);
        } else {
            return mHomeService.searchNickname(mKeyWord, mPageableData.getCurrentPage(), 12);
        }
    }

    /**
     * A non-empty page advances the page counter; an empty or null page marks the end. Example:
     * page 1 returns 12 rows, so the next load-more asks for page 2; if page 2 is empty, lastPage
     * is set and loadMoreEnd runs. A short but non-empty page still leads to one more request.
     */
    private void searchSuccess(PageInfo<SearchResult> data, boolean isRefresh) {
        List<SearchResult> dataList = new ArrayList<>();
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            dataList.addAll(data.getList());
            mPageableData.setCurrentPage(mPageableData.getCurrentPage() + 1);
            mPageableData.setLastPage(false);
        } else {
            mPageableData.setLastPage(true);
        }

        mAdapter.setKeyWord(mKeyWord);
        if (isRefresh) {
            // A refresh replaces the rows, a load-more appends them.
            mAdapter.replaceData(dataList);
        } else {
            mAdapter.addData(dataList);
        }
        List<SearchResult> listData = mAdapter.getData();
        // With rows present, the child views of the adapter's empty view are removed; with none,
        // the no-results view is shown.
        if (listData != null && listData.size() > 0) {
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

    private void searchFailure(String errorCode) {
        // An invalid token hands control to SessionHelper, which is given a full refresh to run
        // afterwards.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), () -> searchDataList(true));
        }
        List<SearchResult> data = mAdapter.getData();
        // Rows already loaded stay visible and only the load-more footer shows the failure; an
        // empty list shows the error view with its retry button.
        if (data != null && data.size() > 0) {
            ((ViewGroup) mAdapter.getEmptyView()).removeAllViews();
        } else {
            mAdapter.setEmptyView(mErrorView);
        }
        mAdapter.loadMoreFail();
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onFollowUserClick(final SearchResult searchResult, final int position) {
        // Runs only once SessionHelper confirms a session. The row shows a loading state until the
        // follow request succeeds or fails, and the same position is redrawn at each step.
        SessionHelper.isSessionOpened(getActivity(), () -> {
            searchResult.setFollowLoading(true);
            mAdapter.notifyItemChanged(position);

            /*----Analytics start----*/
            AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "Action", "1");
            AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "Search");
            // The suffix on the keyword and the value stored in SearchActivity.keyWordType stay
            // paired: 11 here, 12 in onUserClick, 21 in onTagItemClick.
            AnalyticsUtils.getInstance().logEvent("Search_Conversion", "ResultAction", mKeyWord + "_11");
            SearchActivity.keyWordType = "11";
            /*----Analytics end----*/

            mHomeService.followUser(searchResult.getAuthor())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                    .subscribe(new ModelSubscriber<AccountInfo>() {
                        @Override
                        public void onSuccess(AccountInfo data) {
                            searchResult.setFollowLoading(false);
                            mAdapter.notifyItemChanged(position);
                            followUserSuccess(searchResult, position);
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            searchResult.setFollowLoading(false);
                            mAdapter.notifyItemChanged(position);
                            followUserFailed(errorCode);
                        }
                    });
        });
    }

    @Override
    public void onUserClick() {
        AnalyticsUtils.getInstance().logEvent("Search_Conversion", "ResultAction", mKeyWord + "_12");
        SearchActivity.keyWordType = "12";
    }

    @Override
    public void onTagItemClick() {
        AnalyticsUtils.getInstance().logEvent("Search_Conversion", "ResultAction", mKeyWord + "_21");
        SearchActivity.keyWordType = "21";
    }

    private void followUserSuccess(SearchResult detail, int position) {
        // The row is updated here first, then a RefreshUserFollowEvent is posted for other
        // subscribers; if it reaches updateFollowResult in this fragment, the row already matches
        // and its fan count is not raised twice.
        detail.setFollow(true);
        detail.setFansCount(detail.getFansCount() + 1);
        mAdapter.notifyItemChanged(position);
        //广播关注事件
        EventBus.getDefault().post(new RefreshUserFollowEvent(detail.getAuthor(),
                detail.getHeaderUrl(), detail.getNickName(), true));
    }

    private void followUserFailed(String errorCode) {
        // An invalid token goes to SessionHelper with nothing to rerun; any other code shows the
        // toast for that code.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), () -> {
            });
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errorCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the sticky StartSearchEvent keeps a later instance from replaying the old
        // query.
        EventBus.getDefault().removeStickyEvent(StartSearchEvent.class);
    }

}
