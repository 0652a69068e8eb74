/*
 * Screen listing power consumption records from AccountService, with pull-to-refresh, load-more
 * paging, and empty and error states. initData wires the toolbar, refresh, retry and item-click
 * actions, then starts the first refresh. getPowerConsumeInfo is the single loading path. It runs
 * after a session check and skips while a request is in flight. It pages by cursor, sending the id
 * of the last item received as the next page value. Clicking a record opens its URL through
 * JumpUtils.
 */
package com.caldebex.photon.ui.account.power;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldebex.photon.R;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.PowerConsumpe;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.PageableData;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PowerConsumpeActivity extends BaseActivity {
    private AccountService mAccountService;
    /**
     * Set before each request and cleared in both callbacks. While it is true, further refresh or
     * load-more calls return without doing anything.
     */
    boolean mIsRequesting = false;
    /**
     * These views are package-private so the binding class in this package can assign them
     * directly.
     */
    TextView toolbarTitle;
    Toolbar mToolbar;
    SwipeRefreshLayout mRefreshView;
    RecyclerView mRecyclerView;
    MultiStateView mStateView;
    Button mRetryBtn;

    PowerConsumpeAdapter mAdapter;

    /**
     * Holds the paging cursor and the last-page flag shared by refresh and load-more.
     */
    PageableData mPageableData;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_power_consume;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.user_power_record_page_title);
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener((v) -> finish());

        mRefreshView.setOnRefreshListener(() -> {
            getPowerConsumeInfo(true);
        });

        mAdapter = new PowerConsumpeAdapter(this);
        mAdapter.setOnLoadMoreListener(() -> {
            getPowerConsumeInfo(false);
        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PowerConsumpe item = (PowerConsumpe) adapter.getItem(position);
            JumpUtils.jumpToTarget(this, item.getUrl());
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRetryBtn.setOnClickListener(v -> {
            // Calling setRefreshing does not fire the refresh listener, so the load is started
            // explicitly right after the spinner appears.
            mRefreshView.setRefreshing(true);
            getPowerConsumeInfo(true);
        });

        EmptyContentHandler contentHandler = new EmptyContentHandler(this);
        contentHandler.setText(R.string.empty_user_earnings);
        mStateView.setViewForState(contentHandler.getContentView(), MultiStateView.VIEW_STATE_EMPTY);

        // Starts with cursor -1, the same value every refresh sends for the first page.
        mPageableData = new PageableData(-1);
        mRefreshView.setRefreshing(true);
        getPowerConsumeInfo(true);
    }

    private void getPowerConsumeInfo(boolean isRefresh) {
        SessionHelper.isSessionOpened(this, () -> {
            if (mIsRequesting) {
                return;
            }
            // A load-more after the last page only closes the footer; no request is made.
            if (!isRefresh && mPageableData.isLastPage()) {
                mAdapter.loadMoreEnd();
                return;
            }
            if (isRefresh) {
                mPageableData.setCurrentPage(-1);
            }
            mIsRequesting = true;
            // Page size is fixed at 12. For example, a refresh sends cursor -1; if the last
            // returned item has id 57, the next load-more sends 57.
            mAccountService.getPowerConsumeItem(mPageableData.getCurrentPage(), 12)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                    .subscribe(new ModelSubscriber<PageInfo<PowerConsumpe>>() {
                        @Override
                        public void onSuccess(PageInfo<PowerConsumpe> data) {
                            mIsRequesting = false;
                            mRefreshView.setRefreshing(false);
                            // A null or empty page marks the end but leaves the adapter's existing
                            // data in place, on refresh as well.
                            if (data == null || data.getList() == null || data.getList().size() <= 0) {
                                mPageableData.setLastPage(true);
                            } else {
                                List<PowerConsumpe> consumpeList = data.getList();
                                mPageableData.setLastPage(false);
                                // The cursor for the next page is the id of the last item in this
                                // batch.
                                mPageableData.setCurrentPage(consumpeList.get(consumpeList.size() - 1).getId());
                                if (isRefresh) {
                                    mAdapter.setNewData(consumpeList);
                                } else {
                                    mAdapter.addData(consumpeList);
                                }
                            }
                            List<PowerConsumpe> aggsUserItems = mAdapter.getData();
                            // The empty or content state depends on everything the adapter holds,
                            // not just this batch.
                            if (aggsUserItems == null || aggsUserItems.size() <= 0) {
                                mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            } else {
                                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                            if (mPageableData.isLastPage()) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        }

                        @Override
                        public void onFailure(String code) {
                            mIsRequesting = false;
                            mRefreshView.setRefreshing(false);
                            // An invalid token hands off to SessionHelper and leaves the state
                            // view as it was.
                            if (ResponseCode.isInValidToken(code)) {
                                SessionHelper.tokenExpired(PowerConsumpeActivity.this, null);
                            } else {
                                List<PowerConsumpe> aggsUserItems = mAdapter.getData();
                                // With nothing shown, the whole screen switches to the error view.
                                // Otherwise the list stays visible and only the load-more footer
                                // reports the failure.
                                if (aggsUserItems == null || aggsUserItems.size() <= 0) {
                                    mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                                } else {
                                    mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                    mAdapter.loadMoreFail();
                                }
                            }
                        }
                    });
        });
    }
}
