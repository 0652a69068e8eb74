/*
 * Shared base for the relationship lists. It obtains the account and home services, inflates the
 * list layout and reads the picker arguments into the selection state. It also wires refresh,
 * retry and load-more to beforeLoadData. initData builds the adapter from the subclass's item type
 * and owner flag and the picker mode, forwards row and delete taps to overridable methods, and
 * starts the first refresh. Subclasses supply the account, the item type and the click handling,
 * and share the selection fields, which the host reads back through the getters.
 */
package com.caldebex.photon.ui.account.relationship;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.caldebex.photon.R;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.FollowDetail;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.PageableData;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

abstract class BaseRelationShipFragment extends BaseFragment {

    HomeService mHomeService;

    AccountService mAccountService;

    PageableData mPageableData;

    RelationShipAdapter mRelationShipAdapter;

    protected boolean isSearching = false;//是否是在搜索状态   给链接联系人  还有  比赛 使用
    protected boolean isGive = false;//是否是给链接联系人使用
    protected boolean isContest = false;//是否是给比赛使用
    protected String lastSelectUser = "";//上次选中的联系人
    protected String lastSelectUserNickName = "";//上次选中的联系人的昵称
    protected String lastSelectUserAvatar = "";//上次选中的联系人的头像
    protected int lastSelectPosition = -1;//上次选中的position
    protected boolean lastIsSearch = false;//上次是否在搜索模式下选中
    protected List<String> lastContestList;//比赛中已选中的用户

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Both services must be set before initData, because the first refresh there already uses
        // mAccountService.
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_relation_ship, container, false);
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;

    @BindView(R.id.multi_state_view)
    MultiStateView multiStateView;

    @BindView(R.id.btn_retry)
    Button mRetryBtn;

    @Override
    public void initData(Bundle savedInstanceState) {

        if (getArguments() != null) {
            // getString returns null when the argument is absent, which replaces the empty
            // default. Later checks use TextUtils.isEmpty, which treats null as empty.
            lastSelectUser = getArguments().getString("relation_ship_last_select");
            lastSelectUserNickName = getArguments().getString("relation_ship_last_select_nick");
            isGive = getArguments().getBoolean("relation_ship_give", false);
            isContest = getArguments().getBoolean("relation_ship_contestmanage", false);
            String lastContest = getArguments().getString("contest_selected");
            if (!TextUtils.isEmpty(lastContest)) {
                // A comma-separated list of users already picked for the contest, with empty parts
                // dropped; for example "a,,b" gives [a, b]. The list stays null when the argument
                // is missing or empty.
                String[] datas = lastContest.split(",");
                lastContestList = new ArrayList<>();
                for (String data : datas) {
                    if (!TextUtils.isEmpty(data)) {
                        lastContestList.add(data);
                    }
                }
            }
            // In give mode a preselected user enables the done action at once, before any page has
            // loaded.
            if (isGive && !TextUtils.isEmpty(lastSelectUser)) {
                if (getActivity() instanceof RelationShipActivity) {
                    ((RelationShipActivity) getActivity()).enableDone();
                }
            }
        }
        // The cursor starts empty; every refresh resets it to this same value.
        mPageableData = new PageableData("");
        mRetryBtn.setOnClickListener(v -> beforeLoadData(true));
        mRefreshView.setOnRefreshListener(() -> beforeLoadData(true));
        EmptyContentHandler emptyContentMgr = new EmptyContentHandler(getContext());
        emptyContentMgr.setText(R.string.empty_user_earnings);
        multiStateView.setViewForState(emptyContentMgr.getContentView(), MultiStateView.VIEW_STATE_EMPTY);
        // The adapter's third argument is true in either picker mode.
        mRelationShipAdapter = new RelationShipAdapter(getItemType(), isOwner(), isGive || isContest);
        mRelationShipAdapter.setmSelectedContest(lastContestList);
        mRelationShipAdapter.setItemListener(new RelationShipAdapter.RelationShipItemListener() {
            @Override
            public void onItemClick(FollowDetail data, int postion) {
                BaseRelationShipFragment.this.onItemClick(data, postion);
            }

            @Override
            public void onDeleteClick(FollowDetail data, int postion) {
                followDeleteClick(data, postion);
            }
        });
        mRelationShipAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // Reaching the list's end asks for a non-refresh page.
        mRelationShipAdapter.setOnLoadMoreListener(() -> beforeLoadData(false), mRecyclerView);
        // Subclass hook; it runs after the adapter is wired and before the first load.
        setFollowListener();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without an item animator, notifyItemChanged on a selection change redraws the row
        // without a change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mRelationShipAdapter);
        // The first load is a refresh, so it starts from the empty cursor.
        beforeLoadData(true);
    }

    @Override
    public void setData(Object data) {
    }

    void setFollowListener() {
    }

    public String getLastSelectUser() {
        return lastSelectUser;
    }

    public String getLastSelectUserNickName() {
        return lastSelectUserNickName;
    }

    public String getLastSelectUserAvatar() {
        return lastSelectUserAvatar;
    }

    abstract String getAccount();

    abstract boolean isOwner();

    abstract int getItemType();

    abstract int getTitleResId();

    abstract void onItemClick(FollowDetail data, int postion);

    protected void followDeleteClick(FollowDetail item, int position) {
    }

    /**
     * Entry point for every refresh, retry and load-more; subclasses decide when to call loadData.
     */
    abstract void beforeLoadData(boolean isRefresh);
}
