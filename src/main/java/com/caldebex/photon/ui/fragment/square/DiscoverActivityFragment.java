/*
 * Shows a paged list of discover activity banners below a header of three shortcut entries, with
 * pull-to-refresh, load-more and a multi-state view for the empty and error states. Refresh,
 * load-more, retry, scroll-to-top and first visibility all go through loadData. loadData calls the
 * home service on an IO thread, handles the result on the main thread, and drops the request when
 * the view is destroyed. The mRequesting flag allows one request at a time, and PageableData
 * tracks the current page and whether the last one was reached. A read-id list in shared
 * preferences is shared with the adapter: clicks add ids, and each refresh prunes ids that are no
 * longer on the first page.
 */
package com.caldebex.photon.ui.fragment.square;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.contract.HomeDiscoverContract;
import com.caldebex.photon.event.HomeRefreshEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.Banner;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.recommend.UserPreferenceActivity;
import com.caldebex.photon.ui.activity.CompetitionDetailAct;
import com.caldebex.photon.ui.fragment.BaseHomeFragment;
import com.caldebex.photon.ui.groups.GroupPreferenceActivity;
import com.caldebex.photon.ui.photo.SelectedWorksActivity;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.tencent.bugly.crashreport.CrashReport;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

@Deprecated
public class DiscoverActivityFragment extends BaseFragment implements HomeDiscoverContract {

    /**
     * These four views are assigned by DiscoverActivityFragment_ViewBinding and set back to null
     * when it unbinds.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    MultiStateView multiStateView;
    Button mRetryBtn;

    private DiscoverActivityAdapter activityAdapter;

    private HomeService homeService;
    private PageableData pageableData;
    private LinearLayoutManager layoutManager;

    /**
     * True while a request is running. loadData returns at once while it is set, and both result
     * callbacks clear it.
     */
    private boolean mRequesting;

