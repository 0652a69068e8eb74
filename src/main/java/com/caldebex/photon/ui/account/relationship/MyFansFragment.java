/*
 * Shows the signed-in user's fans, with follow-back buttons and a search over the user's follows.
 * After a refresh, fans newer than a stored timestamp can be shown on their own, with older ones
 * held back behind a footer button. A non-null searchPageableData marks search mode: startSearch
 * saves the current list into followData, searchUser pages results into the same adapter, and
 * endSearch restores the saved list. beforeLoadData routes each refresh or load-more to loadData
 * or searchUser by that mode. A successful follow posts a RefreshUserFollowEvent that
 * refreshUserFollow applies to both the shown list and the saved list.
 */
package com.caldebex.photon.ui.account.relationship;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.FollowDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.push.MessageClientManager;
import com.caldebex.photon.ui.account.message.MsgInfoManager;
import com.caldebex.photon.ui.account.message.pojo.BaseMessage;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyFansFragment extends BaseFansFragment implements FollowListener<FollowDetail> {

    /**
     * True while the "show other fans" footer is attached; endSearch reads it to re-attach the
     * footer after restoring the list.
     */
    private boolean hasFooterView;
    private View mLoadEarlierView;
    /**
     * Set in initData when any type-2 messages are stored; cleared once the held-back fans are
     * shown or there is nothing to fold.
     */
    private boolean mFoldFansData;
    /**
     * Older fans of the last refreshed page, held back while the list is folded; getFoldData
     * refills it on each folding refresh.
     */
    private List<FollowDetail> mUnFoldDataList;
    private MaterialDialog mDialog;
    private HomeService mHomeService;

    @BindView(R.id.follow_search_input)
    EditText searchInput;

    @BindView(R.id.follow_search_layout)
    View searchView;

    /**
     * Null outside search mode; created by the first startSearch and reset to null by endSearch.
     */
    PageableData searchPageableData;

    ModelSubscriber<PageInfo<FollowDetail>> searchSubscriber;

    /**
     * Copy of the adapter's list taken when search begins; endSearch restores it, and it stays
     * null if the list was empty or in error at that moment.
     */
    List<FollowDetail> followData;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup mContainer, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_follow, mContainer, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows the list, hides the search overlay and clears the inherited
        // isSearching flag.
        visibleAndGone(false);
        isSearching = false;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        // Follow requests go through this service, while searches use the inherited
        // mAccountService.
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
        // Indeterminate progress dialog that cannot be dismissed by touching outside or by the
        // back key.
        mDialog = new MaterialDialog.Builder(getContext()).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MessageClientManager.clearAllNotification(getContext());
        mUnFoldDataList = new ArrayList<>();
        // If any type-2 messages are stored, the first refresh tries to fold the list.
        List<BaseMessage> mList = MsgInfoManager.getInstance(getContext()).getMessageListByType(2);
        mFoldFansData = mList != null && mList.size() > 0;
        mLoadEarlierView = LayoutInflater.from(getContext()).inflate(R.layout.item_earlier_data_layout, null);
        TextView mLoadEarlierBtn = mLoadEarlierView.findViewById(R.id.load_earlier_data_btn);
        mLoadEarlierBtn.setText(R.string.string_show_other_fans);
        // Unfold: the top item's time is stored first, while the newest fan is still at index 0.
        // The held-back fans are then appended and the footer is removed. Finally the next page is
        // requested with isRefresh false.
        mLoadEarlierView.setOnClickListener((v) -> {
            mFoldFansData = false;
            updateLatestFansTimestamp();
            mRelationShipAdapter.addData(mUnFoldDataList);
            hasFooterView = false;
            mRelationShipAdapter.removeAllFooterView();
            mRelationShipAdapter.setLoadMoreViewGone(false);
            beforeLoadData(false);
        });

        super.initData(savedInstanceState);

        initSearch();
    }

    private void initSearch(){
        // Tapping the overlay leaves search mode.
        searchView.setOnClickListener( view-> {
            endSearch();
        });
        searchView.setVisibility(View.GONE);
        searchInput.setOnTouchListener( (view, m) -> {
            // Only the first touch enters search mode with an empty query, which only switches the
            // UI; searchUser returns early on empty words.
            if (searchPageableData == null) {
                startSearch("");
            }
            return false;
        });
        searchInput.setOnEditorActionListener( (view,actionId,event) -> {
            // The search and enter keys only hide the keyboard; returning false keeps the default
            // editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL)
                KeyboardUtils.hideSoftInput((Activity)getContext());
            return false;
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text starts or continues a search with the trimmed text;
                // whitespace-only text trims to empty, so searchUser sends no request.
                if (s.length() > 0){
                    startSearch(s.toString().trim());
                }else{
                    // Clearing the box cancels any pending search and shows the overlay.
                    if (searchSubscriber != null && !searchSubscriber.isDisposed()) {
                        searchSubscriber.dispose();
                    }
                    searchView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void startSearch(String words){
        // Enter search mode only on the first call; later calls reuse the same paging state.
        if (searchPageableData == null) {
            searchPageableData = new PageableData();
            searchInput.setCursorVisible(true);

            mRefreshView.setEnabled(false);
            visibleAndGone(true);
            isSearching = true;
            mRelationShipAdapter.setKeywords(words);

            // With no data or an error state there is nothing to save, so followData stays as it
            // was. Otherwise the list is copied into followData, and the adapter is emptied and
            // stripped of its footer.
            if (mRelationShipAdapter.getData() == null || multiStateView.getViewState() == MultiStateView.VIEW_STATE_ERROR) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                if (followData==null){
                    followData = new ArrayList<>();
                }
                followData.clear();
                if(mRelationShipAdapter!=null){
                    followData.addAll(mRelationShipAdapter.getData());
                }
                mRelationShipAdapter.removeAllFooterView();
                mRelationShipAdapter.setLoadMoreViewGone(false);
                mRelationShipAdapter.getData().clear();
                mRelationShipAdapter.notifyDataSetChanged();
            }
        }
        // Every call starts a fresh first-page search.
        searchUser(words, true);
    }

    public void endSearch(){
        // Does nothing outside search mode.
        if (searchPageableData != null){
            searchPageableData = null;
            searchInput.setText("");
            searchInput.setCursorVisible(false);
            mRefreshView.setEnabled(true);
            KeyboardUtils.hideSoftInput((Activity) getContext());
            visibleAndGone(false);
            isSearching = false;
            mRelationShipAdapter.setKeywords(null);
            // With a saved list, that list is restored along with its footer if folding was
            // active; without one, the list is emptied and shown as an error.
            if (followData!=null){
                if (followData!=null && followData.size() != 0){
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }else{
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
                mRelationShipAdapter.replaceData(followData);
                if (hasFooterView) {
                    mRelationShipAdapter.addFooterView(mLoadEarlierView);
                    mRelationShipAdapter.setLoadMoreViewGone(true);
                }
                setAdapterLoadStatus();
            }else{
                mRelationShipAdapter.getData().clear();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                mRelationShipAdapter.loadMoreComplete();
            }
        }
    }

    private void searchUser(String words, boolean isRefresh){
        // An empty query cancels any pending search, stops the refresh spinner and sends no
        // request.
        if (words.length() == 0){
            if (searchSubscriber != null && !searchSubscriber.isDisposed()) {
                searchSubscriber.dispose();
            }
            if (mRefreshView != null) {
                mRefreshView.setRefreshing(false);
            }
            return;
        }

        // Refresh restarts at page 1; load-more moves forward one page, and onFailure steps back.
        // For example, a failed load of page 3 resets the counter to 2, so the next attempt asks
        // for page 3 again.
        if (isRefresh) {
            searchPageableData.setCurrentPage(1);
            searchPageableData.setLastPage(false);
        } else {
            searchPageableData.setCurrentPage(searchPageableData.getCurrentPage()+1);
        }

        mRelationShipAdapter.setKeywords(words);

        // The earlier request is cancelled so its late results cannot overwrite those of a newer
        // query.
        if (searchSubscriber != null && !searchSubscriber.isDisposed()) {
            searchSubscriber.dispose();
        }

        searchSubscriber = new ModelSubscriber<PageInfo<FollowDetail>>() {
            @Override
            public void onSuccess(PageInfo<FollowDetail> data) {
                List<FollowDetail> list;
                // Results replace the overlay with the list.
                visibleAndGone(false);
                isSearching = true;
                mRefreshView.setRefreshing(false);
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    list = data.getList();
                    // The cursor is taken from the last result's following id, but the request
                    // below pages by page number.
                    searchPageableData.setCurrentCursor(list.get(list.size() - 1).getFollowing());
                    searchPageableData.setLastPage(false);
                } else {
                    list = new ArrayList<>();
                    searchPageableData.setLastPage(true);
                }
                if (isRefresh) {
                    mRelationShipAdapter.replaceData(list);
                } else {
                    mRelationShipAdapter.addData(list);
                }
                if (mRelationShipAdapter.getData().size() > 0) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } else {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
                setAdapterLoadStatus();
            }

            @Override
            public void onFailure(String errorCode) {
                // Only a load-more moved the page forward, so only that case is undone.
                if (!isRefresh && searchPageableData != null) {
                    searchPageableData.setCurrentPage(searchPageableData.getCurrentPage() - 1);
                }
                mRefreshView.setRefreshing(false);
                loadDataFailure(errorCode);
                if (mRelationShipAdapter.getData().size() > 0) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } else {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
                mRelationShipAdapter.loadMoreFail();
            }
        };

        // The request is dropped when the fragment's view is destroyed.
        mAccountService.searchUserFollows(words,1,searchPageableData.getCurrentPage(), 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(searchSubscriber);
    }

    private void visibleAndGone(boolean search){
        // true hides the list behind the search overlay; false does the reverse.
        if (search){
            mRecyclerView.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
        }
    }

    void onBackPressed() {
        // Stores the top fan's time so that the next visit folds fans up to that one.
        updateLatestFansTimestamp();
    }

    @Override
    void setFollowListener() {
        mRelationShipAdapter.setFollowListener(this);
    }

    @Override
    int getTitleResId() {
        return R.string.user_fans_title;
    }

    @Override
    boolean isOwner() {
        return true;
    }

    @Override
    int getItemType() {
        return RelationShipAdapter.TYPE_FANS;
    }

    @Override
    void beforeLoadData(final boolean isRefresh) {
        // An expired session only stops the spinner; an open session loads the list or the search,
        // whichever mode is active.
        SessionHelper.isSessionOpened(getActivity(), new SessionHelper.SessionCallback() {
            @Override
            public void sessionExpired() {
                mRefreshView.setRefreshing(false);
            }

            @Override
            public void sessionOpened() {
                if (searchPageableData == null) {
                    loadData(isRefresh);
                }else{
                    searchUser(searchInput.getText().toString(), isRefresh);
                }
            }
        });
    }

    @Override
    String getAccount() {
        return Session.tryToGetAccount();
    }

    public void onKeyDown(int keyCode) {
    }

    @Override
    void loadFansListSuccess(PageInfo<FollowDetail> data, boolean isRefresh) {
        // Normal-list results arriving during a search are dropped so they do not mix into the
        // search results.
        if (searchPageableData != null) return;
        List<FollowDetail> list;
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            list = data.getList();
            // The next page is keyed by the last fan's follower id; an empty page marks the end.
            mPageableData.setCurrentCursor(list.get(list.size() - 1).getFollower());
            mPageableData.setLastPage(false);
        } else {
            list = new ArrayList<>();
            mPageableData.setLastPage(true);
        }


        if (isRefresh) {
            hasFooterView = false;
            mRelationShipAdapter.removeAllFooterView();
            // -1 means no timestamp is stored. For example, with a timestamp of 1000 and fans
            // created at 1500, 1200 and 900, the list shows 1500 and 1200, 900 is held back, and
            // the footer replaces load-more. If no fan is newer, every fan lands in
            // mUnFoldDataList, so the whole page is shown unfolded.
            long timestamp = MsgInfoManager.getInstance(getContext()).getLatestFansTimestamp();
            if (timestamp != -1 && mFoldFansData) {
                List<FollowDetail> mFolderDataList = getFoldData(list, timestamp);
                if (mFolderDataList.size() > 0) {
                    mRelationShipAdapter.replaceData(mFolderDataList);
                    hasFooterView = true;
                    mRelationShipAdapter.addFooterView(mLoadEarlierView);
                    mRelationShipAdapter.setLoadMoreViewGone(true);
                } else {
                    mFoldFansData = false;
                    mRelationShipAdapter.replaceData(mUnFoldDataList);
                    mRelationShipAdapter.setLoadMoreViewGone(false);
                    setAdapterLoadStatus();
                }
            } else {
                mFoldFansData = false;
                mRelationShipAdapter.replaceData(list);
                mRelationShipAdapter.setLoadMoreViewGone(false);
                setAdapterLoadStatus();
            }
            // Type-2 messages are cleared after every refresh, so only the first refresh after
            // they arrive can fold.
            MsgInfoManager.getInstance(getContext()).clearMessageByMsgType(2);
        } else {
            // Load-more pages are appended without folding.
            mRelationShipAdapter.addData(list);
            setAdapterLoadStatus();
        }

        if (mRelationShipAdapter.getData().size() > 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    private void setAdapterLoadStatus() {
        // Uses the paging state of whichever mode is active.
        PageableData pageData = searchPageableData == null ? mPageableData : searchPageableData;
        if (pageData.isLastPage()) {
            mRelationShipAdapter.loadMoreEnd();
        } else {
            mRelationShipAdapter.loadMoreComplete();
        }
    }

    private void updateLatestFansTimestamp() {
        List<FollowDetail> mList = mRelationShipAdapter.getData();
        // An empty list leaves the stored timestamp unchanged.
        if (mList != null && mList.size() > 0) {
            MsgInfoManager.getInstance(getContext()).persistLatestFansTimestamp(
                    mList.get(0).getCreateTime(), true);
        }
    }

    // Returns fans newer than the timestamp; older ones are kept in mUnFoldDataList
    private List<FollowDetail> getFoldData(List<FollowDetail> mData, long timestamp) {
        mUnFoldDataList.clear();
        List<FollowDetail> mList = new ArrayList<>();
        for (FollowDetail b : mData) {
            // A fan created exactly at the timestamp counts as already seen and is held back.
            if (b.getCreateTime() > timestamp) {
                mList.add(b);
            } else {
                mUnFoldDataList.add(b);
            }
        }
        return mList;
    }

    @Override
    void loadDataFailure(String errorCode) {
        // Search failures skip token handling.
        if (searchPageableData != null) return;
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), null);
        }
    }

    @Override
    public void onFollowUserClick(final FollowDetail item, int position) {
        // The follow request runs only once the session check reports an open session.
        SessionHelper.isSessionOpened(getActivity(), () -> followUser(item, position));
    }

    private void followUser(final FollowDetail item, int position) {
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "Action", "1");
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "FansList");
        // The item shows a loading state at once and is redrawn when the request ends, whether it
        // succeeds or fails.
        item.setFollowLoading(true);
        mRelationShipAdapter.notifyItemChanged(position);
        mHomeService.followUser(item.getFollower())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo data) {
                        item.setFollowLoading(false);
                        item.setFollow(1);
                        mRelationShipAdapter.notifyItemChanged(position);
                        followUserSuccess(item);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        item.setFollowLoading(false);
                        mRelationShipAdapter.notifyItemChanged(position);
                        followUserFailed(errorCode);
                    }
                });
    }

    private void followUserSuccess(FollowDetail data) {
        // The event is posted on the default bus; when this fragment is registered there,
        // refreshUserFollow handles it too.
        EventBus.getDefault().post(new RefreshUserFollowEvent(data.getFollower(), data.getHeaderUrl(), data.getNickName(), true));
    }

    private void followUserFailed(String errorCode) {
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), null);
        } else {
            // Any error other than an invalid token is shown as a toast chosen by its code.
            PixbeToastUtils.showToastByCode(getContext(), errorCode);
        }
    }

    @Subscriber
    public void refreshUserFollow(RefreshUserFollowEvent event) {
        List<FollowDetail> mList = mRelationShipAdapter.getData();
        int size = mList.size();
        // Only the first fan with a matching account is updated.
        for (int i = 0; i < size; i++) {
            FollowDetail item = mList.get(i);
            if (TextUtils.equals(event.getAccount(), item.getFollower())) {
                item.setFollow(event.isStatus() ? 1 : 0);
                mRelationShipAdapter.notifyItemChanged(i);
                break;
            }
        }

        // In search mode the saved list is updated too, without a redraw, so the restored list
        // shows the new state.
        if (searchPageableData != null && followData != null) {
            int searchSize = followData.size();
            for (int k = 0; k < searchSize; k++) {
                FollowDetail item = followData.get(k);
                if (TextUtils.equals(event.getAccount(), item.getFollower())) {
                    item.setFollow(event.isStatus() ? 1 : 0);
                    break;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful sign-in reloads; cancelling leaves the list as it is.
        SessionHelper.checkIsOtherAccountRequiredSignIn(getActivity(), requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                beforeLoadData(true);
            }

            @Override
            public void onResultCancel() {
            }
        });
    }
}
