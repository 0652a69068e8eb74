/*
 * Shows a paged, vertical list of recommended interest groups and lets the user join one. initData
 * builds the toolbar, a blocking progress dialog and a GroupsPostAdapter, then requests the first
 * page. Each later page is requested with the name of the last group received, which
 * mRecommendPageData keeps as a cursor. Joining goes through onFollowUserClick: it shows the
 * dialog and calls the circle service. On success it updates the row in place and posts a
 * RefreshUserCircleEvent, the same event type updateFollowResult uses to copy membership flags
 * into the list.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.ui.fragment.post.GroupsPostAdapter;
import com.caldebex.photon.ui.groups.GroupsListener;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GroupRecommendActivity extends BaseActivity implements FollowListener<InterestGroups>, GroupsListener {

    @BindView(R.id.stateView)
    MultiStateView mStatusView;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rv_group)
    RecyclerView mRecyclerView;

    private GroupsPostAdapter postAdapter;
    private CircleService mCircleService;
    private String lastGroupName;
    private PageableData mRecommendPageData;
    private MaterialDialog mDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recommend;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // initData and every request use this service, so it must be set before them.
        mCircleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolBar.setNavigationIcon(R.drawable.back_icon);
        mToolBar.setTitle("");
        mToolbarTitle.setText(getString(R.string.interest_groups_recommended));
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationOnClickListener(v -> finish());
        // An empty cursor means no page has arrived yet; onSuccess and onFailure test for it to
        // tell the first page from later ones.
        mRecommendPageData = new PageableData("");
        postAdapter = new GroupsPostAdapter(this, 2);
        mDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .build();
        // The dialog cannot be closed by back or outside taps, so it stays up until a join request
        // reports success or failure, and both of those paths dismiss it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        postAdapter.setGroupsListener(this);
        postAdapter.setFollowListener(this);
        postAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Scrolling to the end calls loadMore, which resumes from the stored cursor.
        postAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        // Starting with an empty cursor requests the first page.
        loadRecommendGroup("");
    }
    private void loadMore() {
        loadRecommendGroup(mRecommendPageData.getCurrentCursor());
    }

    private void loadRecommendGroup(String lastGroupName) {
        // Results are delivered on the main thread, and the subscription ends when the activity is
        // destroyed, so no callback touches views after that.
        mCircleService.getRecommendGroupInfo(lastGroupName, 10,"list").subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<List<InterestGroups>>() {
                    @Override
                    public void onSuccess(List<InterestGroups> data) {
                        // The content state is set even for an empty result, so a first page with
                        // no groups shows an empty list rather than the error view.
                        mStatusView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        if(data!=null && data.size()>0){
                            List<MultiItemEntity> list = new ArrayList<>();
                            list.addAll(data);
                            // An empty cursor means this is the first page, which replaces any
                            // rows; later pages are appended.
                            if(TextUtils.isEmpty(mRecommendPageData.getCurrentCursor())){
                                postAdapter.replaceData(list);
                            }else{
                                postAdapter.addData(list);
                            }
                            // The cursor becomes the last group's name: if a page ends with group
                            // "g10", the next loadMore sends "g10".
                            mRecommendPageData.setCurrentCursor(data.get(data.size()-1).getGroupName());
                            postAdapter.loadMoreComplete();
                        }else {
                            // A null or empty page tells the adapter there is nothing more to
                            // load, which stops further load-more calls.
                            postAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // A failed first page switches the whole view to the error state; a failed
                        // later page marks load-more as failed so it can be retried.
                        if (TextUtils.isEmpty(mRecommendPageData.getCurrentCursor())) {
                            mStatusView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        } else {
                            postAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onFollowUserClick(InterestGroups interestGroups, int position) {
        AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "From", "Recommend");
        mDialog.show();
        // This request is dropped when the activity is destroyed, so the callback cannot run after
        // the screen is gone.
        mCircleService.joinInterestGroups(interestGroups.getGroupName())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo repoResponse) {
                        joinInterestGroupsSuccess(interestGroups);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        joinInterestGroupsFailed(errorCode);
                    }
                });

    }

    /**
     * Marks the joined group as a member and adds one to its count in place (for example, 41
     * becomes 42), then redraws the whole list. The posted event reaches any
     * RefreshUserCircleEvent subscriber, such as updateFollowResult here, which sets the same
     * membership flag again and leaves the count alone.
     */
    private void joinInterestGroupsSuccess(InterestGroups interestGroups) {
        mDialog.dismiss();
        interestGroups.setMember(true);
        interestGroups.setAccountCount(interestGroups.getAccountCount() + 1);
        postAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new RefreshUserCircleEvent(interestGroups));
    }

    private void joinInterestGroupsFailed(String errorCode) {
        mDialog.dismiss();
        // An invalid-token code is passed to SessionHelper.tokenExpired with an empty callback;
        // any other code is shown as a toast chosen by that code.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, () -> {});
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    @Override
    public void onGroupsItemClick(boolean isRecommend, InterestGroups interestGroups) {
        // Opens the tapped group's detail screen.
        startActivity(CircleDetailActivity.generateIntent(this, interestGroups, ""));
    }

    @Override
    public void onRecommendMoreBtnClick() {
    }

    @Override
    public void onChangePopularBtnClick() {
    }

    @Override
    public void onGroupsWorkItemClick(DiscoverHotspot discoverHotspot) {
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    @Subscriber
    public void updateFollowResult(RefreshUserCircleEvent followEvent) {
        for (MultiItemEntity multiItemEntity : postAdapter.getData()) {
            if (multiItemEntity instanceof InterestGroups) {
                InterestGroups detail = (InterestGroups) multiItemEntity;
                if (detail.getGroupName().equals(followEvent.getDetail().getGroupName())) {
                    detail.setMember(followEvent.getDetail().isMember());
                }
            }
        }
        postAdapter.notifyDataSetChanged();
    }
}
