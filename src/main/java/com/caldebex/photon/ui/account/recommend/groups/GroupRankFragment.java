/*
 * Shows a paged ranking of groups, lets the user join a group from a row, and keeps rows in step
 * with membership changes posted on the event bus. initData wires the list and starts the first
 * load. getRankList sends the current cursor to the presenter, which answers through showContent
 * or showErrorView; these clear the in-flight flag and then merge the page or choose the error or
 * content state. A join goes from addGroup to the presenter, and joinSuccess or joinFailed settles
 * the one pending position. Click and join handlers index mList, which is set to the adapter's
 * data after each successful load.
 */
package com.caldebex.photon.ui.account.recommend.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.GroupRankContract;
import com.caldebex.photon.di.component.DaggerGroupRankComponent;
import com.caldebex.photon.di.module.GroupRankModule;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.GroupRank;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.presenter.GroupRankPresenter;
import com.caldebex.photon.ui.account.recommend.adapter.GroupRankAdapter;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GroupRankFragment extends BaseFragment<GroupRankPresenter> implements GroupRankContract.View, BaseQuickAdapter.OnItemClickListener, GroupRankAdapter.OnAddGroupListener {

    @BindView(R.id.swipe_refresh_layout)
    PixSwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.multiple_state_view)
    MultiStateView stateView;

    private Unbinder unbinder;
    private Context mContext;

    /**
     * Blocks overlapping requests. getRankList sets it, and only showContent or showErrorView
     * clear it, so any load or refresh started while a reply is outstanding is dropped.
     */
    private boolean isRequesting = false;

    /**
     * Remembers whether the outstanding request was a refresh, so that getRankListSuccess replaces
     * the rows instead of appending them.
     */
    private boolean mIsRefresh;
    /**
     * The cursor "0" means the first page. After each non-empty page it holds the order value of
     * that page's last item.
     */
    private PageableData mPageableData = new PageableData("0");

    private GroupRankAdapter mRankAdapter;
    private MaterialDialog mLoadingDialog;

    /**
     * Set from the adapter's data after each successful load, and read by the click, join and
     * event handlers.
     */
    private List<GroupRank> mList;

    /**
     * Position of the pending join; only one is tracked, so another join is ignored until the
     * reply arrives. -1 when no join is pending.
     */
    private int mPosition = -1;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that holds this view, then injects the presenter into
        // the base fragment.
        DaggerGroupRankComponent
                .builder()
                .appComponent(appComponent)
                .groupRankModule(new GroupRankModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_rank, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // The error screen's button retries with a full refresh.
        Button tryAgainBtn = stateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
        tryAgainBtn.setOnClickListener(v -> getRankList(true));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getRankList(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRankAdapter = new GroupRankAdapter();
        mRankAdapter.setAddGroupListener(this);
        // Reaching the list end loads the next page, which is appended.
        mRankAdapter.setOnLoadMoreListener(() -> getRankList(false), recyclerView);
        mRankAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mRankAdapter);

        mRefreshLayout.setOnRefreshListener(() -> getRankList(true));

        mLoadingDialog = new MaterialDialog.Builder(mContext)
                .progress(true, 0).build();
    }

    /**
     * A refresh resets the cursor to "0" and clears the last-page flag before the request goes
     * out. A load-more that arrives after the last page only closes the footer. For example, after
     * pages ending at orders 7 and 14 and then an empty page, a further scroll calls loadMoreEnd
     * and sends no request.
     */
    private void getRankList(boolean isRefresh) {
        if (isRequesting) {
            return;
        }

        if (!isRefresh && mPageableData.isLastPage()) {
            mRankAdapter.loadMoreEnd();
            return;
        }

        if (isRefresh) {
            mRefreshLayout.setRefreshing(true);
            mPageableData.setCurrentCursor("0");
            mPageableData.setLastPage(false);
        }
        mIsRefresh = isRefresh;
        isRequesting = true;
        if (mPresenter != null) {
            mPresenter.getRankList(mPageableData.getCurrentCursor());
        }
    }

    /*****************************************************************************
     * Presenter Call
     *****************************************************************************/

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showContent(List<GroupRank> list) {
        isRequesting = false;
        mRefreshLayout.setRefreshing(false);
        getRankListSuccess(list);
    }

    @Override
    public void showErrorView() {
        isRequesting = false;
        mRefreshLayout.setRefreshing(false);
        getRankListFailed();
    }

    /**
     * A non-empty page moves the cursor and keeps paging open. For example, a page whose orders
     * are 5, 6 and 7 leaves the cursor at "7". An empty page is the only end signal, so reaching
     * the end always costs one extra request that returns nothing. A refresh that returns nothing
     * clears the adapter and shows the empty state.
     */
    private void getRankListSuccess(List<GroupRank> list) {
        List<GroupRank> data = new ArrayList<>();
        if (list != null && list.size() > 0) {
            mPageableData.setLastPage(false);
            mPageableData.setCurrentCursor(String.valueOf(list.get(list.size() - 1).getOrder()));
            data.addAll(list);
        } else {
            mPageableData.setLastPage(true);
        }
        if (mIsRefresh) {
            mRankAdapter.replaceData(data);
        } else {
            mRankAdapter.addData(data);
        }

        if (mRankAdapter.getData().size() > 0) {
            stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }

        // The footer either closes for good or resets so that the next scroll can load again.
        if (mPageableData.isLastPage()) {
            mRankAdapter.loadMoreEnd();
        } else {
            mRankAdapter.loadMoreComplete();
        }

        // mList takes the list returned by getData, so handlers index the same rows the adapter
        // shows.
        mList = mRankAdapter.getData();
    }

    /**
     * Rows that are already loaded stay visible after a failure. The error screen appears only
     * when nothing has loaded, and loadMoreFail lets the footer try again.
     */
    private void getRankListFailed() {
        if (mRankAdapter.getData().size() <= 0) {
            stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        mRankAdapter.loadMoreFail();
    }

    /*****************************************************************************
     * View life call
     *****************************************************************************/

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's join request ends at pause without a reply, so no join stays pending.
        mPosition = -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /***************************************************************
     * BaseQuickAdapter
     * *************************************************************/

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the group's detail screen by group name and tags the source as the rank list.
        startActivity(CircleDetailActivity.generateIntent(getContext(), mList.get(position).getGroupName(),
                "CircleRank"));
    }

    /*****************************************************************************
     * interface GroupRankAdapter.OnAddGroupListener
     *****************************************************************************/

    @Override
    public void addGroup(int position) {
        // For example, tapping join on row 2 sets mPosition to 2. A tap on row 4 before the reply
        // arrives returns here.
        if (mPosition != -1) {
            return;
        }
        mPosition = position;
        // Marks the row as loading and redraws only that row, so its button shows progress while
        // the request runs.
        mList.get(position).setFollowLoading(true);
        mRankAdapter.notifyItemChanged(position);
        if (mPresenter != null) {
            mPresenter.addGroup(mList.get(position).getGroupName());
            // The event is logged only when a presenter exists to send the request.
            AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "From", "CircleRank");
        }
    }

    @Override
    public void joinFailed(String errorCode) {
        // Clears the row's loading flag and the pending position, then redraws every row.
        mList.get(mPosition).setFollowLoading(false);
        mPosition = -1;
        mRankAdapter.notifyDataSetChanged();
        // An invalid-token code goes to the session expiry flow with an empty callback. Any other
        // code is shown as a toast.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), () -> { });
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errorCode);
        }
    }

    @Override
    public void joinSuccess() {
        // The row is read before mPosition is reset, because the reset would lose the index.
        GroupRank rank = mList.get(mPosition);
        mPosition = -1;
        rank.setFollowLoading(false);
        rank.setMember(true);
        // The member count rises by one locally, without fetching it again from the server.
        rank.setAccountCount(rank.getAccountCount() + 1);

        // joinSuccess does not redraw the row itself. The row changes on screen when this event
        // reaches refreshUserCircle.
        EventBus.getDefault().post(new RefreshUserCircleEvent(rank));
    }

    /*****************************************************************************
     * 更新
     *****************************************************************************/

    @Subscriber
    public void refreshUserCircle(RefreshUserCircleEvent event) {
        InterestGroups detail = event.getDetail();
        if (detail != null) {
            // Matches rows by group name and copies the membership flag and both counts. It stops
            // at the first match, so only one row with that name is updated and redrawn.
            for (int i = 0; i < mList.size(); i++) {
                GroupRank rank = mList.get(i);
                if (rank.getGroupName().equals(detail.getGroupName())) {
                    rank.setMember(detail.isMember());
                    rank.setCommentCount(detail.getCommentCount());
                    rank.setAccountCount(detail.getAccountCount());
                    mRankAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

}
