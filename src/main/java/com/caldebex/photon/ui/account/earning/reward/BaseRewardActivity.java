/*
 * Hosts a paged list of reward rows for one post, identified by the author and permLink extras
 * from the launching Intent. initData wires pull-to-refresh, a retry button and the adapter's
 * load-more hook to getEarningListInfo, which fetches pages of 12 through HomeService and passes
 * each result or error to the subclass via getDataListSuccess / getDataListFailure. The
 * isRequesting flag and the shared PageableData cursor keep at most one request in flight and let
 * load-more stop once the last page is reached. Remark-name events and sign-in results patch the
 * visible rows or trigger a fresh reload.
 */
package com.caldebex.photon.ui.account.earning.reward;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.LikesDetail;
import com.caldebex.photon.model.bean.WorksEarnPageInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.PageableData;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.Subscriber;

abstract class BaseRewardActivity extends BaseActivity implements RewardListener {

    /**
     * Intent extra keys read in initData; a caller that omits one leaves the matching field null,
     * and that null is passed on to the request.
     */
    static final String PARAMS_AUTHOR = "author";
    static final String PARAMS_PERM_LINK = "permLink";

    @BindView(R.id.earnings_list_recycler) RecyclerView mRecyclerView;
    @BindView(R.id.earnings_list_state_view) MultiStateView multiStateView;
    @BindView(R.id.earnings_list_refresh_view) SwipeRefreshLayout mRefreshView;
    @BindView(com.valvarel.pixbe.R.id.no_follow_discover) Button mRetryBtn;

    String mAuthor;
    String mPermLink;
    RewardAdapter mRewardAdapter;
    PageableData mPageableData;
    HomeService mHomeService;

    /**
     * Set just before a request is issued and cleared in both callbacks, so a refresh, retry or
     * load-more fired during an in-flight request is dropped rather than queued.
     */
    private boolean isRequesting = false;

    /**
     * Sent as the last argument of every getEarnListInfo call; it stays 0 unless a subclass
     * assigns it before a request runs.
     */
    int mType = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        mAuthor = intent.getStringExtra(PARAMS_AUTHOR);
        mPermLink = intent.getStringExtra(PARAMS_PERM_LINK);

        // An empty cursor marks the first page; getEarningListInfo resets to this same value on
        // every refresh.
        mPageableData = new PageableData("");

        mRefreshView.setOnRefreshListener(() -> getEarningListInfo(true));
        mRetryBtn.setOnClickListener(v -> getEarningListInfo(true));

        EmptyContentHandler contentHandler = new EmptyContentHandler(this);
        multiStateView.setViewForState(contentHandler.getContentView(), MultiStateView.VIEW_STATE_EMPTY);

        mRewardAdapter = new RewardAdapter(this);
        mRewardAdapter.setListener(this);
        // Load-more passes false, so it keeps the current cursor and is ignored once mPageableData
        // reports the last page.
        mRewardAdapter.setOnLoadMoreListener(() -> getEarningListInfo(false), mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mRewardAdapter);
        getEarningListInfo(true);
    }

    private void getEarningListInfo(final boolean isRefresh) {
        if (isRequesting) return;

        // Only load-more honours the last-page flag; a refresh always goes through and clears the
        // flag itself.
        if (!isRefresh && mPageableData.isLastPage()) {
            return;
        }

        // Refresh rewinds to the first page and shows the spinner. This method only reads the
        // cursor and never advances it.
        if (isRefresh) {
            mPageableData.setCurrentCursor("");
            mPageableData.setLastPage(false);
            mRefreshView.setRefreshing(true);
        }
        isRequesting = true;
        // Asks for 12 items starting at the current cursor; the network call runs on the io
        // scheduler and the callbacks run on the main thread.
        mHomeService.getEarnListInfo(mAuthor, mPermLink, 12, mPageableData.getCurrentCursor(), mType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<WorksEarnPageInfo>() {
                    @Override
                    public void onSuccess(WorksEarnPageInfo data) {
                        // The flag and the spinner are reset before handing off to the subclass,
                        // so the subclass may start another load from inside its callback.
                        isRequesting = false;
                        mRefreshView.setRefreshing(false);
                        getDataListSuccess(isRefresh, data);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        isRequesting = false;
                        mRefreshView.setRefreshing(false);
                        getDataListFailure(errorMessage);
                    }
                });
    }

    @Subscriber
    public void updateRemakeName(RemakeNameEvent event){

        // Only LikesDetail rows carry a voter; every row whose voter equals the event's account
        // name gets the new remark, so several rows can change at once.
        for (MultiItemEntity entity : mRewardAdapter.getData()) {
            if (entity instanceof LikesDetail){
                LikesDetail likesDetail = (LikesDetail) entity;
                if (event.getAccountName().equals(likesDetail.getVoter())){
                    likesDetail.setFollowingRemark(event.getRemakeName());
                }
            }
        }
        // A full refresh is used because any number of rows, at any positions, may have changed.
        mRewardAdapter.notifyDataSetChanged();
    }

    abstract void getDataListSuccess(boolean isRefresh, WorksEarnPageInfo data);

    abstract void getDataListFailure(String errorMessage);

    protected void lanuchLikerHomePage(final LikesDetail mItem) {
        // The current user's own voter name opens their own home page; anyone else opens the guest
        // page, seeded with the avatar and nickname already in the row.
        if (Session.isOwnerUser(mItem.getVoter())) {
            ActivityHelper.launchHomePage(this);
        } else {
            ActivityHelper.launchGuestHomePage(this, mItem.getVoter(), mItem.getHeaderUrl(), mItem.getHeaderDcSn(), mItem.getNickName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both helpers receive every result. On success either one reloads from the first page; on
        // cancel they leave through different home-screen launches.
        SessionHelper.handleSignInOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                getEarningListInfo(true);
            }

            @Override
            public void onResultCancel() {
                ActivityHelper.launchHomeActivity(BaseRewardActivity.this);
            }
        });

        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                getEarningListInfo(true);
            }

            @Override
            public void onResultCancel() {
                ActivityHelper.launchHomeActivityToHomePage(BaseRewardActivity.this);
            }
        });
    }
}
