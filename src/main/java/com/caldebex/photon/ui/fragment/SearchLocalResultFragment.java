/*
 * Shows one search tab's saved search history together with recommended tags (type 1) or
 * recommended users (any other type). initData reads the type, builds the history list and then
 * addHeadView, which needs recommendAdapter to exist already, so the order there matters.
 * onRefresh asks the presenter for recommendations, and the loadRecommend callbacks fill the
 * header and store the last item in lastData for the next request. EventBus subscribers reload
 * history and keep follow state and remark names in line with events posted elsewhere, including
 * by this fragment.
 */
package com.caldebex.photon.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.contract.SearchLocalResultContract;
import com.caldebex.photon.di.component.DaggerSearchLocalResultComponent;
import com.caldebex.photon.di.module.SearchLocalResultModule;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.event.SearchEvent;
import com.caldebex.photon.event.SearchLocalEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetailBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.SearchLocalResultPresenter;
import com.caldebex.photon.ui.adapter.SearchLocalAdapter;
import com.caldebex.photon.ui.adapter.SearchRecommendAdapter;
import com.caldebex.photon.ui.tags.TagGalleryActivity;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SearchLocalHelperListener;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

// 本地搜索接口返回数据列表
public class SearchLocalResultFragment extends BaseFragment<SearchLocalResultPresenter>
        implements SearchLocalResultContract.View, SearchLocalHelperListener<String>, FollowListener<UserInfo> {
    private String tag;
    private SearchLocalAdapter mAdapter;
    /**
     * 1 selects the tag layout and tag requests, and 2 enables following from the user list; other
     * values fall through to the user branches.
     */
    private int type;
    private RecyclerView recyclerViewGroups;
    private TextView clearHistory;
    private TextView changeData;
    private List<String> searchHistory;
    private TextView recommendType;
    private TextView clearHistoryTitle;
    private FlowLayout followTags;
    private MaterialDialog mDialog;

    RecyclerView recyclerView;
    private View mEmptyView;
    private SearchRecommendAdapter recommendAdapter;
    /**
     * Starts empty and then holds the last item of the latest non-empty recommendation result,
     * which is passed back on the next request.
     */
    private String lastData = "";
    private LinearLayout mLLSearchHistory;
    private LinearLayout mLLSearchTagHistory;

    private AppComponent appComponent;

    public static final String TYPE_TAG = "local_tag";
    public static final String TYPE_USER = "local_user";
    public static final String TYPE_GROUPS = "local_groups";

    public static SearchLocalResultFragment newInstance(int type) {
        SearchLocalResultFragment fragment = new SearchLocalResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        DaggerSearchLocalResultComponent
                .builder()
                .appComponent(appComponent)
                .searchLocalResultModule(new SearchLocalResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_local, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Assumes newInstance was used; without arguments getArguments() is null and this throws.
        type = getArguments().getInt("type");
        // Chooses the storage key for history: 1 gives TYPE_TAG, and any other value, e.g. 2,
        // gives TYPE_USER.
        tag = type == 1 ? TYPE_TAG : TYPE_USER;

        mDialog = new MaterialDialog.Builder(getContext()).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);

        mAdapter = new SearchLocalAdapter(this);
        //设置列表
        mAdapter.setHeaderAndEmpty(true);
        // Tapping a history entry posts a SearchEvent carrying that text and this tab's type,
        // after scrolling the list back to the top.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            final String data = (String) adapter.getItem(position);
            recyclerView.scrollToPosition(0);
            EventBus.getDefault().post(new SearchEvent(data, type));
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // This list object is shared by the adapter and the clear handlers, which mutate it and
        // then save it back under the same key.
        searchHistory = PixgramUtils.getDataList(tag); //用户搜索历史

        // Must be created before addHeadView, whose user branch attaches a click listener and sets
        // it on the nested list.
        recommendAdapter = new SearchRecommendAdapter(this);
        addHeadView();
        initEmptyView();
    }

    private void initEmptyView() {
        // Inflated against the list's parent only for layout params and not attached;
        // loadRecommendFalied places it later.
        mEmptyView = getLayoutInflater().inflate(R.layout.error_home_follow, (ViewGroup) recyclerView.getParent(), false);
        mEmptyView.setBackgroundColor(getResources().getColor(R.color.white_color));
        Button noFollowGoToDiscover = (Button) mEmptyView.findViewById(R.id.no_follow_discover);
        noFollowGoToDiscover.setOnClickListener(v -> SearchLocalResultFragment.this.onRefresh());
    }

    /**
     * Type 1 requests tags with 12 and every other type requests users with 3, both starting from
     * lastData.
     */
    public void onRefresh() {
        if (type == 1){
            mPresenter.obtainRecommendTag(lastData, 12); // 标签推荐
        }else {
            mPresenter.obtainRecommendUser(lastData, 3);// 用户推荐
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // mDialog is only built in initData, so a loading call before that is ignored.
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

    /**
     * Builds the single header above the history rows, with a tag FlowLayout for type 1 or a
     * nested user list otherwise. Both layouts must provide the search_history,
     * clear_search_history, title and change views used below.
     */
    private void addHeadView() {
        View headerView;
        if (type == 1) {
            headerView = getLayoutInflater().inflate(R.layout.footer_search_tags_local, (ViewGroup) recyclerView.getParent(), false);
            followTags = (FlowLayout) headerView.findViewById(R.id.follow_tags);
            mLLSearchTagHistory = (LinearLayout) headerView.findViewById(R.id.ll_search_tag_history);
            mLLSearchTagHistory.setVisibility(View.VISIBLE);
        } else {
            headerView = getLayoutInflater().inflate(R.layout.footer_interest_groups_local, (ViewGroup) recyclerView.getParent(), false);
            recyclerViewGroups = (RecyclerView) headerView.findViewById(R.id.recyclerView);
            mLLSearchHistory = (LinearLayout) headerView.findViewById(R.id.ll_search_history);
            mLLSearchHistory.setVisibility(View.VISIBLE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerViewGroups.setLayoutManager(layoutManager);

            recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
                UserInfo info = (UserInfo) adapter.getItem(position);
                String account = info.getName();
                // Opens the user's own home page when the tapped account belongs to the session
                // owner, and the guest home page for any other account.
                if (Session.isOwnerUser(account)) {
                    ActivityHelper.launchHomePage(getActivity());
                } else {
                    ActivityHelper.launchGuestHomePage(getActivity(), account, null, null, null);
                }
            });

            recyclerViewGroups.setAdapter(recommendAdapter);
        }
        clearHistoryTitle = (TextView) headerView.findViewById(R.id.search_history);
        clearHistory = (TextView) headerView.findViewById(R.id.clear_search_history);
        // Clears the shared list in place, saves the empty list, shows it, and hides both the
        // clear button and its title.
        clearHistory.setOnClickListener(l -> {
            searchHistory.clear();
            PixgramUtils.setDataList(tag, searchHistory);
            mAdapter.setNewData(searchHistory);
            clearHistory.setVisibility(View.GONE);
            clearHistoryTitle.setVisibility(View.GONE);
        });

        recommendType = (TextView) headerView.findViewById(R.id.title);
        if (type == 1) {
            recommendType.setText(R.string.search_recommend_tag);
        } else {
            recommendType.setText(R.string.search_recommend_user);
        }

        // The change button and the title stay hidden until a non-empty recommendation result
        // arrives.
        changeData = (TextView) headerView.findViewById(R.id.change);
        changeData.setOnClickListener(l -> SearchLocalResultFragment.this.onRefresh());
        changeData.setVisibility(View.GONE);
        recommendType.setVisibility(View.GONE);

        // Removing first keeps exactly one header on the adapter.
        mAdapter.removeAllHeaderView();
        mAdapter.addHeaderView(headerView);
    }

    @Subscriber
    public void refreshHistory(SearchLocalEvent event) {
        // Events for the other tab's type are ignored.
        if (event.getType() == type) {
            searchHistory.clear();
            // Replaces the list with a fresh copy from storage, so entries saved elsewhere appear.
            // The clear controls follow its size: 0 hides both, and 1 or more shows both.
            searchHistory = PixgramUtils.getDataList(tag);
            searchHistoryTitleVisibility(View.VISIBLE);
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

    /**
     * Only one of the two containers is non-null, depending on which header was inflated, so each
     * is checked.
     */
    private void searchHistoryTitleVisibility(int visibility){
        if (mLLSearchHistory != null){
            mLLSearchHistory.setVisibility(visibility);
        }
        if (mLLSearchTagHistory != null){
            mLLSearchTagHistory.setVisibility(visibility);
        }
    }

    @Override
    public void onItemClearClick(String data) {
        // Removes only the first equal entry, then saves and redisplays the list; the clear
        // controls are hidden only when this empties it.
        searchHistory.remove(data);
        PixgramUtils.setDataList(tag, searchHistory);
        mAdapter.setNewData(searchHistory);
        if (searchHistory.size() == 0) {
            clearHistory.setVisibility(View.GONE);
            clearHistoryTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFollowUserClick(UserInfo data,int position) {
        // The follow runs inside the callback given to SessionHelper.isSessionOpened, and only the
        // user tab (type 2) sends it to the presenter.
        SessionHelper.isSessionOpened(getActivity(), () -> {
            if (type == 2) {
                mPresenter.followUser(data ,position);
            }
        });
    }

    // 用户推荐数据返回
    @Override
    public void loadRecommendUserSuccess(ArrayList<UserInfo> objects) {
        // A null or empty result changes nothing, so the previous list and lastData remain.
        if (objects != null && objects.size() > 0) {
            changeData.setVisibility(View.VISIBLE);
            recommendType.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(objects);
            // The last user's name becomes the starting point of the next onRefresh. For example,
            // with users a, b and c, lastData becomes "c".
            lastData = objects.get(objects.size() - 1).getName();
        }
    }

    //标签推荐返回
    @Override
    public void loadRecommendTagSuccess(ArrayList<String> objects) {
        // Tags are rebuilt only for a non-empty result, and the old chips are removed first so
        // that batches do not pile up.
        if (objects != null && objects.size() > 0) {
            changeData.setVisibility(View.VISIBLE);
            recommendType.setVisibility(View.VISIBLE);
            lastData = objects.get(objects.size() - 1);

            followTags.removeAllViews();
            for (String item : objects) {
                addTag(item, followTags);
            }
        }
    }

    @Override
    public void loadRecommendFalied(String errorMessageDetail) {
        // On a network error the empty view, whose button retries onRefresh, replaces the
        // recommendations, and the history list and its container are cleared and hidden. An
        // invalid token starts the expired-session flow, and any other code shows a toast.
        if (ResponseCode.isNetWorkError(errorMessageDetail)) {
            if (type == 1) {
                followTags.removeAllViews();
                followTags.addView(mEmptyView);
            } else {
                recommendAdapter.setEmptyView(mEmptyView);
            }
            mAdapter.setNewData(null);

            searchHistoryTitleVisibility(View.GONE);
        } else if (ResponseCode.isInValidToken(errorMessageDetail)) {
            SessionHelper.tokenExpired(getActivity(), null);
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errorMessageDetail);
        }
    }

    private void addTag(final String item, FlowLayout flexboxLayout) {
        // Inflated with no parent and added directly to the FlowLayout. The chip shows "#" plus
        // the tag, e.g. "sunset" shows as "#sunset", but tapping it opens the gallery with the
        // bare tag.
        View view = getLayoutInflater().inflate(R.layout.item_search_recommend_tag, null, false);
        AppCompatTextView tagView = view.findViewById(R.id.home_follow_tag);
        tagView.setText("#" + item);
        tagView.setOnClickListener(v -> TagGalleryActivity.startTagGallery(getContext(), item));
        flexboxLayout.addView(view);
    }

    @Override
    public void followUserSuccess(UserInfo detail, int position) {
        // Updates the row in place: it is marked followed and its count goes up by one, e.g. 10
        // becomes 11.
        detail.setIs_follow(true);
        detail.setFollower_count(detail.getFollower_count() + 1);
        recommendAdapter.notifyItemChanged(position);

        String json_metadata = detail.getJson_metadata();
        String headerUrl = "";
        String nickname = "";
        try {
            // Reads the avatar and nickname from the user's JSON metadata with the app's Gson; a
            // null result or a missing profile leaves both empty.
            UserInfoDetailBean userInfo = appComponent.gson().fromJson(json_metadata, new TypeToken<UserInfoDetailBean>() {
            }.getType());
            if (userInfo != null && userInfo.getProFile() != null) {
                headerUrl = userInfo.getProFile().getHeaderUrl();
                nickname = userInfo.getProFile().getNickname();
            }
        } catch (JsonParseException e) {
            // Unreadable metadata leaves the avatar and nickname empty.
        }

        // This fragment also receives the event in updateFollowResult, but the row is already
        // marked followed, so the count is not raised a second time.
        EventBus.getDefault().post(new RefreshUserFollowEvent(detail.getName(),
                headerUrl, nickname, true));
    }

    @Override
    public void followUserFailed(String errorCodeMessage) {
        if (ResponseCode.isInValidToken(errorCodeMessage)) {
            SessionHelper.tokenExpired(getActivity(), null);
        } else {
            PixbeToastUtils.showToastByCode(getContext(), errorCodeMessage);
        }
    }

    @Override
    public void disableChange() {
        // disableChange and ableChange switch the change button off and on, so it cannot be
        // pressed while they leave it disabled.
        changeData.setEnabled(false);
    }

    @Override
    public void ableChange() {
        changeData.setEnabled(true);
    }

    @Subscriber
    public void updateFollowResult(RefreshUserFollowEvent event) {
        // Events without an account are ignored.
        if (TextUtils.isEmpty(event.getAccount())) {
            return;
        }
        for (int i = 0; i < recommendAdapter.getData().size(); i++) {
            UserInfo userInfo = recommendAdapter.getData().get(i);
            // Only the first user with this name whose follow state differs is updated. Following
            // adds 1 to the count and unfollowing subtracts 1, e.g. 10 becomes 9, and an event
            // matching the current state leaves the count unchanged.
            if (TextUtils.equals(userInfo.getName(), event.getAccount()) && userInfo.isIs_follow() != event.isStatus()) {
                userInfo.setIs_follow(event.isStatus());
                userInfo.setFollower_count(userInfo.getFollower_count() + (event.isStatus() ? 1 : -1));
                recommendAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscriber
    public void updateRemakeName(RemakeNameEvent event) {
        // Every entry with this account gets the new remark, and the whole list is redrawn even
        // when nothing matched.
        for (UserInfo info : recommendAdapter.getData()) {
            if (info.getName().equals(event.getAccountName())) {
                info.setFollowingRemark(event.getRemakeName());
            }
        }
        recommendAdapter.notifyDataSetChanged();
    }
}
