/*
 * Shows the user's invite records as a paged list with pull-to-refresh, load-more and retry, and
 * an empty view that offers to invite friends. Every load goes through loadInviteRecordList, which
 * waits for an open session, skips while a request is running, moves mPageableData to the page to
 * fetch, and asks AccountService for PAGE_SIZE records. On success the new page replaces or
 * extends the adapter data and sets the last-page flag. On failure the page number is restored and
 * the screen shows either the content with a load-more failure or the error state.
 */
package com.caldebex.photon.ui.account.invite;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldebex.photon.R;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.InviteRecordInfo;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.PageableData;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordActivity extends BaseActivity {

    /**
     * Number of records asked for in each request.
     */
    private final int PAGE_SIZE = 10;
    Toolbar mToolbar;
    TextView toolbarTitle;
    MultiStateView mStateView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    Button mRetryBtn;
    private PageableData mPageableData;
    private InviteRecordAdapter mAdapter;
    private AccountService mAccountService;
    /**
     * Set when a request starts and cleared in both callbacks, so refresh, retry and load-more
     * never run two requests at once.
     */
    private boolean isRequesting = false;

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_invite_record;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Retrofit service that loadInviteRecordList uses for every page request.
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        SessionHelper.checkIsOtherAccountRequiredSignIn(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                // 重新刷新页面
                mSwipeRefreshLayout.setRefreshing(true);
                // After a successful sign-in the spinner is shown and the list reloads from page
                // 1.
                loadInviteRecordList(true);
            }

            @Override
            public void onResultCancel() {

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.user_invitation_title);
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // Starts at page 1. A refresh resets it to 1, and each load-more adds one.
        mPageableData = new PageableData(1);

        EmptyContentHandler handler = new EmptyContentHandler(this);
        // The empty view's button starts the invite share, so a user with no records can invite
        // from here.
        handler.enableBtn(getString(R.string.invite_friend_now), v -> new InviteFriendShareHelper(InviteRecordActivity.this).share());
        handler.setText(R.string.invite_friend_record_empty);
        handler.setImageResId(R.drawable.no_network);
        mStateView.setViewForState(handler.getContentView(), MultiStateView.VIEW_STATE_EMPTY);

        mSwipeRefreshLayout.setOnRefreshListener(() -> loadInviteRecordList(true));

        mRetryBtn.setOnClickListener(v -> {
            mSwipeRefreshLayout.setRefreshing(true);
            loadInviteRecordList(true);
        });

        mAdapter = new InviteRecordAdapter(this);
        // Scrolling to the end asks for the next page, and the last-page check below stops it.
        mAdapter.setOnLoadMoreListener(() -> loadInviteRecordList(false), mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setRefreshing(true);
        loadInviteRecordList(true);
    }

    private void loadInviteRecordList(final boolean isRefresh) {
        SessionHelper.isSessionOpened(this, () -> {
            // Calls made while a request is running are dropped, not queued.
            if (isRequesting) {
                return;
            }

            // Past the last page, load-more only tells the adapter there is nothing more; a
            // refresh always goes ahead.
            if (!isRefresh && mPageableData.isLastPage()) {
                mAdapter.loadMoreEnd();
                return;
            }

            isRequesting = true;
            // Saved so onFailure can move back to it.
            final int prevPage = mPageableData.getCurrentPage();
            // For example, on page 2 a load-more fetches page 3, while a refresh fetches page 1
            // whatever the current page is.
            mPageableData.setCurrentPage(!isRefresh ? mPageableData.getCurrentPage() + 1 : 1);
            if (!isRefresh) {
                mAdapter.loadMoreComplete();
            }
            ModelSubscriber<PageInfo<InviteRecordInfo>> subscriber = new ModelSubscriber<PageInfo<InviteRecordInfo>>() {
                @Override
                public void onSuccess(PageInfo<InviteRecordInfo> data) {
                    isRequesting = false;
                    mSwipeRefreshLayout.setRefreshing(false);

                    boolean hasNextPage = false;
                    List<InviteRecordInfo> recordLs = new ArrayList<>();
                    // A null page or list adds nothing and leaves hasNextPage false, so it counts
                    // as the last page.
                    if (data != null && data.getList() != null) {
                        recordLs.addAll(data.getList());
                        if (isRefresh) {
                            mAdapter.replaceData(recordLs);
                        } else {
                            mAdapter.addData(recordLs);
                        }
                        hasNextPage = data.isHasNextPage();
                    }

                    // The content or empty state depends on everything the adapter holds, not just
                    // this page, so an empty later page keeps the list visible.
                    List<InviteRecordInfo> adapterData = mAdapter.getData();
                    if (adapterData != null && adapterData.size() > 0) {
                        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    } else {
                        mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    }

                    // This flag is what the load-more guard at the start of loadInviteRecordList
                    // checks.
                    if (hasNextPage) {
                        mPageableData.setLastPage(false);
                        mAdapter.loadMoreComplete();
                    } else {
                        mPageableData.setLastPage(true);
                        mAdapter.loadMoreEnd();
                    }
                }

                @Override
                public void onFailure(String errorCode) {
                    isRequesting = false;
                    // The page was moved before sending; step back so a retry asks for it again.
                    mPageableData.setCurrentPage(prevPage);
                    mSwipeRefreshLayout.setRefreshing(false);

                    // An invalid token goes to tokenExpired and leaves the state view unchanged.
                    if (ResponseCode.isInValidToken(errorCode)) {
                        SessionHelper.tokenExpired(InviteRecordActivity.this, null);
                    } else {
                        List<InviteRecordInfo> adapterData = mAdapter.getData();
                        // If records are already shown they stay, and only the load-more footer
                        // reports the failure; if there are none, the full error state is shown.
                        if (adapterData != null && adapterData.size() > 0) {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            mAdapter.loadMoreFail();
                        } else {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }
                }
            };

            // The page number is read after it was moved above, so this fetches the new page.
            mAccountService.getInviteRecordList(mPageableData.getCurrentPage(), PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                    .subscribe(subscriber);
        });
    }

}
