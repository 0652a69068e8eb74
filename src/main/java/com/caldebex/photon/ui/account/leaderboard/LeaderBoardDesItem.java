/*
 * A leaderboard row holding description text. It reports TYPE_BOARD_DES as its leaderboard type
 * but 0 as its multi-item adapter type.
 */
package com.caldebex.photon.ui.account.leaderboard;

import com.chad.library.adapter.base.entity.MultiItemEntity;

class LeaderBoardDesItem implements IItem, MultiItemEntity {

    private String des;

    public LeaderBoardDesItem(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    @Override
    public int getLeaderBoardItemType() {
        return ItemType.TYPE_BOARD_DES;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
