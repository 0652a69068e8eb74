/*
 * Shows a paged list of recommended users, lets the signed-in user follow them, and opens a user's
 * home page or a work's detail screen on tap. initData builds the views and starts the first load,
 * and getPreferenceUserData fetches pages from AccountService using the lastFlag and snap cursor
 * fields. The success and failure handlers then fill the adapter, pick the MultiStateView state
 * and stop the refresh spinner. A session receiver and two event-bus subscribers reload the list
 * or patch loaded items when the session, a follow status or a remark changes elsewhere.
 */
package com.caldebex.photon.ui.account.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.PreferencePageInfo;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.PreferenceUserModel;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.account.recommend.adapter.PreferenceUserAdapter;
import com.caldebex.photon.ui.activity.RecordDetailActivity;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class UserPreferenceActivity extends BaseActivity implements PreferenceUserAdapter.PreferenceUserListener {

    private AccountService mAccountService;
    private HomeService homeService;

    androidx.appcompat.widget.Toolbar mToolbar;

    TextView toolbarTitle;

    MultiStateView multiStateView;
    Button mRetryBtn;

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;

    private MaterialDialog mDialog;
    /**
     * Holds the last item tapped in the list; only the item click listener writes it.
     */
    private PreferenceUserModel userModel;
    /**
     * Paging cursor returned with each page and sent with the next request; a refresh resets it to
     * empty, and null means the server has no further pages.
     */
    private String lastFlag;
    /**
     * Companion value returned with each page and sent back together with lastFlag; a refresh
     * resets it as well.
     */
    private String snap;

    private PreferenceUserAdapter userAdapter;
    SessionChangedReceiver changedReceiver;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // getPreferenceUserData and followUser call these services, so they must be set before
        // either of those runs.
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
        homeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_preference_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setUpViews();
        getDataFirst();
    }

    public void setUpViews() {
        toolbarTitle.setText(R.string.event_recommend_user_title);

        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(v -> finish());
        // Pull-to-refresh restarts from the first page, replacing the adapter's data instead of
        // appending.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getPreferenceUserData(true));

        // Modal progress dialog that cannot be dismissed by the user; the follow request shows it,
        // and the result handlers dismiss it.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        userAdapter = new PreferenceUserAdapter();
        // Load-more requests continue from the saved cursor and append to the list.
        userAdapter.setOnLoadMoreListener(() -> getPreferenceUserData(false), mRecyclerView);
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            userModel = (PreferenceUserModel) adapter.getItem(position);
            gotoUserHomePage(userModel.getName());
        });
        userAdapter.setUserListener(this);
        mRecyclerView.setAdapter(userAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRetryBtn.setOnClickListener(v -> getDataFirst());

        final EmptyContentHandler contentHandler = new EmptyContentHandler(this);
        contentHandler.setImageResId(R.drawable.home_user_no_upload);
        contentHandler.setText(R.string.empty_user_earnings);
        // 2: empty state
        multiStateView.setViewForState(contentHandler.getContentView(), 2);

        changedReceiver = new SessionChangedReceiver() {
            @Override
            public void onSessionChanged(Session session, int changeType) {
                // Type 0 reloads only when SessionHelper reports an account switch, while type 1
                // reloads unconditionally.
                if (changeType == 0) {
                    if (SessionHelper.isChangeAccount()) {
                        getDataFirst();
                    }
                } else if (changeType == 1) {
                    getDataFirst();
                }
            }
        };
        // Paired with the unregister call in onDestroy, so the receiver lives exactly as long as
        // the activity.
        changedReceiver.registerReceiver(this);
    }

    @Override
    protected void onDestroy() {
        changedReceiver.unRegisterReceiver(this);
        super.onDestroy();
    }

    /**
     * 初次获取数据
     */
    private void getDataFirst() {
        // Resets any error or empty view to content before the request, so the refresh spinner
        // inside the content layout is visible while loading.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        getPreferenceUserData(true);
    }

    /**
     * Used as the callback after an expired-token prompt; it reloads only when the screen shows
     * the error state, leaving a list that is already shown untouched.
     */
    private void refreshPreferenceUserIfNeed() {
        // 1: error state
        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_ERROR) {
            getDataFirst();
        }
    }

    /**
     * True while a list request is in flight; both result callbacks clear it, and any refresh or
     * load-more triggered meanwhile is dropped.
     */
    private boolean mIsRequesting;

    /**
     * 获取推荐用户数据
     */
    private void getPreferenceUserData(final boolean isRefresh) {
        if (mIsRequesting) {
            return;
        }

        mIsRequesting = true;

        if (!isRefresh) {
            // A load-more after the last page ends paging without a request; the flag is cleared
            // first so later refreshes are not blocked.
            if (lastFlag == null) {
                mIsRequesting = false;
                userAdapter.loadMoreEnd();
                return;
            }
        } else {
            lastFlag = "";
            snap = "";
            mSwipeRefreshLayout.setRefreshing(true);
        }
        // lastFlag 为 null，说明到底了
        mAccountService.getPreferenceUsersInfo(lastFlag, 12, snap, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<PreferencePageInfo<PreferenceUserModel>>() {
                    // Results arrive on the main thread, and the subscription is dropped once the
                    // activity is destroyed, so neither handler runs after onDestroy.
                    @Override
                    public void onSuccess(PreferencePageInfo<PreferenceUserModel> data) {
                        mIsRequesting = false;
                        getPreferenceUserSuccess(data, isRefresh);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mIsRequesting = false;
                        getPreferenceGroupFailure(errorCode);
                    }
                });
    }

    /**
     * 获取数据成功，显示数据
     */
    private void getPreferenceUserSuccess(PreferencePageInfo<PreferenceUserModel> responseData, boolean isRefresh) {
        // A null response or an empty page yields an empty list, so a refresh with no results
        // clears the adapter.
        List<PreferenceUserModel> result = new ArrayList<>();
        if (responseData != null && responseData.getList() != null && responseData.getList().size() > 0) {
            result.addAll(responseData.getList());
        }
        // The cursor changes only when a response object arrives; with a null response the
        // previous lastFlag and snap are kept for the next request.
        if (responseData != null) {
            lastFlag = responseData.getLastFlag();
            snap = responseData.getSnap();
        }

        if (isRefresh) {
            userAdapter.replaceData(result);
        } else {
            userAdapter.addData(result);
        }

        // The state is chosen from everything in the adapter rather than this page alone, so an
        // empty later page keeps the existing list visible.
        List<PreferenceUserModel> list = userAdapter.getData();

        if (list != null && list.size() > 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }

        // Example: a page that returns a non-null lastFlag calls loadMoreComplete, while a page
        // that returns null calls loadMoreEnd, which stops further load-more calls.
        if (lastFlag == null) {
            userAdapter.loadMoreEnd();
        } else {
            userAdapter.loadMoreComplete();
        }

        mSwipeRefreshLayout.setRefreshing(false);
        mDialog.dismiss();
    }

    /**
     * 获取数据失败，显示失败状态
     */
    private void getPreferenceGroupFailure(String errorCode) {
        // A failure keeps already loaded items on screen and shows the error view only when the
        // list is empty; that view's retry button calls getDataFirst.
        List<PreferenceUserModel> list = userAdapter.getData();
        if (list != null && list.size() > 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        if (ResponseCode.isInValidToken(errorCode)) {
            // After the expired-token handling, refreshPreferenceUserIfNeed reloads the list only
            // if it ended up in the error state.
            SessionHelper.tokenExpired(this, this::refreshPreferenceUserIfNeed);
        }
        // Called on every failure, including a failed refresh, so the footer resets either way.
        userAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        mDialog.dismiss();

    }

    @Override
    public void onPreferenceUserFollowClick(PreferenceUserModel userModel) {
        // 关注用户
        SessionHelper.isSessionOpened(this, () -> followUser(userModel));
    }

    /**
     * 关注用户
     */
    private void followUser(PreferenceUserModel userModel) {
        // The modal dialog blocks further taps until followUserSuccess or followUserFailed
        // dismisses it.
        mDialog.show();
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "Action", "1");
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "Userecommend");
        homeService.followUser(userModel.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo data) {
                        followUserSuccess(userModel);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        followUserFailed(errorCode, userModel);
                    }
                });
    }

    /**
     * 关注用户成功
     */
    private void followUserSuccess(PreferenceUserModel userModel) {
        // The adapter's own item object is changed in place, and updateItem redraws it.
        userModel.setIs_follow(true);
        userAdapter.updateItem(userModel);
        mDialog.dismiss();
    }

    /**
     * 关注用户失败
     */
    private void followUserFailed(String errorCode, PreferenceUserModel userModel) {
        // Cleared first, but an already-followed error code goes through followUserSuccess and
        // sets it back to true.
        userModel.setIs_follow(false);
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, () -> {

            });
        } else if (ResponseCode.isFollowed(errorCode)) {
            followUserSuccess(userModel);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
        mDialog.dismiss();
    }

    @Override
    public void onUserItemWorkClick(DiscoverHotspot work) {
        Intent intent = new Intent(this, RecordDetailActivity.class);
        // The tapped work is passed to the detail screen under the "posts" extra.
        intent.putExtra("posts", work);
        startActivity(intent);
    }

    private void gotoUserHomePage(String account) {
        // Tapping the signed-in user's own account opens their own home page instead of the guest
        // view.
        if (Session.isOwnerUser(account)) {
            ActivityHelper.launchHomePage(this);
        } else {
            ActivityHelper.launchGuestHomePage(this, account, null, null, null);
        }
    }

    @Subscriber
    public void updateUserFollowStatus(RefreshUserFollowEvent event) {
        List<PreferenceUserModel> list = userAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            PreferenceUserModel userModel = list.get(i);
            if (TextUtils.equals(event.getAccount(), userModel.getName())) {
                userModel.setIs_follow(event.isStatus());
                userAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscriber
    public void updateRemakeName(RemakeNameEvent event) {
        List<PreferenceUserModel> list = userAdapter.getData();
        for (PreferenceUserModel userModel : list) {
            if (userModel.getName().equals(event.getAccountName())) {
                userModel.setFollowingRemark(event.getRemakeName());
            }
        }
        userAdapter.notifyDataSetChanged();
    }
}
