/*
 * Shows a group-search screen with the user's saved search history and a list of recommended
 * interest groups, and updates both from presenter callbacks and event-bus events. The presenter,
 * injected in setupFragmentComponent, loads recommendations and performs joins; its results come
 * back through loadRecommendSuccess, loadRecommendFalied, joinInterestGroupsSuccess and
 * joinInterestGroupsFailed. addHeadView builds the header that holds the recommendation list and
 * the history controls, so the fields it assigns must exist before any callback that touches them
 * runs. Search history is stored through PixgramUtils under the key in tag, and mAdapter is reset
 * after every change.
 */
package com.caldebex.photon.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.SearchGroupsLocalContract;
import com.caldebex.photon.di.component.DaggerSearchGroupsLocalComponent;
import com.caldebex.photon.di.module.SearchGroupsLocalModule;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.event.SearchLocalEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.presenter.SearchGroupsLocalPresenter;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.ui.adapter.SearchInterestGroupsAdapter;
import com.caldebex.photon.ui.adapter.SearchLocalAdapter;
import com.caldebex.photon.ui.groups.GroupsListener;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SearchLocalHelperListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchGroupsLocalFragment extends BaseFragment<SearchGroupsLocalPresenter>
        implements SearchGroupsLocalContract.View, SearchLocalHelperListener<String>, FollowListener<InterestGroups>,
        GroupsListener {

    private SearchInterestGroupsAdapter recommendAdapter;
    RecyclerView recyclerView;
    private SearchLocalAdapter mAdapter;
    private TextView clearHistory;
    private TextView clearHistoryTitle;
    private TextView changeData;
    private TextView recommendType;
    /**
     * Name of the last group in the most recent non-empty recommendation batch, passed back to
     * obtainRecommendGroup by the change button and by the network-error retry; it stays empty
     * until a batch loads.
     */
    private String lastGroup = "";
    private AppComponent appComponent;
    private MaterialDialog mDialog;
    private List<String> searchHistory;
    private LinearLayout mLLSearchGroupHistory;
    private RecyclerView recyclerViewGroups;
    /**
     * Key under which the search-history list is read and written through PixgramUtils.
     */
    private String tag;

    public static SearchGroupsLocalFragment newInstance() {
        SearchGroupsLocalFragment fragment = new SearchGroupsLocalFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Builds the component with a module that wraps this view, so the presenter can call back
        // into this fragment through the contract.
        DaggerSearchGroupsLocalComponent
                .builder()
                .appComponent(appComponent)
                .searchGroupsLocalModule(new SearchGroupsLocalModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_local, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // An indeterminate progress dialog; showLoading and hideLoading check for null because
        // they could run before this line.
        mDialog = new MaterialDialog.Builder(getContext()).progress(true, 0).build();


    }




    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    @Override
    public void onChangePopularBtnClick() {

    }

    @Override
    public void onRecommendMoreBtnClick() {

    }

    @Override
    public void onGroupsItemClick(boolean isRecommend, InterestGroups interestGroups) {
        Intent intent = CircleDetailActivity.generateIntent(this.getContext(), interestGroups, "Search");
        startActivity(intent);
    }

    @Override
    public void onGroupsWorkItemClick(DiscoverHotspot work) {

    }

    @Override
    public void onFollowUserClick(InterestGroups data, int position) {
        // The join runs only inside the callback that SessionHelper invokes once it confirms a
        // session, but the analytics event below is logged on every tap.
        SessionHelper.isSessionOpened(getActivity(), () -> {
            mPresenter.joinInterestGroups(data, position);
        });
        AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "Action", "Search_Circle");
    }

    @Override
    public void joinInterestGroupsSuccess(InterestGroups detail, int position) {
        // Updates the item in place instead of reloading the list, for example a count of 41
        // becomes 42, and redraws only that row; the posted event carries the changed group to
        // every subscriber.
        detail.setMember(true);
        detail.setAccountCount(detail.getAccountCount()+1);
        recommendAdapter.notifyItemChanged(position);
        EventBus.getDefault().post(new RefreshUserCircleEvent(detail));
    }

    @Override
    public void joinInterestGroupsFailed(String errorCode) {
        // An invalid token goes to session-expiry handling; any other code is shown as a toast
        // chosen by that code.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), null);
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errorCode);
        }
    }

    @Override
    public void loadRecommendSuccess(List<InterestGroups> recommends) {
        // A null or empty result leaves the current list, the hidden headings and lastGroup
        // unchanged.
        if (recommends != null && recommends.size() > 0) {
            changeData.setVisibility(View.VISIBLE);
            recommendType.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(recommends);
            lastGroup = recommends.get(recommends.size() - 1).getGroupName();
        }
    }

    @Override
    public void loadRecommendFalied(String error) {
        if (ResponseCode.isNetWorkError(error)) {
            // Replaces the recommendation list with an error view whose button retries with the
            // same lastGroup; the history list is emptied and its panel hidden, so only the error
            // remains visible.
            View view = getLayoutInflater().inflate(R.layout.error_home_follow, (ViewGroup) recyclerView.getParent(), false);
            view.setBackgroundColor(getResources().getColor(R.color.white_color));
            view.findViewById(R.id.no_follow_discover).setOnClickListener(v -> mPresenter.obtainRecommendGroup(lastGroup));
            recommendAdapter.setEmptyView(view);
            mAdapter.setNewData(null);
            if (mLLSearchGroupHistory != null) {
                mLLSearchGroupHistory.setVisibility(View.GONE);
            }

        } else if (ResponseCode.isInValidToken(error)) {
            SessionHelper.tokenExpired(getActivity(), null);
        } else {
            PixbeToastUtils.showToastByCode(getContext(), error);
        }
    }

    @Override
    public void disableChange() {
        // Disables the change button; the presenter calls this and ableChange through the
        // contract.
        changeData.setEnabled(false);
    }

    @Override
    public void ableChange() {
        changeData.setEnabled(true);
    }

    /**
     * Inflates the header against recyclerView's parent and attaches it to mAdapter, so both must
     * be set before this runs. Existing headers are removed first, so repeated calls replace the
     * header instead of stacking copies.
     */
    private void addHeadView() {
        View view = getLayoutInflater().inflate(R.layout.footer_interest_groups_local, (ViewGroup) recyclerView.getParent(), false);
        recyclerViewGroups = view.findViewById(R.id.recyclerView);
        mLLSearchGroupHistory = view.findViewById(R.id.ll_search_history);
        mLLSearchGroupHistory.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewGroups.setLayoutManager(manager);
        recommendAdapter = new SearchInterestGroupsAdapter();
        recommendAdapter.setFollowListener(this);
        recommendAdapter.setGroupsListener(this);
        recyclerViewGroups.setAdapter(recommendAdapter);
        clearHistory = view.findViewById(R.id.clear_search_history);
        clearHistoryTitle = view.findViewById(R.id.search_history);
        clearHistory.setOnClickListener(l -> {
            // Empties the in-memory list, saves the empty list under tag, and hides the clear
            // button and the history title.
            searchHistory.clear();
            PixgramUtils.setDataList(tag, searchHistory);
            mAdapter.setNewData(searchHistory);
            clearHistory.setVisibility(View.GONE);
            clearHistoryTitle.setVisibility(View.GONE);
        });
        changeData = view.findViewById(R.id.change);
        changeData.setOnClickListener(l -> mPresenter.obtainRecommendGroup(lastGroup));
        // The change button and the recommendation title stay hidden until loadRecommendSuccess
        // receives a non-empty batch.
        changeData.setVisibility(View.GONE);
        recommendType = view.findViewById(R.id.title);
        recommendType.setVisibility(View.GONE);
        mAdapter.removeAllHeaderView();
        mAdapter.addHeaderView(view);
    }

    @Override
    public void onItemClearClick(String data) {
        // List.remove drops only the first equal entry. The list is then saved again, and the
        // title and clear button stay visible only while entries remain.
        searchHistory.remove(data);
        PixgramUtils.setDataList(tag, searchHistory);
        mAdapter.setNewData(searchHistory);
        if (searchHistory.size() == 0) {
            clearHistory.setVisibility(View.GONE);
            clearHistoryTitle.setVisibility(View.GONE);
        } else {
            clearHistory.setVisibility(View.VISIBLE);
            clearHistoryTitle.setVisibility(View.VISIBLE);
        }
    }


    @Subscriber
    public void refreshHistory(SearchLocalEvent event) {
        // Only events of type 3 are handled; all others are ignored. The list is reloaded from
        // storage, and the history panel is shown again in case loadRecommendFalied hid it.
        if(event.getType() == 3){
            searchHistory.clear();
            searchHistory = PixgramUtils.getDataList(tag);
            if (mLLSearchGroupHistory != null) {
                mLLSearchGroupHistory.setVisibility(View.VISIBLE);
            }
            mAdapter.setNewData(searchHistory);
            if (searchHistory.size() == 0) {
                clearHistory.setVisibility(View.GONE);
                clearHistoryTitle.setVisibility(View.GONE);
            } else {
                clearHistory.setVisibility(View.VISIBLE);
                clearHistoryTitle.setVisibility(View.VISIBLE);
            }
        }

    }

    @Subscriber
    public void refreshUserCircle(RefreshUserCircleEvent event){
        InterestGroups detail = event.getDetail();
        // Matches groups by name (TextUtils.equals treats two nulls as equal), copies the
        // membership and count from the event, and stops at the first match; if nothing matches,
        // the list is left unchanged.
        for(int i = 0; i < recommendAdapter.getData().size();i++){
            InterestGroups groups = recommendAdapter.getData().get(i);
            if(TextUtils.equals(detail.getGroupName(),groups.getGroupName())){
                groups.setMember(detail.isMember());
                groups.setAccountCount(detail.getAccountCount());
                recommendAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
