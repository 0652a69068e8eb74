/*
 * Feeds LeaderBoardItemAdapter with ranked users page by page. parseRespData turns each page
 * response into items: a first page starts with a description row, the signed-in user's header and
 * a spacer, then resets the running rank. Each parsed row takes the next rank. A session receiver,
 * registered in initData and unregistered in onDestroyView, refreshes the header in place. An
 * event-bus subscriber applies changed remarks to matching rows.
 */
package com.caldebex.photon.ui.account.leaderboard;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.caldebex.photon.R;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.model.bean.LeaderBoard;
import com.caldebex.photon.model.bean.LeaderBoardPageInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class PIXTRankFragment extends BasePIXTRankFragment {

    private LeaderBoardItemAdapter mPIXTRankAdapter;

    /**
     * Refreshes the header row in place when the session reports reason 4 and the adapter, its
     * header item and the user detail all exist; every other reason is ignored.
     */
    private SessionChangedReceiver mSessionReceiver = new SessionChangedReceiver() {
        @Override
        public void onSessionChanged(Session session, int reason) {
            if (reason == 4 && mPIXTRankAdapter != null) {
                HeaderItem headerItem = mPIXTRankAdapter.findOwnerUserItem();
                if (headerItem != null && Session.getActiveSession() != null && Session.getActiveSession().getUserInfoDetail() != null) {
                    UserInfoDetail detail = Session.getActiveSession().getUserInfoDetail();
                    headerItem.setNickName(detail.getNickname());
                    headerItem.setHeaderUrl(detail.getHeaderUrl());
                    mPIXTRankAdapter.notifyDataSetChanged();
                }
            }
        }
    };


    public static PIXTRankFragment newInstance(FilterType filterType){
        Bundle args = new Bundle(1);
        // Passed as a Serializable argument so that it is restored along with the fragment.
        args.putSerializable("params_filter_type", filterType);
        PIXTRankFragment fragment = new PIXTRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before the base setup runs; paired with the unregister in onDestroyView, so
        // the receiver lives as long as the view.
        this.mSessionReceiver.registerReceiver(getContext());
        super.initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mSessionReceiver.unRegisterReceiver(getContext());
    }

    @Override
    BaseQuickAdapter genAdapter() {
        // Kept in a field so that the session receiver and the remark subscriber can reach the
        // adapter.
        this.mPIXTRankAdapter = new LeaderBoardItemAdapter(getActivity(), this.mFilterType);
        this.mPIXTRankAdapter.setLoadMoreView(new FooterView());
        return this.mPIXTRankAdapter;
    }

    @Override
    void parseRespData(boolean isClear, List itemList, LeaderBoardPageInfo data) {
        // The list arrives as raw JSON; a parse failure is printed and treated like an empty page,
        // which adds no items.
        JsonElement jsonRes = data.getList();
        List<LeaderBoard> leaderBoardList;
        try {
            leaderBoardList = mGson.fromJson(jsonRes, new TypeToken<List<LeaderBoard>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            leaderBoardList = null;
        }

        if (leaderBoardList != null && leaderBoardList.size() > 0) {
            // A first or refreshed page starts with the description row, the signed-in user's
            // header (skipped without a session) and a spacer, and resets the running rank.
            if (isClear) {
                itemList.add(new LeaderBoardDesItem(data.getUpdateCycle()));
                if(Session.getActiveSession() != null){
                    itemList.add(genHeaderItem(data));
                }
                itemList.add(new SpaceItem());
                mLeaderBoardIndex = 0;
            }

            // Ranks continue across pages: after a first page of 20 valid rows, the next page
            // starts at 21.
            for (LeaderBoard board : leaderBoardList) {
                LeaderBoardItemInfo.Builder builder = new LeaderBoardItemInfo.Builder();
                builder.putTotalAsset(board.getTotal_asset());
                builder.putJsonAccount(board.getJson_metadata());
                builder.putFollowingRemake(board.getFollowingRemark());
                LeaderBoardItemInfo item = builder.build(mGson);
                // Rows whose metadata fails to parse are dropped without using up a rank, so the
                // displayed ranks stay consecutive.
                if(item != null){
                    mLeaderBoardIndex++;
                    item.setLeaderBoardIndex(mLeaderBoardIndex);
                    itemList.add(item);
                }
            }
        }
    }


    /**
     * Called only when a session exists; without user detail, the name, avatar and account stay
     * unset, while the rank and amount are still copied from the page.
     */
    private HeaderItem genHeaderItem(LeaderBoardPageInfo data){
        HeaderItem item = new HeaderItem();

        if (Session.getActiveSession().getUserInfoDetail() != null) {
            UserInfoDetail detail = Session.getActiveSession().getUserInfoDetail();
            item.setHeaderUrl(detail.getHeaderUrl());
            item.setNickName(detail.getNickname());
            item.setAccount(detail.getName());
        }
        item.setMyTop(data.getMyTop());
        item.setMyEarningsMoney(data.getMyEarningsMoney());
        return item;
    }

    @Subscriber
    public void updateRemakeName(RemakeNameEvent remakeNameEvent){
        for (IItem iItem : mPIXTRankAdapter.getData()) {
            if(iItem instanceof LeaderBoardItemInfo){
                LeaderBoardItemInfo item = (LeaderBoardItemInfo) iItem;
                if(item.getAccount() != null && remakeNameEvent.getAccountName().equals(item.getAccount().getName())){
                    item.setFollowingRemark(remakeNameEvent.getRemakeName());
                }
            }
        }
        mPIXTRankAdapter.notifyDataSetChanged();
    }
    /**
     * Maps the load-more states to views in the leaderboard footer layout.
     */
    private class FooterView extends LoadMoreView {

        @Override
        public int getLayoutId() {
            return R.layout.leader_board_footer_item;
        }

        @Override
        protected int getLoadingViewId() {
            return R.id.load_more_loading_view;
        }

        @Override
        protected int getLoadFailViewId() {
            return R.id.load_more_load_fail_view;
        }

        @Override
        protected int getLoadEndViewId() {
            return R.id.load_more_load_end_view;
        }
    }
}
