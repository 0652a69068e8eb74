/*
 * Holds the data of the ranking header row. Its fields are strings set by the caller and returned
 * unchanged, and rank and earnings are kept as text, not numbers. It serves two list contracts: it
 * reports TYPE_HEADER through IItem and a fixed type through MultiItemEntity.
 */
package com.caldebex.photon.ui.account.leaderboard;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Header row of the PIXT ranking: the signed-in user with their rank and earnings.
 */
class HeaderItem implements IItem, MultiItemEntity {
    private String account;
    private String nickName;
    private String headerUrl;
    private String myTop;
    private String myEarningsMoney;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getMyTop() {
        return myTop;
    }

    public void setMyTop(String myTop) {
        this.myTop = myTop;
    }

    public String getMyEarningsMoney() {
        return myEarningsMoney;
    }

    public void setMyEarningsMoney(String myEarningsMoney) {
        this.myEarningsMoney = myEarningsMoney;
    }

    @Override
    public int getLeaderBoardItemType() {
        // Lets leaderboard code tell this row apart from the other IItem kinds.
        return ItemType.TYPE_HEADER;
    }

    @Override
    public int getItemType() {
        // Fixed at 0 for a BaseQuickAdapter multi-type adapter.
        return 0;
    }
}
