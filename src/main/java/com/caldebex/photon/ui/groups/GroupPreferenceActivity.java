/*
 * Shows a paged list of recommended groups that the user can join or open for details. initData
 * wires the views and adapter, then getDataFirst starts the first page. getPreferenceGroupData
 * fetches each page using the cursor pair lastFlag/snap, and the success and failure handlers fill
 * the adapter and switch the MultiStateView. mIsRequesting is shared by every page request so that
 * only one runs at a time. Joining goes from the adapter callback through a session check to
 * enterGroup. The detail screen hands back a membership flag through onActivityResult.
 */
package com.caldebex.photon.ui.groups;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.PreferencePageInfo;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.PreferenceGroupModel;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.ui.groups.adapter.PreferenceGroupAdapter;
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

public class GroupPreferenceActivity extends BaseActivity implements PreferenceGroupAdapter.PreferenceGroupListener {

    /**
     * Ties the detail screen opened on item click to the result handled in onActivityResult.
     */
    private static final int REQUEST_CODE_PREFERENCE_CODE = 999;

    RecyclerView mRecyclerView;
    Button mRetryBtn;
    TextView toolbarTitle;
    MultiStateView multiStateView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    Toolbar mToolbar;

    private PreferenceGroupAdapter mAdapter;

    private MaterialDialog mDialog;
    SessionChangedReceiver changedReceiver;

