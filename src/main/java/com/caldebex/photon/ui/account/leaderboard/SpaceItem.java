/*
 * Data-free marker item that reports leaderboard item type 4.
 */
package com.caldebex.photon.ui.account.leaderboard;

public class SpaceItem implements IItem {

    @Override
    public int getLeaderBoardItemType() {
        return 4;
    }
}
