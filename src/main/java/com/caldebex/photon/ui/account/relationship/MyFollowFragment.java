/*
 * Shows the signed-in account's follow list through BaseFollowFragment and layers a keyword search
 * over it. The first touch or keystroke in the search field enters search mode: the current rows
 * are saved into followData, the adapter is cleared, and searchUser pages results from
 * searchUserFollows; endSearch puts the saved rows back. A non-null searchPageableData is the
 * search-mode flag, and beforeLoadData uses it to send each refresh or load-more to either
 * loadData or searchUser. Rows are grouped by follow level under inserted title rows, and
 * event-bus subscribers reorder or drop rows when a follow is specified or cancelled.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.SpecFollowEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.FollowDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class MyFollowFragment extends BaseFollowFragment {

    public static final int FOLLOW_STATE = 1;
    public static final int UNFOLLOW_STATE = 0;

    //普通列表过来的选中的事件
    private SpecFollowEvent mEvent;
    /**
     * Package-private so the generated binding can assign it; both views are null until binding
     * runs and again after unbind.
     */
    EditText searchInput;
    View searchView;

    //搜索分页信息
    PageableData searchPageableData;

    //列表关注状态，key：用户id，value：关注状态
    private Map<String,Integer> mFollowStatusMap;

    public MyFollowFragment() {
    }

    /**
     * Only one search request is live at a time: a new search, or clearing the text, disposes the
     * previous subscriber so a late response for an old keyword cannot overwrite newer results.
     */
    ModelSubscriber<PageInfo<FollowDetail>> searchSubscriber;
    /**
     * Snapshot of the normal list taken when search mode starts, restored by endSearch; it stays
     * null if no snapshot was ever taken.
     */
    List<FollowDetail> followData;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_follow, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs after the base setup because the listeners below use views and the adapter that the
        // base prepares.
        initSearch();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the list instead of the overlay and clears isSearching;
        // searchPageableData is not touched here.
        visibleAndGone(false);
        isSearching = false;
    }

    private void initSearch() {
        // Tapping the overlay is the way out of search mode.
        searchView.setOnClickListener(view -> {
            endSearch();
        });
        searchView.setVisibility(View.GONE);
        // On the first touch this enters search mode with an empty keyword, which only switches
        // the UI, because searchUser sends no request for empty text. Returning false lets the
        // EditText still take focus and place the cursor.
        searchInput.setOnTouchListener((view, motionevent) -> {
            if(searchPageableData == null){
                startSearch("");
            }
            return false;
        });

        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL covers a hardware Enter key. This only hides the keyboard, because
            // searching is already driven by text changes.
            if (actionId == EditorInfo.IME_ACTION_SEARCH||actionId == EditorInfo.IME_NULL) {
                KeyboardUtils.hideSoftInput((Activity) getContext());
            }
            return false;
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
                // Length is checked before trimming, so input of two spaces reaches startSearch as
                // "" and searchUser returns without a request.
                if(cs.length()>0){
                    startSearch(cs.toString().trim());
                }else{

                    // Clearing the text cancels any running request and shows the overlay again,
                    // so a tap can end search.
                    if(searchSubscriber != null && ! searchSubscriber.isDisposed()){
                        searchSubscriber.dispose();
                    }

                    searchView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void followDeleteClick(FollowDetail item, int position){
        // The row at the clicked position is removed only after the server confirms the unfollow;
        // a failure shows a toast chosen by the error code.
        if(mHomeService != null){
            mHomeService.unfollowUser(item.getFollowing())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModelSubscriber<AccountInfo>() {
                        @Override
                        public void onSuccess(AccountInfo data) {
                            if(mRelationShipAdapter != null){
                                mRelationShipAdapter.remove(position);
                            }
                        }
                        @Override
                        public void onFailure(String errorCode) {
                            PixbeToastUtils.showToastByCode(MyFollowFragment.this.getContext(),errorCode);
                        }
                    });
        }

    }




    /**
     * Only the first call, while searchPageableData is still null, switches modes: it disables
     * pull-to-refresh, shows the overlay, snapshots and clears the list. Later calls go straight
     * to searchUser.
     */
    private void startSearch(String words) {
        if(searchPageableData== null){
            searchPageableData = new PageableData();

            searchInput.setCursorVisible(true);
            mRefreshView.setEnabled(false);
//          刷新不可用
            visibleAndGone(true);
            isSearching = true;
//          列表的关键词传过去
            mRelationShipAdapter.setKeywords(words);
//          保存原有的数据
            // 1：错误状态
            if(mRelationShipAdapter.getData()!=null && multiStateView.getViewState() != MultiStateView.VIEW_STATE_ERROR) {
                if(followData ==null){
                    followData = new ArrayList<>();
                }
                followData.clear();
                if (mRelationShipAdapter != null) {
                    followData.addAll(mRelationShipAdapter.getData());
                }
//      清空原有数据
                mRelationShipAdapter.getData().clear();
                mRelationShipAdapter.notifyDataSetChanged();
            }else{
                // 0：内容状态
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        }
        searchUser(words,true);
    }

    public void endSearch() {
        // Does nothing outside search mode.
        if(searchPageableData != null){
            searchPageableData =  null;
            // setText("") fires onTextChanged with empty text, which cancels the request and makes
            // searchView visible. visibleAndGone(false) below hides it again, so this order must
            // stay.
            searchInput.setText("");
            searchInput.setCursorVisible(false);
            mRefreshView.setEnabled(true);
            KeyboardUtils.hideSoftInput((Activity) getContext());
            visibleAndGone(false);
            isSearching = false;
            //栏表的关键词清空
            mRelationShipAdapter.setKeywords(null);
            //还原到搜索前的数据
            if(followData != null){
                // 2：空状态，0：内容状态
                if(followData == null || followData.size() == 0){
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }else{
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
                mRelationShipAdapter.replaceData(followData);
                refreshSpecFollow(mEvent);
                if(mPageableData.isLastPage()) {
                    mRelationShipAdapter.loadMoreEnd();
                }else{
                    mRelationShipAdapter.loadMoreComplete();
                }
                resetSelect();

            } else {
                // With no snapshot the list cannot be rebuilt here, so the error view is shown.
                mRelationShipAdapter.getData().clear();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                mRelationShipAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * With isRefresh the page goes back to 1; otherwise it moves up by one, for example from 1 to
     * 2. onFailure moves it back to 1 so a retry asks for the same page.
     */
    private void searchUser(String words, final boolean isRefresh) {

        // Empty keywords send no request; this only stops the spinner and cancels any request
        // already running.
        if(words.length() == 0){
            if(searchSubscriber != null && !searchSubscriber.isDisposed()){
                searchSubscriber.dispose();
            }
            mRefreshView.setRefreshing(false);
            return;
        }
        if (isRefresh) {

            if(searchPageableData != null){
                searchPageableData.setCurrentPage(1);
                searchPageableData.setLastPage(false);
            }
        } else {
            if(searchPageableData != null){
                searchPageableData.setCurrentPage(searchPageableData.getCurrentPage() + 1);
            }
        }
        //栏表的关键词更新
        mRelationShipAdapter.setKeywords(words);

        if(searchSubscriber != null && !searchSubscriber.isDisposed()){
            searchSubscriber.dispose();
        }
        searchSubscriber =  new ModelSubscriber<PageInfo<FollowDetail>>() {
            @Override
            public void onSuccess(PageInfo<FollowDetail> data) {
                // A response hides the overlay so the result rows become visible.
                visibleAndGone(false);
                isSearching = true;
                mRefreshView.setRefreshing(false);
                List<FollowDetail> listData;

                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    listData = data.getList();

                    //缓存关注状态
                    cacheUserFollowStatus(isRefresh, listData);
                    // The cursor is read after cacheUserFollowStatus has sorted the page by follow
                    // level, so it is the last row in that sorted order. An empty page marks the
                    // last page.
                    searchPageableData.setCurrentCursor(listData.get(listData.size() - 1).getFollowing());
                    searchPageableData.setLastPage(false);
                } else {
                    listData = new ArrayList<>();
                    searchPageableData.setLastPage(true);
                }
                // A refresh replaces the rows; a load-more appends to them.
                if (isRefresh) {
                    mRelationShipAdapter.replaceData(listData);
                } else {
                    mRelationShipAdapter.addData(listData);
                }
                if(mRelationShipAdapter.getData().size()>0){
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }else{
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
                if(searchPageableData.isLastPage()) {
                    mRelationShipAdapter.loadMoreEnd();
                }else{
                    mRelationShipAdapter.loadMoreComplete();
                }
                resetSelect();
            }

            @Override
            public void onFailure(String errorCode) {
                // Undoes the page step made for load-more. Rows already shown stay visible; only
                // an empty list switches to the error view.
                if (!isRefresh && searchPageableData != null) {
                    searchPageableData.setCurrentPage(searchPageableData.getCurrentPage() - 1);
                }
                mRefreshView.setRefreshing(false);
                loadDataFailure(errorCode);
                if(mRelationShipAdapter.getData().size()>0){
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }else{
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
                mRelationShipAdapter.loadMoreFail();
            }
        };
        // Asks for the current page, 12 rows at a time. The subscription is bound to DESTROY_VIEW,
        // so it is disposed when the view is torn down.
        mAccountService.searchUserFollows(words,0,searchPageableData.getCurrentPage(), 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(searchSubscriber);
    }

    /**
     * The list and the overlay are always set to opposite visibility.
     */
    private void visibleAndGone(boolean showSearchView) {
        if (showSearchView) {
            mRecyclerView.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
        }
    }

    @Override
    int getTitleResId() {
        // Either the give flag or the contest-manage flag selects the friend-picker title; with no
        // arguments the following title is used.
        if(getArguments() !=null &&  getArguments().getBoolean("relation_ship_give",false)){
            return R.string.select_friends_title;
        }else  if(getArguments() !=null &&  getArguments().getBoolean("relation_ship_contestmanage", false)){
            return R.string.select_friends_title;
        }else {
            return R.string.user_following_title;
        }
    }

    @Override
    boolean isOwner() {
        return true;
    }

    @Override
    int getItemType() {
        return RelationShipAdapter.TYPE_FOLLOW_OTHER;
    }

    @Override
    void beforeLoadData(final boolean isRefresh) {
        // The session is checked first, and an expired session just stops the spinner. Otherwise
        // pull-to-refresh and load-more page the search results while in search mode, using the
        // current text, and the normal list the rest of the time.
        SessionHelper.isSessionOpened(getActivity(), new SessionHelper.SessionCallback() {
            @Override
            public void sessionExpired() {
                mRefreshView.setRefreshing(false);
            }

            @Override
            public void sessionOpened() {
                if(searchPageableData == null){
                    loadData(isRefresh);
                }else{
                    searchUser(searchInput.getText().toString(),isRefresh);
                }
            }
        });

    }

    @Override
    String getAccount() {
        return Session.tryToGetAccount();
    }

    @Override
    void loadDataFailure(String errorCode) {
        // Only invalid-token codes are handled here, by starting the token-expired flow; other
        // codes are ignored.
        if(ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(),null);
        }
    }

    @Override
    void cacheUserFollowStatus(boolean isRefresh,List<FollowDetail> listData) {
        // The map is created lazily and emptied on refresh, so it holds statuses for the loaded
        // pages only. Keys are the following account and values the follow status, which
        // refreshUserFollow reads later.
        if(mFollowStatusMap == null){
            mFollowStatusMap = new HashMap<>() ;
        }
        if(isRefresh) {
            mFollowStatusMap.clear();
        }
        // For load-more the last fully visible row becomes the scroll target; for a refresh it is
        // -1, which means no scroll.
        if(!isRefresh) {
            mClickPosition = ((LinearLayoutManager) (mRecyclerView.getLayoutManager())).findLastCompletelyVisibleItemPosition();
        }else{
            mClickPosition = -1;
        }
        checkNeedFollowTitle(listData);
        for(FollowDetail followDetail : listData){
            mFollowStatusMap.put(followDetail.getFollowing(),followDetail.getFollow());
        }
    }

    private void checkNeedFollowTitle(List<FollowDetail> listData) {
        // Sorts in place, level 1 first, and rebuilds the title rows. For levels [0,1,0]: the sort
        // gives [1,0,0], a level-1 title goes at the top, and a level-0 title before the first
        // level-0 row, giving [T1,1,T0,0,0]. Each removal or insertion shifts mClickPosition so it
        // keeps pointing at the same row.
        Collections.sort(listData,(o1,o2)-> Integer.compare(o2.getFollowLevel(),o1.getFollowLevel()));
        if(listData != null && !listData.isEmpty()) {
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).getType() == RelationShipAdapter.TYPE_TITLE) {
                    listData.remove(i);
                    mClickPosition--;
                }
            }
            if (listData.get(0).getFollowLevel() == 1) {
                FollowDetail followDetail1 = new FollowDetail();
                followDetail1.setFollowLevel(1);
                followDetail1.setType(RelationShipAdapter.TYPE_TITLE);
                listData.add(0, followDetail1);
                mClickPosition++;
            }
        }
        if(listData!=null) {
            for (int i = 0; i < listData.size(); i++) {
                // A level-0 title is added only when the list starts with level 1, so a list with
                // no level-1 rows gets no titles.
                if (listData.get(0).getFollowLevel() == 1 && listData.get(i).getFollowLevel() == 0) {
                    FollowDetail followDetail2 = new FollowDetail();
                    followDetail2.setFollowLevel(0);
                    followDetail2.setType(RelationShipAdapter.TYPE_TITLE);
                    listData.add(i, followDetail2);
                    mClickPosition++;
                    break;
                }
            }
        }
        // The whole adapter is notified because the list may be the adapter's own data, as it is
        // in refreshSpecFollow.
        mRelationShipAdapter.notifyDataSetChanged();
        if(mClickPosition != -1 && mClickPosition< listData.size()){
            mRecyclerView.smoothScrollToPosition(mClickPosition);
        }
    }

    /**
     * 指定关注
     */
    @Subscriber
    public void refreshSpecFollow(SpecFollowEvent event){
        // Stored so endSearch can apply it again after restoring the list.
        mEvent = event;
        // Changes only the normal list, never search results.
        if(searchPageableData == null && event!=null) {
            List<FollowDetail> followDetails = mRelationShipAdapter.getData();
            FollowDetail   row = event.getData();
            // A specified row already in the list, found by FollowDetail equality, is set to level
            // 1 and moved to the top; otherwise the event row is inserted at the top.
            // Un-specifying sets the first row whose account matches the event name back to level
            // 0. checkNeedFollowTitle then re-sorts the list and rebuilds its titles.
            if(row != null && event.isSpecFollow()) {
                if(followDetails.indexOf(row) != -1 ){
                    row.setFollowLevel(1);
                    followDetails.remove(row);
                    followDetails.add(0,row);
                }else{
                    followDetails.add(0,row);
                }
            }else{
                for(FollowDetail data : followDetails){
                    if(data.getFollowing() != null && data.getFollowing().equals(event.getName())){
                        data.setFollowLevel(0);
                        break;
                    }
                }
            }
            checkNeedFollowTitle(followDetails);
        }
    }

    /**
     * 取消关注后刷新数据
     */
    @Subscriber
    public void refreshUserFollow(RefreshUserFollowEvent event){

        // Only the first row for the event's account is updated, and only if its status was
        // cached. The new status is 2 only when the cached status is 2 and event.isStatus() is
        // true, otherwise 0. For example, cached 2 with isStatus false gives 0, and that row is
        // removed from the list.
        List<FollowDetail> followDetails = mRelationShipAdapter.getData();

        for(int i = 0;i<followDetails.size();i++){
            FollowDetail data = followDetails.get(i);
            if(TextUtils.equals(event.getAccount(), data.getFollowing())){
                Integer followStatus = mFollowStatusMap.get(data.getFollowing());
                if(followStatus != null){
                    data.setFollow(followStatus == 2 && event.isStatus()? 2 : 0);
                    if(data.getFollow() == 0 ) {
                        followDetails.remove(data);
                        mRelationShipAdapter.notifyItemRemoved(i);
                    }
                    mRelationShipAdapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * 只处理登录返回的情况
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles only the login result; on success the list is reloaded from page one, in
        // whichever mode is active, and a cancel does nothing.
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

    public void onKeyDown(int keyCode) {

    }
}