    /**
     * Time in milliseconds when the tab was last hidden. Zero means it has not been hidden yet,
     * which prevents an automatic refresh on the first show.
     */
    private long hiddenTime = 0;
    private long showTime;
    /**
     * Cleared after the first visible load, or when a refresh records the first read list, so
     * setUserVisibleHint triggers its own load at most once.
     */
    private boolean isFirstLoad = true;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The Retrofit service is obtained here and used by every loadData call.
        homeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover_activity, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        pageableData = new PageableData();
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            loadData(true);
        });

        mRetryBtn.setOnClickListener(v -> {
            loadData(true);
        });

        EmptyContentHandler emptyHandler = new EmptyContentHandler(getContext());
        emptyHandler.setText(R.string.empty_user_earnings);
        multiStateView.setViewForState(emptyHandler.getContentView(), MultiStateView.VIEW_STATE_EMPTY);
        initRecyclerView();
        // The first page is requested as soon as the views and adapter are set up.
        loadData(true);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public String getTitle() {
        return PhotonApplication.mInstance.getString(R.string.activity_title);
    }

    @Override
    public long getShowTime() {
        return showTime;
    }

    @Override
    public void scrollTop() {
        // Scrolling to the top also forces a reload of the first page; nothing happens before the
        // recycler view is bound.
        if (null != mRecyclerView) {
            mRecyclerView.scrollToPosition(0);
            loadData(true);
        }

    }

    @Override
    public boolean isUserScrolled() {
        // The header sits at adapter position 0, so any first visible position above 0 means the
        // list was scrolled. Otherwise the first view's top must have moved more than
        // SCROLL_OFFSET pixels.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstPosition);
        return firstPosition > 0 || firstView != null && (-firstView.getTop()) > BaseHomeFragment.SCROLL_OFFSET;
    }

    @Override
    public void setFragmentIsOpened(boolean isOpened) {
        if (!isOpened) {
            hiddenTime = System.currentTimeMillis();
        } else {
            showTime = System.currentTimeMillis();
            // An automatic refresh needs a recorded hide and a gap over 300000 ms. A hide at 1000
            // and a show at 401000 give a gap of 400000, so scrollTop reloads the list and
            // hiddenTime moves to the show time.
            long gap = showTime - hiddenTime;
            //间隔时间>5分钟 自动刷新数据
            if (hiddenTime > 0 && gap > 1000 * 60 * 5) {
                scrollTop();
                hiddenTime = showTime;
            }
        }
    }

    void initRecyclerView() {
        activityAdapter = new DiscoverActivityAdapter(getContext());
        // Load-more asks for the next page. The listener is bound to mRecyclerView so the adapter
        // can detect when the list end is reached.
        activityAdapter.setOnLoadMoreListener(() -> {
            loadData(false);
        }, mRecyclerView);
        activityAdapter.setOnItemClickListener((adapter, view, position) -> {
            Banner data = (Banner) adapter.getItem(position);
            if (data == null) {
                return;
            }
            // Type 1 opens the competition detail with the id as a string extra; any other type is
            // routed through its image jump URI.
            if (data.getType() == 1) {
                Intent intent = new Intent(getActivity(), CompetitionDetailAct.class);
                intent.putExtra("id", String.valueOf(data.getId()));
                startActivity(intent);
            } else {
                JumpUtils.jumpToTarget((Activity) getContext(), data.getImageJumpUri());
            }
            if (data.getId() > 0) {
                AnalyticsUtils.getInstance().logEvent("HomePage_ClickAction", "Action", "Event_" + data.getId());
            } else {
                AnalyticsUtils.getInstance().logEvent("HomePage_ClickAction", "Action", "Event_Unknown");
            }
            // The clicked id is appended to the comma-separated read list unless it is already
            // there; for example, "3,7" plus id 9 becomes "3,7,9".
            if (getActivity() != null) {
                String readStr = SharePreferenceUtils.getReadActivity(getActivity());
                if (TextUtils.isEmpty(readStr)) {
                    readStr = data.getId() + "";
                } else {
                    String[] str = readStr.split(",");
                    List<String> list = Arrays.asList(str);
                    if (!list.contains(String.valueOf(data.getId()))) {
                        readStr = readStr + "," + data.getId();
                    }
                }
                SharePreferenceUtils.putReadActivity(getActivity(), readStr);
                // Adapter positions count the header, so the data position is shifted by the
                // header count to rebind the right row and hide its badge.
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            }
        });
        mRecyclerView.setAdapter(activityAdapter);
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The decoration gives every row, header included, a 20dp top offset.
        int space = getResources().getDimensionPixelSize(R.dimen.design_20dp);
        ActivityItemDecoration decoration = new ActivityItemDecoration(space);
        mRecyclerView.addItemDecoration(decoration);

        // The header is attached to activityAdapter, so it can only be added after the adapter is
        // created above.
        initHeaderView();
    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.event_head_layout, null);
        View headMarkLayout = headerView.findViewById(R.id.ll_head_mark);
        View headGroupLayout = headerView.findViewById(R.id.ll_head_group);
        View headPhotographerLayout = headerView.findViewById(R.id.ll_head_photographer);


        headMarkLayout.setOnClickListener(v -> {
            // The three header entries log page numbers 1 to 3 and open the selected works, group
            // preference and user preference screens.
            AnalyticsUtils.getInstance().logEvent("Discover_ClickAction", "Event_Page", "1");
            startActivity(SelectedWorksActivity.getIntent(getContext(), "-1"));
        });


        headGroupLayout.setOnClickListener(v -> {
            AnalyticsUtils.getInstance().logEvent("Discover_ClickAction", "Event_Page", "2");
            startActivity(new Intent(getActivity(), GroupPreferenceActivity.class));
        });


        headPhotographerLayout.setOnClickListener(v -> {
            AnalyticsUtils.getInstance().logEvent("Discover_ClickAction", "Event_Page", "3");
            startActivity(new Intent(getActivity(), UserPreferenceActivity.class));
        });


        activityAdapter.addHeaderView(headerView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads the first time the fragment becomes visible. initData has also loaded, and
        // mRequesting drops this call if that request is still running.
        if (isFirstLoad && isVisibleToUser) {
            loadData(true);
            isFirstLoad = false;
        }

        Log.d("setUserVisibleHint", this + "setUserVisibleHint() called with: isVisibleToUser = [" + isVisibleToUser + "]");
        if (isVisibleToUser && isAdded()) {
            isResumed();
        }
    }

    /**
     * Adds space above each item and nothing on the other sides.
     */
    class ActivityItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public ActivityItemDecoration(int space) {
            super();
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
        }
    }

    /**
     * A refresh resets to page 1 and clears the last-page flag. A load-more advances the page
     * first, and once the last page is reached it only ends the load-more footer, with no request.
     */
    void loadData(Boolean isRefresh) {
        if (mRequesting) {
            return;
        }
        if (!isRefresh && pageableData.isLastPage()) {
            activityAdapter.loadMoreEnd();
            return;
        }
        mRequesting = true;
        if (isRefresh) {
            mSwipeRefreshLayout.setRefreshing(true);
            pageableData.setCurrentPage(1);
            pageableData.setLastPage(false);
            // A HomeRefreshEvent with code 4 is posted on every refresh for other subscribers.
            EventBus.getDefault().post(new HomeRefreshEvent(4));
        } else {
            pageableData.setCurrentPage(pageableData.getCurrentPage() + 1);
        }

        // The token is captured before the call so a failure can tell whether the token was
        // renewed in the meantime.
        String oldToken = Session.tryToGetAccessToken();

        // Each page asks for 12 items.
        homeService.getActivityInfo(pageableData.getCurrentPage(), 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(DiscoverActivityFragment.this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<PageInfo<Banner>>() {
                    @Override
                    public void onSuccess(PageInfo<Banner> data) {

                        mSwipeRefreshLayout.setRefreshing(false);
                        mRequesting = false;

                        //当前页面数据长度
                        int currentCount = isRefresh ? activityAdapter.getData().size() : 0;
                        List<Banner> result = new ArrayList<Banner>();
                        // A null or empty page marks the last page. Any non-empty page keeps
                        // loading possible, even if it has fewer than 12 items.
                        if (data != null && data.getList().size() > 0) {
                            pageableData.setLastPage(false);
                            result.addAll(data.getList());
                        } else {
                            pageableData.setLastPage(true);
                        }

                        // On refresh the items are marked as page 1 so the adapter may show their
                        // new badge, and the read list is pruned against this page. Any exception
                        // there is caught, so the list is still replaced.
                        if (isRefresh) {
                            try {
                                for (int i = 0; i < result.size(); i++) {
                                    result.get(i).setPageNumber(1);
                                }
                                updateReadStr(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            activityAdapter.replaceData(result);
                        } else {
                            activityAdapter.addData(result);
                        }
                        // The state view shows the content whenever the adapter holds any item,
                        // and the empty view otherwise.
                        List<Banner> newList = activityAdapter.getData();
                        if (newList != null && newList.size() > 0) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        } else {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }
                        if (pageableData.isLastPage()) {
                            activityAdapter.loadMoreEnd();
                        } else {
                            activityAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(String code) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mRequesting = false;
                        // A failed load-more undoes the page increment, so the next attempt asks
                        // for the same page.
                        if (!isRefresh) {
                            pageableData.setCurrentPage(pageableData.getCurrentPage() - 1);
                        }
                        if (ResponseCode.isInValidToken(code)) {
                            String newToken = Session.tryToGetAccessToken();
                            // The expiry flow runs only when the token is unchanged since the
                            // request, and it takes a refresh as its callback.
                            if (TextUtils.equals(oldToken, newToken)) {
                                SessionHelper.tokenExpired(getActivity(), () -> {
                                    loadData(true);
                                });
                            }
                        }

                        // With no data yet, the whole page shows the error view with the retry
                        // button; with data, only the load-more footer shows the failure.
                        List<Banner> newList = activityAdapter.getData();
                        if (newList == null || newList.size() <= 0) {//界面没有数据，直接显示错误界面
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        } else {//界面有数据，显示底部错误界面
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            activityAdapter.loadMoreFail();
                        }
                    }
                });
    }


    /**
     * Keeps the stored read list in line with the first page of a refresh.
     */
    private void updateReadStr(PageInfo<Banner> data) throws Exception {
        List<Banner> newList;
        String readStr = SharePreferenceUtils.getReadActivity(getContext());
        Log.d(TAG, "updateReadStr() called with: readActivity = [" + readStr + "]");
        // With no stored list, every id on this page is written as read, so the first run shows no
        // new badges; ids 5 and 8 give "5,8".
        if (TextUtils.isEmpty(readStr)) {//上一次没有记录已读，全部记录一次
            newList = data.getList();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < newList.size(); i++) {
                builder.append(newList.get(i).getId());
                if (i != newList.size() - 1) {
                    builder.append(",");
                }
            }
            Log.d(TAG, "updateReadStr() called with:新装或升级，记录已读 readActivity = [" + builder.toString() + "]");
            SharePreferenceUtils.putReadActivity(getContext(), builder.toString());
            isFirstLoad = false;
        } else {
            // Otherwise, stored ids missing from this page are dropped; stored "3,7,9" checked
            // against page ids 7, 9 and 12 becomes "7,9".
            String[] str = readStr.split(",");
            List<String> list = Arrays.asList(str);
            // Arrays.asList returns a fixed-size list, so a copy is needed before entries can be
            // removed.
            List<String> listCopy = new ArrayList<>(list);
            for (int i = 0; i < listCopy.size(); i++) {
                boolean found = false;
                for (Banner bean : data.getList()) {
                    try {
                        if (bean.getId() == Integer.valueOf(listCopy.get(i))) {
                            found = true;
                            break;
                        }
                    } catch (NumberFormatException e) {
                        // A stored entry that is not an integer counts as found, so it is kept.
                        CrashReport.postCatchedException(e);
                        found = true;
                        continue;
                    }
                }
                if (!found) {
                    listCopy.remove(i);
                    // Stepping the index back after a removal keeps the next entry from being
                    // skipped.
                    i--;
                }
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < listCopy.size(); i++) {
                builder.append(listCopy.get(i));
                if (i != listCopy.size() - 1) {
                    builder.append(",");
                }
            }
            SharePreferenceUtils.putReadActivity(getContext(), builder.toString());
        }
    }
}