    private CircleService mCircleService;
    /**
     * Paging cursor sent with each request. It is reset to "" on refresh and replaced from each
     * response; a null value means the server has no further pages.
     */
    private String lastFlag;
    private String snap;
    /**
     * Guards getPreferenceGroupData so pull-to-refresh, load-more and retry cannot overlap.
     */
    private boolean mIsRequesting;
    /**
     * Last clicked item, kept so the membership returned by the detail screen can be written back
     * onto the same row.
     */
    private PreferenceGroupModel pGroupInfo;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_preference_group; }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Both the list request and the join request use this service instance.
        mCircleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views, adapter and dialog must exist before getDataFirst, because the request and its
        // callbacks touch all of them.
        setUpViews();

        getDataFirst();
    }

    private void setUpViews() {
        toolbarTitle.setText(R.string.string_preference_group_navi_title);
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // Pull-to-refresh passes true, so the cursor is reset and the list is replaced instead of
        // appended.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getPreferenceGroupData(true));

        // Indeterminate progress dialog that the user cannot dismiss. It is shown only by
        // enterGroup, and every result path dismisses it.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mAdapter = new PreferenceGroupAdapter();
        // Load-more passes false, which keeps the current cursor and appends the next page.
        mAdapter.setOnLoadMoreListener(() -> {
            getPreferenceGroupData(false);
        }, mRecyclerView);

        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
             pGroupInfo = (PreferenceGroupModel) baseQuickAdapter.getItem(i);
            startActivityForResult(CircleDetailActivity.generateIntent(this, pGroupInfo, ""), REQUEST_CODE_PREFERENCE_CODE);
        });
        mAdapter.setpGroupListener(this);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Retry restarts from the first page.
        mRetryBtn.setOnClickListener(v -> getDataFirst());
        EmptyContentHandler handler = new EmptyContentHandler(this);
        handler.setImageResId(R.drawable.home_user_no_upload);
        handler.setText(R.string.empty_user_earnings);
        multiStateView.setViewForState(handler.getContentView(), MultiStateView.VIEW_STATE_EMPTY);

        changedReceiver = new SessionChangedReceiver() {
            @Override
            public void onSessionChanged(Session session, int eventType) {
                // 0: login, 1: logout
                if (eventType == 0) {
                    // A login reloads only when the account changed; a logout always reloads.
                    if (SessionHelper.isChangeAccount()) {
                        getDataFirst();
                    }
                } else if (eventType == 1) {
                    getDataFirst();
                }
            }
        };
        // Registered here and unregistered in onDestroy.
        changedReceiver.registerReceiver(this);
    }

    @Override
    protected void onDestroy() {
        changedReceiver.unRegisterReceiver(this);
        super.onDestroy();
    }

    private void refreshPreferenceGroupIfNeed() {
        // Reloads only if the list is showing the error state, so a populated list is left alone
        // after a token refresh.
        if(multiStateView.getViewState() == MultiStateView.VIEW_STATE_ERROR) {
            getDataFirst();
        }
    }

    public void getDataFirst() {
        // Leaves the error view before fetching; the result handler then picks content, empty or
        // error.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        getPreferenceGroupData(true);
    }

    public void getPreferenceGroupData(final boolean isRefresh) {
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        // A load-more after the cursor became null just ends paging without a network call.
        if (!isRefresh && lastFlag == null) {
            mAdapter.loadMoreEnd();
            return;
        }
        if (isRefresh) {
            // Empty strings request the first page.
            lastFlag = "";
            snap = "";
            mSwipeRefreshLayout.setRefreshing(true);
        }

        // Requests 12 items per page. Work runs on the IO scheduler and results arrive on the main
        // thread, and the subscription is dropped when the activity is destroyed.
        mCircleService.getPreferenceGroupsInfo(lastFlag, 12, snap, 2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent
                .DESTROY)).subscribe(new ModelSubscriber<PreferencePageInfo<PreferenceGroupModel>>() {
            @Override
            public void onSuccess(PreferencePageInfo<PreferenceGroupModel> data) {
                // The flag is cleared before handling so the handler's state changes can trigger
                // the next request.
                mIsRequesting = false;
                getPreferenceGroupSuccess(data, isRefresh);
            }

            @Override
            public void onFailure(String errorCode) {
                mIsRequesting = false;
                getPreferenceGroupFailure(errorCode);
            }
        });
    }

    private void getPreferenceGroupSuccess(PreferencePageInfo<PreferenceGroupModel> responseData, boolean isRefresh) {
        // A fresh list means a null or empty response yields an empty page, not null.
        List<PreferenceGroupModel> groupsInfoList = new ArrayList<>();
        if (responseData != null && responseData.getList() != null && responseData.getList().size() > 0) {
            groupsInfoList.addAll(responseData.getList());
        }
        if (responseData != null) {
            // A null response keeps the previous cursor.
            lastFlag = responseData.getLastFlag();
            snap = responseData.getSnap();
        }
        if (isRefresh) {
            mAdapter.replaceData(groupsInfoList);
        } else {
            mAdapter.addData(groupsInfoList);
        }
        List<PreferenceGroupModel> groupsInfoAllDataList = mAdapter.getData();
        // Empty versus content is judged on all adapter data, not just this page. An empty second
        // page still shows content if page one had items.
        if (groupsInfoAllDataList != null && groupsInfoAllDataList.size() > 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
        // A null cursor from the server disables further load-more.
        if (lastFlag == null) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mDialog.dismiss();
    }


    private void getPreferenceGroupFailure(String errorCode) {
        List<PreferenceGroupModel> groupsInfoAllDataList = mAdapter.getData();
        // After a failure, rows already shown stay visible. The error view, with its retry button,
        // appears only when nothing has loaded yet.
        if (groupsInfoAllDataList != null && groupsInfoAllDataList.size() > 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        if (ResponseCode.isInValidToken(errorCode)) {
            // After an invalid token, the callback reloads the list from the first page.
            SessionHelper.tokenExpired(this, () -> getPreferenceGroupData(true));
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mDialog.dismiss();
    }

    @Override
    public void onPreferenceGroupEnterClick(PreferenceGroupModel interestGroups) {
        // The join runs only through the session-check callback. The analytics event is logged on
        // every click either way.
        SessionHelper.isSessionOpened(this, () -> enterGroup(interestGroups));
        AnalyticsUtils.getInstance().logEvent(
                "FocusAdd_Circle",
                "From",
                "Banner_RecommendCircle");
    }

    private void enterGroup(PreferenceGroupModel groupModel) {
        // Unlike the list request, this subscription is not bound to the activity lifecycle.
        mDialog.show();

        // The server identifies the group by its name.
        mCircleService.joinInterestGroups(groupModel.getGroupName()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo data) {
                        LogUtils.d("join circle success.");
                        //joined success
                        enterGroupSuccess(groupModel);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        LogUtils.e("join circle failure.");
                        //join failed
                        enterGroupFailed(errorCode, groupModel);
                    }
                });
    }

    private void enterGroupSuccess(PreferenceGroupModel interestGroups) {
        // The model is changed in place and then its row is refreshed.
        interestGroups.setMember(true);
        mAdapter.updateItem(interestGroups);
        mDialog.dismiss();
    }

    private void enterGroupFailed(String code, PreferenceGroupModel interestGroups) {
        if (ResponseCode.isInValidToken(code)) {
            // After a token refresh, the list reloads only if it was in the error state.
            SessionHelper.tokenExpired(this, this::refreshPreferenceGroupIfNeed);
        } else {
            // A "repeat join" code means the user is already a member, so the row is marked as
            // joined.
            if (ResponseCode.isRepeatJoinGroups(code)) {
                enterGroupSuccess(interestGroups);
            } else {
                PixbeToastUtils.showToastByCode(this, code);
            }
        }
        mDialog.dismiss();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen's InterestGroups under "group_info" supplies the membership flag. It
        // is copied onto the item that was clicked before.
        if (requestCode == REQUEST_CODE_PREFERENCE_CODE && resultCode == RESULT_OK) {
            InterestGroups interestGroups = data.getParcelableExtra("group_info");
            pGroupInfo.setMember(interestGroups.isMember());
            mAdapter.updateItem(pGroupInfo);
        }
    }
}
