/*
 * A base screen that shows a paged, pull-to-refresh list of interest groups. Subclasses supply the
 * request for each page through getObservable(cursor). getGroupsList drives paging: isRequesting
 * blocks overlapping requests, a refresh resets the paging state, and the success handler moves
 * the cursor to the last group's name and marks the last page when an empty page arrives.
 * MultiStateView shows content, empty or error depending on what the adapter holds. Joining a
 * group goes through a session check, a blocking progress dialog and a service call. On success it
 * posts RefreshUserCircleEvent, and the refreshUserCircle subscriber applies that event to the
 * adapter.
 */
package com.caldebex.photon.ui.account.recommend.groups;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.ui.groups.GroupExplainActivity;
import com.caldebex.photon.ui.groups.GroupsListener;
import com.caldebex.photon.ui.groups.adapter.GroupsAdapter;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

abstract class BaseGroupsFragment extends BaseFragment implements FollowListener<InterestGroups>,
        GroupsListener {

    /**
     * Retrofit service obtained in setupFragmentComponent and used here only for joining groups.
     */
    CircleService mCircleService;

    private MaterialDialog mDialog;
    private GroupsAdapter mAdapter;

    /**
     * Set to true just before a list request and cleared in both callbacks. While it is true,
     * every refresh, load-more or retry call is dropped.
     */
    private boolean isRequesting = false;
    /**
     * Holds the paging cursor (the name of the last group received) and the last-page flag. It
     * starts with an empty cursor for the first page.
     */
    private PageableData mPageableData = new PageableData("");

    @BindView(R.id.recommend_refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.recommend_group_status_view)
    MultiStateView multiStateView;

    @BindView(R.id.recommend_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(com.valvarel.pixbe.R.id.no_follow_discover)
    Button mRetryBtn;

    abstract int getTitle();
    /**
     * Builds the request for one page. The cursor is "" on the first load, and after that it is
     * the name of the last group already shown.
     */
    abstract Observable<BaseResponseBean<List<InterestGroups>>> getObservable(String cursor);

    @Override
    public void setData(Object data) {

    }

    public BaseGroupsFragment() {
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        mCircleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend_groups_layout, container, false);
    }

    /**
     * The adapter must exist before the first getGroupsList call at the end, because the result
     * handlers read and write mAdapter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mRetryBtn.setOnClickListener(v -> {
            getGroupsList(true);
        });

        EmptyContentHandler h = new EmptyContentHandler(getContext());
        h.setText(R.string.interest_groups_dynamic_empty);
        h.setImageResId(R.drawable.no_recommend_group_icon);
        // The empty view has a button that opens GroupExplainActivity.
        h.enableBtn(getString(R.string.interest_groups_create_now), v ->
                startActivity(new Intent(getContext(), GroupExplainActivity.class)));
        // 2 = empty state
        multiStateView.setViewForState(h.getContentView(), 2);

        mRefreshView.setOnRefreshListener(() -> getGroupsList(true));
        // Indeterminate and not cancellable, so the user cannot dismiss it while a join is in
        // flight. Only the join callbacks close it.
        mDialog = new MaterialDialog.Builder(getContext()).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        mAdapter = new GroupsAdapter();
        // Runs when the list is scrolled to its end and asks for the next page with isRefresh
        // false.
        mAdapter.setOnLoadMoreListener(() -> getGroupsList(false), mRecyclerView);
        mAdapter.setFollowListener(this);
        mAdapter.setGroupsListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        getGroupsList(true);
    }

    /**
     * isRefresh true reloads from the start and replaces the list. false appends the page after
     * the current cursor, or only ends load-more if the last page has already been reached.
     */
    private void getGroupsList(final boolean isRefresh) {
        if (isRequesting) return;
        if (!isRefresh && mPageableData.isLastPage()) {
            mAdapter.loadMoreEnd();
            return;
        }
        if (isRefresh) {
            mRefreshView.setRefreshing(true);
            // RecommendGroupsFragment keeps its cursor on refresh. Every other subclass restarts
            // from "". For example, after loading up to group "C", a refresh here asks for
            // getObservable("").
            if (!(this instanceof RecommendGroupsFragment)) {
                mPageableData.setCurrentCursor("");
            }
            // The last-page flag is cleared so that the refresh's own result decides it again.
            mPageableData.setLastPage(false);
        }
        isRequesting = true;

        getObservable(mPageableData.getCurrentCursor())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<List<InterestGroups>>() {
                    @Override
                    public void onSuccess(List<InterestGroups> data) {
                        mRefreshView.setRefreshing(false);
                        isRequesting = false;
                        getGroupsSuccess(data, isRefresh);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mRefreshView.setRefreshing(false);
                        isRequesting = false;
                        getGroupsFailure(errorCode);
                    }
                });
    }

    /**
     * Example: a page [A, B, C] sets the cursor to "C", keeps lastPage false and adds the three
     * rows, so the next load-more calls getObservable("C"). An empty or null page sets lastPage
     * true. On a refresh, replaceData means an empty result clears the list and shows the empty
     * view.
     */
    private void getGroupsSuccess(List<InterestGroups> data, boolean isRefresh) {
        List<InterestGroups> results = new ArrayList<>();
        if (data != null && data.size() > 0) {
            mPageableData.setLastPage(false);
            // The cursor is the group name of the final item. Pages must therefore be ordered so
            // that this name marks where the next page starts.
            mPageableData.setCurrentCursor(data.get(data.size() - 1).getGroupName());
            results.addAll(data);
        } else {
            mPageableData.setLastPage(true);
        }

        if (isRefresh) {
            mAdapter.replaceData(results);
        } else {
            mAdapter.addData(results);
        }

        // 2 = empty, 0 = content
        if (mAdapter.getData().size() <= 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        // loadMoreEnd shows the end-of-list footer and stops further load-more calls.
        // loadMoreComplete lets the next scroll to the end ask again.
        if (mPageableData.isLastPage()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * The error view replaces the list only when there is nothing to show, so rows that are
     * already loaded stay visible. loadMoreFail lets the user retry from the footer.
     */
    private void getGroupsFailure(String errorCode) {
        // 1 = error, 0 = content
        if (mAdapter.getData().size() <= 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        mAdapter.loadMoreFail();
        if (ResponseCode.isInValidToken(errorCode)) {
            // After the session-expiry flow, its callback refreshes the list from the start.
            SessionHelper.tokenExpired(getActivity(), () -> {
                getGroupsList(true);
            });
        }
    }

    @Override
    public void onRecommendMoreBtnClick() {

    }

    @Override
    public void onChangePopularBtnClick() {

    }

    @Override
    public void onGroupsItemClick(boolean isRecommend, InterestGroups interestGroups) {
        startActivity(CircleDetailActivity.generateIntent(getContext(), interestGroups, ""));
    }

    @Override
    public void onFollowUserClick(InterestGroups data, int position) {
        // The join is passed as the callback of SessionHelper.isSessionOpened, not called
        // directly.
        SessionHelper.isSessionOpened(getActivity(), () -> {
            joinInterestGroups(data);
        });
    }

    /**
     * The dialog shown here blocks input until either callback dismisses it.
     */
    private void joinInterestGroups(final InterestGroups groups) {
        mDialog.show();
        mCircleService.joinInterestGroups(groups.getGroupName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo data) {
                        mDialog.dismiss();
                        joinInterestGroupsSuccess(groups);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mDialog.dismiss();
                        joinInterestGroupsFailed(errorCode);
                    }
                });
    }

    /**
     * The group is updated in place: it is marked as a member and its count goes up by one, for
     * example from 41 to 42. The event then carries this same object to subscribers.
     */
    private void joinInterestGroupsSuccess(InterestGroups groups) {
        groups.setMember(true);
        groups.setAccountCount(groups.getAccountCount() + 1);
        EventBus.getDefault().post(new RefreshUserCircleEvent(groups));
    }

    private void joinInterestGroupsFailed(String errorCode) {
        if (ResponseCode.isInValidToken(errorCode)) {
            // For an expired token the expiry flow runs with no follow-up action. Every other
            // error code is shown as a toast.
            SessionHelper.tokenExpired(getActivity(), () -> {});
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errorCode);
        }
    }

    @Subscriber
    public void refreshUserCircle(RefreshUserCircleEvent event) {
        // The adapter swaps in the group from the event, so the joined state shows in this list.
        this.mAdapter.replaceGroupInfo(event.getDetail());
    }

    @Override
    public void onGroupsWorkItemClick(DiscoverHotspot work) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The sign-in result is passed to SessionHelper. A successful sign-in reloads the list
        // from the start, and a cancel changes nothing.
        SessionHelper.handleSignInOnActivityResult(getActivity(), requestCode, resultCode,
                data, new SessionHelper.LoginResultCallback() {
                    @Override
                    public void onResultOk() {
                        getGroupsList(true);
                    }

                    @Override
                    public void onResultCancel() {

                    }
                });
    }
}
